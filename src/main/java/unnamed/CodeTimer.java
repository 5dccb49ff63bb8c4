package unnamed;

import android.widget.TextView;

/**
 * The SMS countdown of CountdownHelper for the register screen, which sends the code through
 * sendCode after checkPhone passes.
 */
public class CodeTimer extends CountdownHelper {

    public interface Callback {
        void sendCode();

        boolean checkPhone();
    }

    public CodeTimer(TextView button, final Callback callback) {
        super(button, new CountdownHelper.Callback() {
            @Override
            public void requestCode() {
                callback.sendCode();
            }

            @Override
            public boolean validateInputs() {
                return callback.checkPhone();
            }
        });
    }
}
