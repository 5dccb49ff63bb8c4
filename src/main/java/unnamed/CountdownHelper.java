package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/**
 * Drives a "get code" button: a tap asks the callback to validate the inputs, and only when they
 * pass is the code requested and the button disabled for a countdown, after which its text comes
 * back and the callback is told.
 */
public class CountdownHelper {
    static final int SECONDS = 60;

    public interface Callback {
        void requestCode();

        boolean validateInputs();

        /**
         * Called when the button is usable again. The helper has already restored it, so screens
         * with nothing more to do need not implement this.
         */
        default void onCountdownEnd() {
        }
    }

    private final TextView button;
    private final Callback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence idleText;
    private int remaining;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining <= 0) {
                reset();
                callback.onCountdownEnd();
            } else {
                showRemaining();
                handler.postDelayed(this, 1000);
            }
        }
    };

    public CountdownHelper(TextView button, Callback callback) {
        this.button = button;
        this.callback = callback;
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTap();
            }
        });
    }

    private void onTap() {
        if (isCounting() || !callback.validateInputs()) {
            return;
        }
        callback.requestCode();
        idleText = button.getText();
        remaining = SECONDS;
        button.setEnabled(false);
        showRemaining();
        handler.postDelayed(tick, 1000);
    }

    public boolean isCounting() {
        return remaining > 0;
    }

    private void showRemaining() {
        button.setText(remaining + "秒后重新获取");
    }

    private void reset() {
        handler.removeCallbacks(tick);
        remaining = 0;
        button.setEnabled(true);
        if (idleText != null) {
            button.setText(idleText);
        }
    }

    /**
     * Stops a running countdown and gives the button back its text.
     */
    public void cancel() {
        reset();
    }
}
