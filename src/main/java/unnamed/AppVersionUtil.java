package unnamed;

import android.content.Context;

/**
 * The user main screen's name for AppUtils.getVersionCode.
 */
public class AppVersionUtil {

    public static int getVersionCode(Context context) {
        return AppUtils.getVersionCode(context);
    }
}
