package unnamed;

import android.app.Activity;

/**
 * Prepares a role's main screen the way the other two main screens do themselves: a transparent
 * status bar with the pages drawn under it.
 */
public class ActivityHelper {

    public static void init(Activity activity) {
        StatusBarUtil.setTransparent(activity);
    }
}
