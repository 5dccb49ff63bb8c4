/*
 * Shows the installed version and offers an update when the server reports a newer one. The
 * presenter loads the latest version and calls onVersionChecked, which compares version codes and
 * opens VersionUpdateDialog. The dialog calls startDownload, which registers a receiver and starts
 * DownService. The service's broadcasts then feed progress to the dialog through MyReceive. A
 * failed download tears down the receiver and service and checks the version again; onDestroy does
 * the same cleanup while a download is active.
 */
package com.melbemex.ikit.start.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.start.model.VersionModel;
import com.melbemex.ikit.user.home.model.DownModel;
import com.melbemex.ikit.user.home.service.DownService;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.FileUtils;
import unnamed.VersionInfoPresenter;
import unnamed.VersionUpdateDialog;
import unnamed.VersionCallback;

public class VersionActivity extends BaseActivity<VersionInfoPresenter> implements VersionCallback, VersionUpdateDialog.UpdateListener {
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvPoint)
    TextView tvPoint;

    private VersionUpdateDialog updateDialog;
    /**
     * Non-null only while a download is running. onDestroy and the failure path both check it to
     * decide whether the service must be stopped and the receiver unregistered.
     */
    private MyReceive receiver = null;

    private void init() {
        initTitleBar(getString(R.string.title_version));

        String versionName = presenter.getVersionName();
        tvVersion.setText(versionName);
        // Asynchronous; the result arrives through onVersionChecked.
        presenter.loadVersion();
    }

    @Override
    public void stopDownloadService() {
        Intent service = new Intent(context, DownService.class);
        stopService(service);
    }

    @Override
    public void exitApp() {
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check avoids a second unregister after the failure path has already cleaned up,
        // since unregistering an unknown receiver throws.
        if (receiver != null) {
            stopDownloadService();
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, VersionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public VersionInfoPresenter createPresenter() {
        return new VersionInfoPresenter(this);
    }

    @Override
    public void onVersionChecked(VersionModel model) {
        if (model == null) return;

        boolean isNew = false;
        int versionCode = presenter.getVersionCode();
        int newVersion = model.getVersionNoInt();
        // Only a strictly greater code counts as new. For example, an installed code of 12 against
        // a server code of 12 hides the dot and shows no dialog, while a server code of 13 shows
        // both.
        if (newVersion > versionCode) {
            isNew = true;
        }
        tvPoint.setVisibility(isNew ? View.VISIBLE : View.GONE);

        if (isNew) {
            updateDialog = new VersionUpdateDialog(context, model, this);
            updateDialog.show();
        }
    }

    @Override
    public void startDownload(String url) {
        receiver = new MyReceive();
        IntentFilter intentFilter = new IntentFilter("down_service_action");
        //注册广播
        registerAppReceiver(receiver, intentFilter);

        // The file name is IKit, then the current date in yyyy-MM-dd form, then .apk, so downloads
        // made on the same day share a name.
        String time = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String fileName = "IKit" + time + ".apk";

        Intent intent = new Intent(context, DownService.class);
        intent.putExtra("url", url);
        intent.putExtra("fileName", fileName);
        intent.putExtra("type", "apk");
        context.startService(intent);
    }
    @Override
    public void showToast(String message) {
        FileUtils.showToast(this.context, message);
    }

    public class MyReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!"down_service_action".equals(intent.getAction())) return;

            DownModel downModel = (DownModel) intent.getSerializableExtra("model");
            // Once a failure has cleared updateDialog, any broadcasts that arrive later are
            // ignored here.
            if (downModel == null || updateDialog == null) return;

            // A broadcast without the success extra counts as success. On failure, the dialog,
            // service and receiver are all released and the version is reloaded, which reopens the
            // dialog if the update is still newer.
            if (!intent.getBooleanExtra("success", true)) {
                showToastMessage("下载失败");
                updateDialog.dismiss();
                updateDialog = null;
                stopDownloadService();
                unregisterReceiver(receiver);
                receiver = null;
                presenter.loadVersion();
                return;
            }

            updateDialog.updateProgress(downModel);
        }
    }
}
