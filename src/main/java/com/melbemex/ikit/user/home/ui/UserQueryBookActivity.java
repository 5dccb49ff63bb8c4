/*
 * Lists certificates passed in through start. Each row has a share button and a look button. Share
 * needs a non-empty download URL, a confirm dialog from the presenter and granted permissions.
 * After that, startDownload shows zero progress and sends the PDF to DownService. Look opens
 * UserLookBookActivity with the same URL. MyReceive is registered in initData and unregistered in
 * onDestroy, and it passes every progress broadcast to the presenter.
 */
package com.melbemex.ikit.user.home.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.wedget.ConfirmDialog;
import com.melbemex.ikit.user.home.adapter.UserQueryBookAdapter;
import com.melbemex.ikit.user.home.model.DownModel;
import com.melbemex.ikit.user.home.model.UserBookModel;
import com.melbemex.ikit.user.home.service.DownService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.DeviceTypeUtil;
import unnamed.DownloadPresenter;
import unnamed.DownloadView;
import unnamed.PermissionCallback;
import unnamed.PermissionRequest;

public class UserQueryBookActivity extends BaseActivity<DownloadPresenter> implements DownloadView {
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.srlRefresh)
    SmartRefreshLayout srlRefresh;


    /**
     * initData replaces this with the intent's list, and the adapter and click handlers share that
     * list, so row positions index it directly.
     */
    private List<UserBookModel> books = new ArrayList<>();

    private void initData() {
        initTitleBar("证书列表");
        setVerticalList(rvData);
        setRefreshHeaderFooter(srlRefresh);
        srlRefresh.setEnableLoadMore(false);

        Intent intent = getIntent();
        int type = intent.getIntExtra("type", 0);
        // The product name is stored under the type turned into a string, for example type 3 is
        // read from key "3". If nothing is stored there, it is empty.
        String productName = DeviceTypeUtil.getStringPref(String.valueOf(type), "");
        books = (List<UserBookModel>) intent.getSerializableExtra("list");
        adapter = new UserQueryBookAdapter(books, context);
        adapter.setProductName(productName);
        rvData.setAdapter(adapter);


        IntentFilter intentFilter = new IntentFilter("down_service_action");
        // receiver is created when the field is set up, so it exists here. onDestroy is where it
        // is unregistered.
        registerAppReceiver(receiver, intentFilter);
    }

    private UserQueryBookAdapter adapter;

    private MyReceive receiver = new MyReceive();

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");

    private void initListeners() {
        adapter.setListener(new UserQueryBookAdapter.UserQueryBookClickListener() {
            @Override
            public void onShareClick(View view, int position) {
                UserBookModel model = books.get(position);
                String downloadURL = model.getCertificateDownloadPath();
                // An empty or null URL stops here, before any permission prompt.
                if (TextUtils.isEmpty(downloadURL)) {
                    showToastMessage("下载地址为空");
                    return;
                }
                // The listener runs when the presenter's confirm dialog is clicked. It closes the
                // dialog, then asks for the presenter's permission list.
                presenter.requestStoragePermission(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onClick(View view, Dialog dialog) {
                        dialog.dismiss();
                        checkPermissionAndDownload(model);
                    }
                });
            }

            @Override
            public void onLookClick(View view, int position) {
                UserLookBookActivity.start(context, books.get(position).getCertificateDownloadPath());
            }
        });
    }


    private void checkPermissionAndDownload(UserBookModel model) {
        PermissionRequest.with(this).permissions(presenter.permissions).request(new PermissionCallback() {
            @Override
            public void onResult(boolean isAllGranted, List<String> permissions, List<String> grantResults) {
                // If any permission is denied, nothing happens and no message is shown.
                if (isAllGranted) {
                    startDownload(model);
                }
            }
        });
    }


    private void startDownload(UserBookModel model) {
        DownModel downModel = new DownModel();
        // The progress display is shown at 0 before the service starts, and broadcasts then update
        // it.
        downModel.setProgress(0);
        presenter.showDownloadProgress(downModel);
        String dateStr = dateFormat.format(new Date());
        // The file is named company name + certificate time + .pdf. If the time is null or empty,
        // the current moment formatted by dateFormat is used instead, which also replaces the
        // "null" text the first line would otherwise produce.
        String fileName = model.getCompanyName() + model.getCertificateTime() + ".pdf";
        if (TextUtils.isEmpty(model.getCertificateTime())) {
            fileName = model.getCompanyName() + dateStr.trim() + ".pdf";
        }
        Intent intentService = new Intent(context, DownService.class);
        intentService.putExtra("url", model.getCertificateDownloadPath());
        intentService.putExtra("fileName", fileName);
        intentService.putExtra("type", "book");
        context.startService(intentService);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_query_bookl);
        initData();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public class MyReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!"down_service_action".equals(intent.getAction())) return;
            DownModel downModel = (DownModel) intent.getSerializableExtra("model");
            if (downModel == null) return;
            // Progress is passed on without checking whether it came from this screen's download.
            presenter.showDownloadProgress(downModel);
        }
    }

    @Override
    public DownloadPresenter createPresenter() {
        return new DownloadPresenter(this);
    }

    @SuppressLint("NotifyDataSetChanged")
    public static void start(Context context, ArrayList<UserBookModel> list, int type) {
        Intent intent = new Intent(context, UserQueryBookActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("list", list);
        context.startActivity(intent);
    }

    /**
     * DownloadView callback that stops DownService.
     */
    @Override
    public void stopDownloadService() {
        Intent intentService = new Intent(context, DownService.class);
        stopService(intentService);
    }

}
