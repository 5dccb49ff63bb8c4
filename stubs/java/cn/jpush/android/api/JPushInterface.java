// Stand-in for the JPush Android SDK's JPushInterface (push service; not served here and its
// servers can't be reached). It keeps a registration id made at init and logs the alias it is given.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    private static final String TAG = "JPushStandIn";
    private static String registrationId = "";

    public static void init(Context context) {
        if (registrationId.isEmpty()) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        }
        Log.i(TAG, "init " + context.getPackageName());
    }

    /** Empty until init has run, as with the real SDK before registration. */
    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        Log.i(TAG, "setAlias #" + sequence + " " + newAlias);
    }
}
