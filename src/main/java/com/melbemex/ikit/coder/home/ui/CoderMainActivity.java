/*
 * Hosts the coder home screen: a two-page ViewPager2 with the menu home and mine fragments,
 * switched only by the bottom RadioGroup. onCreate registers a QR scan launcher with this activity
 * as the callback, then builds the views and the listeners. Each scan result is passed on to every
 * listener added through addListener. onVersionChecked opens an update dialog when a newer version
 * exists, and startDownload registers a receiver and starts DownService, whose broadcasts either
 * move the dialog's progress or, on failure, tear down the service and the receiver. onResume
 * sends the user to login when the session has no user.
 */
package com.melbemex.ikit.coder.home.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.mine.ui.CodeMineFragment;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.FragmentListAdapter;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.model.User;
import com.melbemex.ikit.start.model.VersionModel;
import com.melbemex.ikit.start.ui.LoginActivity;
import com.melbemex.ikit.user.home.model.DownModel;
import com.melbemex.ikit.user.home.service.DownService;
import com.journeyapps.barcodescanner.ScanOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.CoderMainPresenter;
import unnamed.DeviceTypeUtil;
import unnamed.FileUtils;
import unnamed.QrScanHelper;
import unnamed.VersionCallback;
import unnamed.VersionUpdateDialog;
import unnamed.VersionUtil;

/**
 * @desc: 主页面
 */

public class CoderMainActivity extends BaseActivity<CoderMainPresenter> implements VersionCallback, QrScanHelper.ScanCallback, VersionUpdateDialog.UpdateListener {

    /**
     * Filled in by CoderMainActivity_ViewBinding, which writes these fields directly, so they must
     * not be private.
     */
    @BindView(R.id.rgBottom)
    RadioGroup rgBottom;
    @BindView(R.id.vpPager)
    ViewPager2 vpPager;
    private FragmentListAdapter pagerAdapter;

    // 先声明 launcher
    private ActivityResultLauncher<ScanOptions> scanLauncher;

    // 提供外部获取 launcher 的方法
    public ActivityResultLauncher<ScanOptions> getScanLauncher() {
        // Null until onCreate has called QrScanHelper.registerScanner.
        return scanLauncher;
    }

    private void setupViews() {
        initDefaultTitleBar();
        User user = SessionManager.getInstance().getUser();
        // With a signed-in user in the session, the customer id is set to the user id and saved
        // back so later session reads see it.
        if (user != null) {
            user.setCustomerId(user.getUserId());
            SessionManager.getInstance().saveUser(user);
        }

        presenter.initBottomTabs(rgBottom);

        CodeMineFragment codeMineFragment = new CodeMineFragment();
        CodeMenuHomeFragment menuHomeFragment = new CodeMenuHomeFragment();

        // List order sets the page positions: 0 is the menu home fragment and 1 is the mine
        // fragment.
        List<BaseFragment> ftfts = new ArrayList<>();
        ftfts.add(menuHomeFragment);
        ftfts.add(codeMineFragment);

        pagerAdapter = new FragmentListAdapter(this, ftfts);
        vpPager.setAdapter(pagerAdapter);
        // Swiping is off, so pages change only through the bottom tabs.
        vpPager.setUserInputEnabled(false);

        presenter.onDownloadFailed();
    }

    private void setupListeners() {
        // The callback only calls super, so selecting a page has no extra effect here.
        vpPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        // Each tab change moves the pager and then lets the presenter update the tab state through
        // selectTab.
        rgBottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int currentItem =  checkedId;
                vpPager.setCurrentItem(currentItem);
                presenter.selectTab(rgBottom, checkedId);
            }
        });
    }

    @Override
    public void stopDownloadService(){
        // Called on a failed download and from onDestroy while a download receiver is still
        // registered.
        stopService(new Intent(context, DownService.class));
    }
    @Override
    public void exitApp() {
        // finishAffinity closes this activity and the activities below it in the same task.
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coder_main);

        ActivityHelper.init(this);
        // 注册 scanner 并把主 activity 作为回调
        scanLauncher = QrScanHelper.registerScanner(this, this);

        // setupViews runs before setupListeners, so the pager adapter is in place before the radio
        // listener can move pages.
        setupViews();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        if (listeners != null) {
            // 遍历副本，避免移除时并发修改
            for (QrScanHelper.ScanCallback listener : new ArrayList<>(listeners)) {
                removeListener(listener);
            }
        }
        // The null check skips this cleanup when no download was started, or when the failure path
        // in MyReceive already unregistered the receiver.
        super.onDestroy();
        if (downloadReceiver != null) {
            stopDownloadService();
            unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        User user = SessionManager.getInstance().getUser();
        // With no session user, it shows a timeout toast and reads the stored login role (0 if
        // unset). It then closes the task and opens LoginActivity with that role.
        if (user == null) {
            showToastMessage(getString(com.melbemex.ikit.R.string.login_out_time));
            int userRole = DeviceTypeUtil.getInt("login_role", 0);
            finishAffinity();
            LoginActivity.start(context,userRole);
        }
    }

    /**
     * Starts the activity with no extras or flags.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CoderMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public CoderMainPresenter createPresenter() {
        return new CoderMainPresenter(this);
    }

    // 提供外部添加 / 移除监听器的方法
    private List<QrScanHelper.ScanCallback> listeners = new ArrayList<>();

    /**
     * Duplicates are ignored by equals, so each listener gets a given scan result once.
     */
    public void addListener(QrScanHelper.ScanCallback listener) {
        if (listeners != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(QrScanHelper.ScanCallback listener) {
        // A null listener is ignored, and removing a listener that is not in the list leaves the
        // list unchanged.
        if (listener == null)return;
        listeners.remove(listener);
    }

    // 实现 ScanCallback 回调，收到扫描结果后通知所有监听器
    @Override
    public void onScanResult(String resultStr, int scanType) {
        // This loop iterates the live list, so a listener must not add or remove listeners from
        // inside onScanResult.
        for (QrScanHelper.ScanCallback listener : listeners) {
            // Null entries are skipped rather than called.
            if (listener != null) {
                listener.onScanResult(resultStr, scanType);
            }
        }
    }

    //一键获取更新
    private VersionUpdateDialog updateDialog;
    @Override
    public void startDownload(String url) {
        // The receiver for "down_service_action" is registered before the service starts, so
        // progress broadcasts sent early are not lost.
        downloadReceiver = new MyReceive();
        IntentFilter intentFilter = new IntentFilter("down_service_action");
        registerAppReceiver(downloadReceiver, intentFilter);
        // Names the file "IKit" followed by the yyyy-MM-dd date and ".apk", so two downloads on
        // the same day get the same file name.
        String timeTemplate = "IKit" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".apk";
        Intent service = new Intent(context, DownService.class);
        service.putExtra("url", url);
        service.putExtra("fileName", timeTemplate);
        service.putExtra("type", "apk");
        context.startService(service);
    }

    @Override
    public void onVersionChecked(VersionModel model) {
        // A null model is ignored. The dialog opens only when the server version is strictly
        // greater: 12 against installed 11 shows it, and 11 against 11 does not.
        if (model == null) return;
        int curVersion = VersionUtil.getVersionCode(context);
        if (model.getVersionNoInt() > curVersion) {
            updateDialog = new VersionUpdateDialog(context, model, this);
            updateDialog.show();
        }
    }

    @Override
    public void showToast(String msg) {
        FileUtils.showToast(context, msg);
    }

    /**
     * Set by startDownload, and set back to null on download failure or in onDestroy.
     */
    private MyReceive downloadReceiver = null;

    /**
     * An inner class, so it reads and clears the activity's updateDialog, downloadReceiver and
     * presenter directly.
     */
    public class MyReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with any other action are ignored.
            if (!"down_service_action".equals(intent.getAction())) return;
            // 判空
            DownModel model = (DownModel) intent.getSerializableExtra("model");
            // Broadcasts with no model, or that arrive once the dialog is gone, are dropped.
            // Failure counts only when the "success" extra is present and false, so a broadcast
            // without it is treated as progress.
            if (model != null && updateDialog != null) {
                // 下载失败
                if (intent.hasExtra("success") && !intent.getBooleanExtra("success", true)) {
                    showToastMessage("下载失败");
                    updateDialog.dismiss();
                    updateDialog = null;

                    // This repeats the teardown from onDestroy and nulls the field, so the later
                    // onDestroy skips unregistering the receiver a second time.
                    stopDownloadService();
                    unregisterReceiver(downloadReceiver);
                    downloadReceiver = null;

                    CoderMainPresenter presenter = CoderMainActivity.this.presenter;
                    presenter.onDownloadFailed();
                    return;
                }
                // Any other broadcast with a model updates the dialog's progress.
                updateDialog.updateProgress(model);
            }
        }
    }
}
