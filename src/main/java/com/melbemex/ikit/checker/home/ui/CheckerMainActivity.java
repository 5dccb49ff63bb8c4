/*
 * Serves as the checker's main screen: a bottom radio bar switches a two-page pager (home and
 * mine) whose swiping is turned off. On creation it builds the pages and asks the presenter for
 * data, and the presenter can answer through showVersionUpdate, which offers an update dialog when
 * the server version is newer. Starting a download registers a broadcast receiver and launches
 * DownService, whose broadcasts drive the dialog's progress until a failure or onDestroy tears the
 * receiver and service down. Each resume sends the user to login if the session has no user, and
 * leaving with back takes two presses within two seconds.
 */
package com.melbemex.ikit.checker.home.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.checker.mine.ui.CheckerMineFragment;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.FragmentListAdapter;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.start.model.VersionModel;
import com.melbemex.ikit.start.ui.LoginActivity;
import com.melbemex.ikit.user.home.model.DownModel;
import com.melbemex.ikit.user.home.service.DownService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AppUtils;
import unnamed.CheckerMainPresenter;
import unnamed.CheckerMainView;
import unnamed.DeviceTypeUtil;
import unnamed.FileUtils;
import unnamed.StatusBarUtils;
import unnamed.VersionUpdateDialog;

public class CheckerMainActivity extends BaseActivity<CheckerMainPresenter> implements CheckerMainView, VersionUpdateDialog.UpdateListener {
    @BindView(R.id.rgBottom)
    RadioGroup rgBottom;
    @BindView(R.id.vpPager)
    ViewPager2 vpPager;
    /**
     * Time in milliseconds of the last back press that only showed the hint; 0 before the first
     * press.
     */
    private long lastBackPressTime;
    private FragmentListAdapter pagerAdapter;
    private VersionUpdateDialog downloadDialog;
    /**
     * Set when a download starts and cleared when its receiver is unregistered; onDestroy checks
     * it before unregistering.
     */
    private MyReceive receiver = null;

    private void initView() {
        initDefaultTitleBar();
        StatusBarUtils.setTransparent(this);
        presenter.initBottomNav(rgBottom);
        BaseFragment newFragment = new CheckerMineFragment();
        BaseFragment homeFragment = new CheckerHomeNewFragment();
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(newFragment);
        pagerAdapter = new FragmentListAdapter(this, fragments);
        vpPager.setAdapter(pagerAdapter);
        // With swiping disabled, pages change only through the bottom bar.
        vpPager.setUserInputEnabled(false); //禁止左右滑动
        presenter.loadData();
    }

    private void setupBottomNav() {
        rgBottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is used directly as the page index, so the radio buttons' ids must be
                // 0 for home and 1 for mine for the bar and pager to agree.
                vpPager.setCurrentItem(checkedId);
                presenter.onBottomTabChanged(rgBottom, checkedId);
            }
        });
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: a first press at 10000 ms is stored and shows the hint; a press at 11500 (a gap
        // of 1500) exits, while one at 12500 (a gap of 2500) starts a new window and shows the
        // hint again.
        if (lastBackPressTime > 0 && currentTime - lastBackPressTime <= 2000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = currentTime;
            showToastMessage(getString(R.string.public_mainout));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so any use of it during the base class's onCreate
        // already sees false.
        useStatusBar = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checker_main);
        initView();
        setupBottomNav();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With a download receiver still registered, the service is stopped and the receiver
        // unregistered so neither outlives the activity.
        if (receiver != null) {
            stopDownloadService();
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SessionManager.getInstance().getUser() == null) {
            showToastMessage(getString(R.string.login_out_time));
            // The role is read before all activities finish, so the login screen opens for the
            // last stored role, or 0 when none is stored.
            int role = DeviceTypeUtil.get("login_role", 0);
            finishAffinity();
            LoginActivity.start(context, role);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CheckerMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public CheckerMainPresenter createPresenter() {
        return new CheckerMainPresenter(this);
    }

    @Override
    public void showVersionUpdate(VersionModel model) {
        if (model == null) {
            return;
        }
        int versionNo = AppUtils.getVersionCode(context);
        // An update is offered only when the server's number is strictly greater, e.g. server 12
        // against installed 11 shows the dialog, while an equal or lower number does nothing.
        if (model.getVersionNoInt() > versionNo) {
            downloadDialog = new VersionUpdateDialog(context, model, this);
            downloadDialog.show();
        }
    }

    @Override
    public void startDownload(String url) {
        // The receiver is registered before the service starts, so broadcasts from DownService
        // have a listener from the first one on.
        receiver = new MyReceive();
        IntentFilter filter = new IntentFilter("down_service_action");
        registerAppReceiver(receiver, filter);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = sdf1.format(new Date());
        // The name is "IKit" followed by the current year-month-day and ".apk", so downloads
        // started on the same day share one file name.
        String fileName = "IKit" + dateStr + ".apk";
        Intent intent = new Intent(context, DownService.class);
        intent.putExtra("url", url);
        intent.putExtra("fileName", fileName);
        intent.putExtra("type", "apk");
        context.startService(intent);
    }

    @Override
    public void showToast(String msg) {
        FileUtils.showToast(context, msg);
    }


    @Override
    public void stopDownloadService() {
        Intent intent = new Intent(context, DownService.class);
        stopService(intent);
    }

    @Override
    public void exitApp() {
        finishAffinity();
    }

    public class MyReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast is ignored unless it carries a DownModel and the dialog still exists.
            if ("down_service_action".equals(intent.getAction())) {
                DownModel downModel = (DownModel) intent.getSerializableExtra("model");
                if (downModel != null && downloadDialog != null) {
                    // Only an explicit success=false counts as failure; a missing "success" extra
                    // takes the default of true and is handled as progress.
                    if (intent.hasExtra("success") && !intent.getBooleanExtra("success", true)) {
                        //异常情况处理
                        showToastMessage("下载失败");
                        // Failure cleanup closes the dialog, stops the service, unregisters and
                        // clears the receiver so onDestroy skips it, then asks the presenter to
                        // load data again.
                        downloadDialog.dismiss();
                        downloadDialog = null;
                        stopDownloadService();
                        unregisterReceiver(receiver);
                        receiver = null;
                        presenter.loadData();
                    } else {
                        //更新进度
                        downloadDialog.updateProgress(downModel);
                    }
                }
            }
        }
    }

}
