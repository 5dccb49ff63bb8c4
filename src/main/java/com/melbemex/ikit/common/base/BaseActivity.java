/*
 * Base for activities that own a presenter of type T. onCreate builds the presenter through
 * createPresenter, stores the context and tints the status bar, and onDestroy releases the
 * presenter and unregisters any network receiver. The rest are helpers that subclasses call after
 * setContentView: title-bar wiring, list and grid layouts with dividers, pull-to-refresh
 * completion, empty-list visibility, form checks and WebView setup. Methods that reach the
 * presenter, such as showToast(int), need createPresenter to have returned a non-null value.
 */
package com.melbemex.ikit.common.base;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.DividerItemDecoration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import java.util.List;

import unnamed.NetworkListener;
import unnamed.NetworkUtils;
import unnamed.PhoneUtils;
import unnamed.SimpleTextWatcher;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * activity基类
 */

public abstract class BaseActivity<T extends MvpView> extends RxFragmentActivity {
    /**
     * Read once in onCreate, so a subclass has to set it to false before super.onCreate runs (for
     * example in a field initializer) to skip the status bar tint.
     */
    protected boolean useStatusBar = true;
    /**
     * Stays null until onCreate, and stays null for good when createPresenter returns null, as
     * ImagePreviewActivity's does.
     */
    protected T presenter;
    public Context context;
    /**
     * When non-null, onDestroy unregisters it and clears it together with networkListener.
     */
    private BaseActivity.NetWorkReceiver netWorkReceiver;
    private NetworkListener networkListener;

    /**
     * 初始化界面title
     */
    public void initDefaultTitleBar() {
        initTitleBar("");
    }

    /**
     * 设置默认返回结果
     */
    protected void setDefaultResult() {
        // Result code 111 with an empty but non-null Intent, so the result passes the null-data
        // check in BaseFragment's result callback and reaches onChildResult.
        setResult(111, new Intent());
    }

    /**
     * Layout-stable plus layout-fullscreen lets content draw beneath the status bar, and the
     * transparent colour lets it show through.
     */
    public void setStatusBarTransparent() {
        (getWindow().getDecorView()).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

    }

    /**
     * Called once from onCreate, right after super.onCreate; returning null is tolerated by
     * onDestroy but not by showToast(int).
     */
    public abstract T createPresenter();


    /**
     * 设置刷新头和尾
     *
     * @param smartRefreshLayout
     */
    public void setRefreshHeaderFooter(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
    }

    public void showToast(int id) {
        // The string is resolved through the presenter's context, so this needs a non-null
        // presenter.
        String string = presenter.getString(id);
        ToastUtils.showToast(string);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        context = this;
        if (useStatusBar) {
            StatusBarUtil.setStatusBarColor(this, true, R.color.colorPrimary);
        }
    }

    @Override
    protected void onDestroy() {
        // Guard needed because createPresenter may return null.
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
        if (netWorkReceiver != null) {
            // Unregistered after super.onDestroy; the field is cleared so a second pass does
            // nothing.
            unregisterReceiver(netWorkReceiver);
            netWorkReceiver = null;
            networkListener = null;
        }
    }

    /**
     * Registers a receiver for the app's own broadcasts; from API 33 other apps can't reach it.
     */
    protected void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            // Below Android 13 the two-argument form is used, with no export flag.
            registerReceiver(receiver, filter);
        }
    }

    /**
     * 初始化标题栏
     *
     * @param title
     */
    public void initTitleBar(String title) {
        // Also binds this activity's annotated views, so it must run after setContentView; missing
        // back or title views are skipped so layouts without a title bar still work.
        ButterKnife.bind(this);
        TextView tvBack = findViewById(R.id.tvBack);
        TextView tvTitle = findViewById(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        if (tvBack != null) {
            tvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void setTitleColor(int id) {
        TextView tvBack = findViewById(R.id.tvBack);
        if (tvBack != null) {
            tvBack.setTextColor(getResources().getColor(id));
        }
    }

    public void setMenuButton(String text, View.OnClickListener listener) {
        // No null check: the layout must contain tvMenu, or this throws.
        TextView menu = findViewById(R.id.tvMenu);
        menu.setOnClickListener(listener);
        menu.setText(text);
    }

    public void onMenuClick(View view) {
    }

    /**
     * 设置空界面
     *
     * @param hit
     */
    public void setEmptyTitle(String hit) {
        // The layout must contain tvEmptyTitle, or this throws.
        TextView title = findViewById(R.id.tvEmptyTitle);
        title.setText(hit);
    }


    protected void setupWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
        //设置加载进来的页面自适应手机屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //设置js能用
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an HTTPS page load some HTTP sub-resources; the setting
            // exists from API 21.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            // Loading the URL in the same view and returning true keeps every link navigation
            // inside this WebView.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    public void setVerticalList(RecyclerView... rvs) {
        setListLayout(true, rvs);
    }

    /**
     * Lint cannot tell that the ternary yields a valid orientation constant, hence the
     * suppression.
     */
    @SuppressLint("WrongConstant")
    public void setListLayout(boolean isVertical, RecyclerView... rvs) {
        int orientRule = isVertical ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL;
        for (int i = 0; i < rvs.length; i++) {
            rvs[i].setLayoutManager(new LinearLayoutManager(context, orientRule, false));
            // Each call adds another divider, so calling this twice on the same list draws doubled
            // dividers.
            rvs[i].addItemDecoration(new DividerItemDecoration(context, orientRule, true));
        }
    }

    public void setGridLayout(int maxSpan, RecyclerView... rvs) {
        for (int i = 0; i < rvs.length; i++) {
            rvs[i].setLayoutManager(new GridLayoutManager(context, maxSpan));
            // Grid dividers always use vertical orientation, whatever the span count.
            rvs[i].addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, true));
        }
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the system dimension is absent, which selects the app's own
        // fallback dimension.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        } else {
            return (int) resources.getDimension(R.dimen.x61);
        }
    }

    public void finishRefresh(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    public void finishRefreshAndLoad(SmartRefreshLayout smartRefreshLayout, int size) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Fewer than 10 items in the latest batch turns load-more off: 7 items disables it, while
        // 10 or more re-enables it.
        if (size < 10) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * 判断数据显示
     *
     * @param data
     * @param recyclerView
     */
    public void setEmptyVisibility(List<?> data, RecyclerView recyclerView) {
        // Null or empty data hides the list; no separate empty view is toggled here, unlike the
        // fragment version.
        if (data != null && data.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 检查表单是否填写完整
     *
     * @param tvs
     */
    public <T extends TextView> boolean checkInputs(T... tvs) {
        // Fields are checked in order and the first failure stops the loop; the empty field's hint
        // becomes the toast, so every field passed in needs a hint. Whitespace-only text counts as
        // filled because the text is not trimmed.
        for (int i = 0; i < tvs.length; i++) {
            String trim = tvs[i].getText().toString();
            if (TextUtils.isEmpty(trim)) {
                showToastMessage(tvs[i].getHint().toString());
                return false;
            }
            //表单校验
            if ("phone".equals((String) tvs[i].getTag())) {
                if (!PhoneUtils.isValidPhone(trim)) {
                    showToastMessage("请填写正确的手机号码");
                    return false;
                }
            }
        }
        return true;
    }

    public void addInputWatchers(EditText... tvs) {
        for (int i = 0; i < tvs.length; i++) {
            tvs[i].addTextChangedListener(new SimpleTextWatcher(tvs[i]));
        }
    }


    public void showToastMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Reacts only to connectivity-change broadcasts and forwards the current network type to the
     * activity's listener when one is set.
     */
    public class NetWorkReceiver extends BroadcastReceiver {
        BaseActivity activity;
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                if (activity.networkListener != null) {
                    activity.networkListener.onNetworkChanged(NetworkUtils.getNetworkType(context));
                }
            }
        }

    }
}
