package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.melbemex.ikit.common.application.MyApplication;

/**
 * Short toasts on the application context, so callers need no Context. An empty message shows
 * nothing. A new toast replaces the one still showing.
 */
public class ToastUtils {
    private static Toast current;

    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        current.show();
    }

    public static void show(String msg) {
        showToast(msg);
    }
}
