/*
 * Shows a certificate file given by URL. A missing URL closes the screen at once; a path not
 * starting with "http" gets the base URL in front. The same URL is loaded twice: into a web page
 * viewer as an encoded query parameter, and straight into a PDFView. Download broadcasts from
 * DownService are forwarded to presenter.show, and stopDownloadService stops the service and
 * closes the screen.
 */
package com.melbemex.ikit.user.home.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.user.home.model.DownModel;
import com.melbemex.ikit.user.home.service.DownService;
import com.wdeo3601.pdfview.PDFView;

import java.util.HashMap;
import java.util.Map;

import unnamed.DownloadServiceView;
import unnamed.DownloadProgressDialog;
import unnamed.UrlHelper;

/**
 * The presenter type is DownloadProgressDialog, created in createPresenter and fed by MyReceive.
 */
public class UserLookBookActivity extends BaseActivity<DownloadProgressDialog> implements DownloadServiceView {
    @BindView(R.id.wvView)
    WebView wvView;
    @BindView(R.id.pdfView)
    PDFView pdfView;

    private MyReceive downReceiver = new MyReceive();
    private Map<String, String> headers;

    @Override
    public void stopDownloadService() {
        // Stops the service, then closes this screen.
        stopService(new Intent(context, DownService.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_look_book);
        initViews();
    }

    private void initViews() {
        initTitleBar("查看证书");
        setupWebView(wvView);
        wvView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any SSL error the page load is cancelled, not continued.
                handler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }
        });
        headers = new HashMap<>();
        if (SessionManager.getInstance().getUser() != null) {
            headers.put("satoken", SessionManager.getInstance().getUser().getToken());
        }

        String urlPath = getIntent().getStringExtra("url");
        // With no URL the screen closes and returns before the receiver is registered.
        if (TextUtils.isEmpty(urlPath)) {
            finish();
            return;
        }
        // Anything starting with "http", https included, is kept; a path such as "/files/a.pdf"
        // becomes the base URL followed by that path.
        if (!urlPath.startsWith("http"))
            urlPath = UrlHelper.getBaseUrl() + urlPath;
        // Uri.encode escapes the whole URL, so its slashes, colons and query characters stay
        // inside the one "file" parameter.
        wvView.loadUrl("http://mozilla.github.io/pdf.js/web/viewer.html?file=" + Uri.encode(urlPath));
        // Keeps up to two pages prepared on each side of the current one, enables zoom up to ten
        // times, then loads the file from the same URL.
        pdfView.setOffscreenPageLimit(2);
        pdfView.isCanZoom(true);
        pdfView.setMaxScale(10f);
        pdfView.showPdfFromUrl(urlPath);

        IntentFilter intentFilter = new IntentFilter("down_service_action");
        // Registered only when a URL was present; onDestroy undoes it.
        registerAppReceiver(downReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // When initViews returned early the receiver was never registered, and unregisterReceiver
        // throws IllegalArgumentException for it; the catch covers that case.
        try {
            if (downReceiver != null) {
                unregisterReceiver(downReceiver);
                downReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();

    }

    /**
     * The URL may be absolute or relative to the base URL; initViews resolves it.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, UserLookBookActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public DownloadProgressDialog createPresenter() {
        return new DownloadProgressDialog(this);
    }


    public class MyReceive extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Other actions, and broadcasts without a "model" extra, are ignored.
            if (!"down_service_action".equals(intent.getAction())) {
                return;
            }
            DownModel model = (DownModel) intent.getSerializableExtra("model");
            if (model == null) {
                return;
            }
            presenter.show(model);
        }
    }
}
