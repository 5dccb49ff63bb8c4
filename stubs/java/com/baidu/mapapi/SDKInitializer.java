// Stand-in for the Baidu LBS SDK's SDKInitializer (not served here; the real SDK loads native
// libraries and licenses itself against Baidu's servers). It only keeps the application context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
