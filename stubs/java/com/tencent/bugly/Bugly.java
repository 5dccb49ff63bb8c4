// Stand-in for Tencent Bugly (crash reporting and upgrades; it reports to its maker's servers,
// which this machine can't and mustn't reach). It keeps the crash-reporting part local: uncaught
// exceptions are written to the log, then passed on to the handler that was in place.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {
    private static final String TAG = "BuglyStandIn";
    private static boolean installed;

    public static synchronized void init(Context context, String appId, boolean isDebug) {
        Log.i(TAG, "init " + appId + (isDebug ? " (debug)" : ""));
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Log.e(TAG, "crash in " + t.getName(), e);
                if (previous != null) {
                    previous.uncaughtException(t, e);
                }
            }
        });
    }
}
