package unnamed;

import android.content.Context;

/**
 * The coder main screen's name for AppUtils.getVersionCode.
 */
public class VersionUtil {

    public static int getVersionCode(Context context) {
        return AppUtils.getVersionCode(context);
    }
}
