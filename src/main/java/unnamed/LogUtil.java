/*
 * Writes debug-level messages to the Android log.
 */
package unnamed;

import android.util.Log;

public final class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
