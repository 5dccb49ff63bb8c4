/*
 * Lists certificate entries in a pull-to-refresh list and lets the user preview or download each
 * entry's file. The presenter loads pages and reports back through showBooks and setLoading, which
 * fill the shared books list behind the adapter. A download goes from the share button to a
 * confirm dialog, then a permission request, then startDownload, which starts DownService with the
 * file's URL and name. DownService progress comes back as "down_service_action" broadcasts, which
 * MyReceive forwards to presenter.updateDownload. The receiver is registered in initViews and
 * unregistered in onDestroy, which also stops the service.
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
import com.melbemex.ikit.user.home.adapter.UserBookDownAdapter;
import com.melbemex.ikit.user.home.model.DownModel;
import com.melbemex.ikit.user.home.model.UserBookModel;
import com.melbemex.ikit.user.home.service.DownService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.PermissionCallback;
import unnamed.PermissionRequest;
import unnamed.UserBookListPresenter;
import unnamed.UserBookView;

/**
 * Acts as the UserBookView for UserBookListPresenter; the base class creates the presenter through
 * createPresenter.
 */
public class UserBookListActivity extends BaseActivity<UserBookListPresenter> implements UserBookView {
    @BindView(R.id.srlRefresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rvData)
    RecyclerView rvData;

    /**
     * Backing list for downAdapter, which is given this same instance. It is only changed in
     * place, so the adapter always sees current data, and click positions index straight into it.
     */
    private List<UserBookModel> books = new ArrayList<>();
    private UserBookDownAdapter downAdapter;
    /**
     * Used only to build the fallback download file name when an entry has no certificate time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
    /**
     * Created with the activity and set to null after unregistering, so onDestroy unregisters it
     * at most once.
     */
    private MyReceive downReceiver = new MyReceive();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_book_list);
        // initViews must run first because it creates downAdapter, which initListeners attaches a
        // click listener to.
        initViews();
        initListeners();
    }

    private void initViews() {
        initTitleBar(getString(R.string.title_book_down));
        setVerticalList(new RecyclerView[]{rvData});
        setRefreshHeaderFooter(srlRefresh);
        // Load-more is turned off, so only pull-to-refresh reaches the listener below; the
        // onLoadMore handler stays wired but is not triggered from the UI.
        srlRefresh.setEnableLoadMore(false);
        downAdapter = new UserBookDownAdapter(books, context);
        rvData.setAdapter(downAdapter);
        // The first load passes refresh=true, so showBooks replaces whatever the list holds.
        presenter.loadBooks(true);
        IntentFilter intentFilter = new IntentFilter("down_service_action");
        // Registered after the adapter and presenter call so that progress broadcasts always find
        // a ready presenter; onDestroy undoes it.
        registerAppReceiver(downReceiver, intentFilter);
    }

    private void initListeners() {
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshView) {
                presenter.loadBooks(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshView) {
                presenter.loadBooks(true);
            }
        });

        downAdapter.setListener(new UserBookDownAdapter.UserBookDownClickListener() {
            @Override
            public void onShareClick(View v, int position) {
                // The entry is captured here so the dialog callback still downloads this entry
                // after the dialog closes.
                UserBookModel book = books.get(position);
                if (TextUtils.isEmpty(book.getCertificateDownloadPath())) {
                    showToastMessage("下载地址为空");
                    return;
                }
                // Nothing is downloaded until the user confirms; the confirm button closes the
                // dialog before asking for permissions.
                presenter.showDeleteConfirm(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onClick(View v, Dialog dialog) {
                        dialog.dismiss();
                        requestDownload(book);
                    }
                });
            }

            @Override
            public void onLookClick(View v, int position) {
                // An empty or null preview path gives a toast and opens nothing.
                String path = books.get(position).getCertificatePreviewPath();
                if (TextUtils.isEmpty(path)) {
                    showToastMessage("证书地址为空");
                    return;
                }
                UserLookBookActivity.start(context, books.get(position).getCertificatePreviewPath());
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops DownService when this screen goes away.
        stopDownloadService();
        // The null check and reset keep a repeated onDestroy from unregistering twice.
        if (downReceiver != null) {
            unregisterReceiver(downReceiver);
            downReceiver = null;
        }
    }

    @Override
    public UserBookListPresenter createPresenter() {
        return new UserBookListPresenter(this);
    }

    private void requestDownload(UserBookModel book) {
        // Asks for the permissions listed by the presenter; the download starts only when every
        // one is granted, and a partial or full denial does nothing and shows no message.
        PermissionRequest.with(this).permissions(presenter.permissions)
                .callback(new PermissionCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            startDownload(book);
                        }
                    }
                });
    }

    private void startDownload(UserBookModel book) {
        DownModel model = new DownModel();
        // Reports progress 0 through the presenter before the service starts, so the progress UI
        // starts from zero, not from a previous download.
        model.setProgress(0);
        presenter.updateDownload(model);
        String time = dateFormat.format(new Date());
        // The name is unit + certificate time + ".pdf", e.g. "U1" and "T1" give "U1T1.pdf". With
        // no certificate time it becomes the company name plus the current time in dateFormat's
        // pattern.
        String fileName = book.getInspectionUnit() + book.getCertificateTime() + ".pdf";
        if (TextUtils.isEmpty(book.getCertificateTime()))
            fileName = book.getCompanyName() + time.trim() + ".pdf";
        // DownService reads these extras: the source URL, the target file name and the type
        // "book".
        Intent intent = new Intent(context, DownService.class);
        intent.putExtra("url", book.getCertificateDownloadPath());
        intent.putExtra("fileName", fileName);
        intent.putExtra("type", "book");
        context.startService(intent);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showBooks(List<UserBookModel> books, boolean refresh) {
        // Hands the page size to the base-class helper that ends the refresh or load animation.
        finishRefreshAndLoad(srlRefresh, books.size());
        // refresh=true replaces the list with this page; false appends it after the entries
        // already shown.
        if (refresh) {
            this.books.clear();
        }
        this.books.addAll(books);
        downAdapter.notifyDataSetChanged();
        setEmptyVisibility(this.books, rvData);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Called whatever isLoading is: it ends any running refresh with zero items and updates
        // the empty view from the current list.
        finishRefreshAndLoad(srlRefresh, 0);
        setEmptyVisibility(this.books, rvData);
    }

    /**
     * Opens this screen; no extras are needed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserBookListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void stopDownloadService() {
        stopService(new Intent(context, DownService.class));
    }

    /**
     * An inner class, so it can reach the activity's presenter; only instances registered in
     * initViews receive broadcasts.
     */
    public class MyReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores any other action, and below, a broadcast without a "model" extra.
            if (!"down_service_action".equals(intent.getAction())) {
                return;
            }
            DownModel model = (DownModel) intent.getSerializableExtra("model");
            if (model == null) {
                return;
            }
            presenter.updateDownload(model);
        }
    }
}
