/*
 * Runs the user's main screen, which is three fragments in a ViewPager2 that the user cannot
 * swipe, with pages chosen through radio buttons that the presenter binds and drives through
 * selectTab. At creation it asks the presenter for a version check. A newer VersionModel opens an
 * update dialog, and accepting it starts DownService to fetch an APK. MyReceive passes progress
 * broadcasts to that dialog, and on failure it tears the download down and checks again. QR
 * results from scanLauncher come back to this activity and go out to every registered listener.
 * onDestroy clears those listeners and stops any download that is still running.
 */
package com.melbemex.ikit.user.home.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.RadioButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.start.model.VersionModel;
import com.melbemex.ikit.start.ui.LoginActivity;
import com.melbemex.ikit.user.home.adapter.UserPagerAdapter;
import com.melbemex.ikit.user.home.model.DownModel;
import com.melbemex.ikit.user.home.service.DownService;
import com.melbemex.ikit.user.message.ui.UserMessageFragment;
import com.melbemex.ikit.user.mine.ui.UserMineFragment;
import com.journeyapps.barcodescanner.ScanOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AppVersionUtil;
import unnamed.DeviceTypeUtil;
import unnamed.FileUtils;
import unnamed.QrScanHelper;
import unnamed.StatusBarUtil;
import unnamed.VersionPresenter;
import unnamed.VersionUpdateDialog;
import unnamed.VersionView;

public class UserMainActivity extends BaseActivity<VersionPresenter> implements VersionView, QrScanHelper.ScanCallback, VersionUpdateDialog.UpdateListener {

    /**
     * Pages are added as home, messages, mine, and that order gives the positions that initPager
     * and selectTab use.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    @BindView(R.id.rbHome)
    RadioButton rbHome;
    @BindView(R.id.rbMsg)
    RadioButton rbMsg;
    @BindView(R.id.rbMine)
    RadioButton rbMine;
    @BindView(R.id.vpPager)
    ViewPager2 vpPager;

    private ActivityResultLauncher<ScanOptions> scanLauncher;
    /**
     * Registered through addListener, which skips duplicates, and emptied in onDestroy.
     */
    private List<QrScanHelper.ScanCallback> listeners = new ArrayList<>();

    public ActivityResultLauncher<ScanOptions> getScanLauncher() {
        return scanLauncher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        useStatusBar = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_main);
        // This activity is passed as the callback, so scan results arrive in onScanResult below and
        // are passed on to listeners from there.
        scanLauncher = QrScanHelper.registerScanner(this, this);
        initFragments();
        initPager();
    }

    private void initFragments() {
        initDefaultTitleBar();

        UserHomeFragment homeFragment = new UserHomeFragment();
        UserMessageFragment homeFragment2 = new UserMessageFragment();
        UserMineFragment homeFragment3 = new UserMineFragment();

        fragments.add(homeFragment);
        fragments.add(homeFragment2);
        fragments.add(homeFragment3);
        UserPagerAdapter adapter = new UserPagerAdapter(this, fragments);
        vpPager.setAdapter(adapter);
        // A limit of 3 is more than the two other pages, so all three fragments stay created while
        // the user switches tabs.
        vpPager.setOffscreenPageLimit(3);
        // With swiping off, pages change only through setCurrentItem, for example from selectTab.
        vpPager.setUserInputEnabled(false);

        // Starts the update check, and showUpdateDialog below acts on a VersionModel result.
        presenter.checkVersion();

        StatusBarUtil.setTransparent(this);
    }

    private void initPager() {
        // The buttons are passed as home, mine, message, which is not the page order, so the
        // presenter decides how they map to positions.
        presenter.bindRadioButtons(rbHome, rbMine, rbMsg);
        vpPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Home (0) and mine (2) get a transparent status bar, and messages (1) gets the
                // primary colour.
                if (position == 0 || position == 2) {
                    StatusBarUtil.setTransparent(UserMainActivity.this);
                } else {
                    StatusBarUtil.setStatusBarColor(UserMainActivity.this, true, R.color.colorPrimary);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (listeners != null) {
            // iterate over a copy, removeListener modifies the list
            for (QrScanHelper.ScanCallback scanCallback : new ArrayList<>(listeners)) {
                removeListener(scanCallback);
            }
        }
        super.onDestroy();
        // receiver is non-null only after startDownload, and only until a failure broadcast clears
        // it. So an update download still running here is stopped and its receiver unregistered.
        if (receiver != null) {
            stopDownloadService();
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no user in the session, it shows the expiry message, finishes every activity in the
        // task and opens login with the last saved role. If none was saved, the role is 0.
        if (SessionManager.getInstance().getUser() == null) {
            showToastMessage(getString(R.string.login_out_time));
            finishAffinity();
            int last = DeviceTypeUtil.getIntPref("login_role", 0);
            LoginActivity.start(context, last);
        }
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, UserMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public VersionPresenter createPresenter() {
        return new VersionPresenter(this);
    }

    @Override
    public void exitApp() {
        finishAffinity();
    }

    @Override
    public void selectTab(int index) {
        vpPager.setCurrentItem(index);
    }

    public void addListener(QrScanHelper.ScanCallback callback) {
        // If the callback is already present, nothing is added. A null callback can be stored, and
        // onScanResult skips it.
        if (listeners != null && !listeners.contains(callback)) {
            listeners.add(callback);
        }
    }

    public void removeListener(QrScanHelper.ScanCallback callback) {
        // Removing a callback that is not in the list changes nothing.
        if (callback == null) return;
        listeners.remove(callback);
    }

    @Override
    public void onScanResult(String code, int type) {
        // The list is iterated directly, so a callback must not add or remove listeners from
        // inside onScanResult.
        for (QrScanHelper.ScanCallback callback : listeners) {
            if (callback == null) continue;
            callback.onScanResult(code, type);
        }
    }

    /**
     * Non-null only while an update dialog created by showUpdateDialog is in use, and MyReceive
     * sends download progress to it.
     */
    private VersionUpdateDialog updateDialog;

    @Override
    public void startDownload(String url) {
        receiver = new MyReceive();
        IntentFilter intentFilter = new IntentFilter("down_service_action");
        registerAppReceiver(receiver, intentFilter);
        // Today's date goes into the APK name, giving IKit, then the yyyy-MM-dd date, then .apk.
        String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String fileName = "IKit" + dateStr + ".apk";
        Intent intentService = new Intent(context, DownService.class);
        intentService.putExtra("url", url);
        intentService.putExtra("fileName", fileName);
        // "apk" marks this as an app update. UserQueryBookActivity uses "book" for certificates,
        // and both receivers filter on the same action.
        intentService.putExtra("type", "apk");
        context.startService(intentService);
    }


    @Override
    public void showUpdateDialog(VersionModel data) {
        if (data == null) return;
        int versionCode = AppVersionUtil.getVersionCode(context);
        // The dialog appears only when the server's number is strictly greater. For example, 12
        // against an installed 11 shows it, while 11 against 11 does nothing.
        if (data.getVersionNoInt() > versionCode) {
            updateDialog = new VersionUpdateDialog(context, data, this);
            updateDialog.show();
        }
    }

    @Override
    public void showToast(String msg) {
        FileUtils.showMessage(context, msg);
    }

    @Override
    public void stopDownloadService() {
        Intent intentService = new Intent(context, DownService.class);
        stopService(intentService);
    }

    private MyReceive receiver = null;

    public class MyReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with another action, or without a DownModel, are ignored.
            if (!"down_service_action".equals(intent.getAction())) return;
            DownModel downModel = (DownModel) intent.getSerializableExtra("model");
            if (downModel == null) return;
            // With no update dialog, progress broadcasts are dropped.
            if (updateDialog != null) {
                // A failure counts only when "success" is present and false. A broadcast without
                // that extra is treated as progress. On failure the dialog, service and receiver
                // are released before checkVersion runs again, so a fresh dialog can appear.
                if (intent.hasExtra("success") && !intent.getBooleanExtra("success", true)) {
                    showToastMessage("下载失败");
                    updateDialog.dismiss();
                    updateDialog = null;
                    stopDownloadService();
                    unregisterReceiver(receiver);
                    receiver = null;
                    presenter.checkVersion();
                    return;
                }
                updateDialog.updateProgress(downModel);
            }
        }
    }
}
