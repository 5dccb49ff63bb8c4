/*
 * Keeps the process-wide application object in a static field and, at startup, starts crash
 * reporting, the map SDK, the HTTP service factory and push messaging, but only when the stored
 * first-launch flag is false. On a first launch none of these SDKs are started here;
 * initThirdPartySdks is public so it can start them later.
 */
package com.melbemex.ikit.common.application;

import android.app.Application;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.tencent.bugly.Bugly;

import unnamed.HttpServiceFactory;
import unnamed.SPUtils;

public class MyApplication extends Application {
    public static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 初始化第三方SDK
     */
    public void initThirdPartySdks() {
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        SDKInitializer.initialize(this);
        // Passes the static instance, which onCreate assigns before it calls this method; a call
        // made before onCreate would pass null.
        HttpServiceFactory.init(instance);
        JPushInterface.init(this);
        Log.e("getRegistrationID", JPushInterface.getRegistrationID(this));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The flag defaults to true when nothing is stored, so a fresh install skips SDK startup
        // here.
        boolean isFirst = SPUtils.getBoolean("IS_FIRST", true);
        if (!isFirst) {
            initThirdPartySdks();
        }
    }


}
