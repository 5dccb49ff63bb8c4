/*
 * Splash screen that waits two seconds and then forwards the user to the right first screen. A
 * single Runnable posted to a Handler picks the route from stored values. A first launch goes to
 * the privacy consent screen and a logged-out user goes to the role chooser. A logged-in user goes
 * to the home screen of the saved role, after the HTTP client is pointed at that role's server.
 * Pressing Back removes the pending Runnable, so no screen opens after the splash has been left.
 */
package com.melbemex.ikit.start.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.home.ui.CheckerMainActivity;
import com.melbemex.ikit.coder.home.ui.CoderMainActivity;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.user.home.ui.UserMainActivity;

import unnamed.DeviceTypeUtil;
import unnamed.HttpServiceFactory;
import unnamed.LoginUtil;
import unnamed.ServerAddress;

/**
 * 启动页
 * */
public class StartActivity extends BaseActivity {
    /**
     * Created during construction on the main thread, so the posted Runnable also runs on the main
     * thread.
     */
    private final Handler handler = new Handler();
    private Runnable runnable;

    private void init() {
        navigateAfterDelay();
    }

    /**
     * 2秒后执行操作
     */
    private void navigateAfterDelay() {
        runnable = new Runnable() {
            @Override
            public void run() {
                // IS_FIRST defaults to true, so a fresh install with nothing stored takes the
                // consent path; PrivateStartActivity writes false once the user agrees.
                if (DeviceTypeUtil.getBoolean("IS_FIRST", true)) {
                    PrivateStartActivity.start(context);
                    finish();
                } else {
                    if (!LoginUtil.isLoggedIn()) {
                        LoginChooseRoleActivity.start(context);
                    } else {
                        // A missing login_role reads as 0, which is the plain user home. Roles 1
                        // and 2 switch the base URL before their home screen starts, so its
                        // requests go to that role's server. Any other value starts no screen, and
                        // the splash still finishes.
                        int role = DeviceTypeUtil.getInt("login_role", 0);
                        switch (role){
                            case 0:
                                UserMainActivity.start(context);
                                break;
                            case 1:
                                HttpServiceFactory.setBaseUrl(context.getApplicationContext(), ServerAddress.checkerServer());
                                CheckerMainActivity.start(context);
                                break;
                            case 2:
                                HttpServiceFactory.setBaseUrl(context.getApplicationContext(), ServerAddress.coderServer());
                                CoderMainActivity.start(context);
                                break;
                        }
                    }
                    finish();
                }
            }
        };
        handler.postDelayed(runnable, 2000); // 2000毫秒后执行任务
    }

    @Override
    public void onBackPressed() {
        // Cancels the delayed routing; without this, the Runnable would still start a new screen
        // after the user backed out.
        handler.removeCallbacks(runnable);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useStatusBar = false;
        // Android requires window features to be requested before setContentView adds content,
        // otherwise it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//将标题栏隐藏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏模式
        setContentView(R.layout.activity_start);

        getWindow().setNavigationBarColor(Color.TRANSPARENT);

        init();
    }

    @Override
    public MvpView createPresenter() {
        return null;
    }
}
