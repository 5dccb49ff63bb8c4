package unnamed;

import android.widget.TextView;

/**
 * The SMS countdown of CountdownHelper for screens whose check is the phone alone.
 */
public class VerifyCodeHelper extends CountdownHelper {

    public interface Callback {
        void requestCode();

        boolean checkPhone();
    }

    public VerifyCodeHelper(TextView button, final Callback callback) {
        super(button, new CountdownHelper.Callback() {
            @Override
            public void requestCode() {
                callback.requestCode();
            }

            @Override
            public boolean validateInputs() {
                return callback.checkPhone();
            }
        });
    }
}
