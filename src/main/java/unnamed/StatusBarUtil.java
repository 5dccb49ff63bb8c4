package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Status bar looks: a solid colour with the content below the bar, or transparent with the content
 * drawn under it.
 */
public class StatusBarUtil {

    /**
     * @param darkBackground true when colorRes is dark, so the bar's icons are drawn light; false
     *                       draws them dark.
     */
    public static void setStatusBarColor(Activity activity, boolean darkBackground, int colorRes) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility()
                & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (!darkBackground) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        window.setStatusBarColor(activity.getColor(colorRes));
    }

    /**
     * Content is laid out under the status bar, so layouts must leave room for it themselves.
     */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
