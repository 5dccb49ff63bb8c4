package unnamed;

import android.app.Activity;

/**
 * The checker and address screens' name for StatusBarUtil.setTransparent.
 */
public class StatusBarUtils {

    public static void setTransparent(Activity activity) {
        StatusBarUtil.setTransparent(activity);
    }
}
