/*
 * Displays the privacy policy in a WebView and keeps the session token attached while the user
 * browses it. initWebView configures the view, installs a client that reloads any link on the same
 * origin as PRIVACY_URL with the token header, and then loads the page named by the privacy_url
 * string resource. Links to other origins go through the WebView's default loading, without the
 * header. Back steps through the page history before it leaves the activity.
 */
package com.melbemex.ikit.start.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.BaseActivity;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.base.SessionManager;

import java.util.HashMap;
import java.util.Map;

public class UserPrivateActivity extends BaseActivity {

    @BindView(R.id.wvView)
    WebView wvView;

    /**
     * Used only as the reference origin for isPrivacyOrigin, not as the page that is loaded.
     */
    private static final String PRIVACY_URL = "http://app.privacy-host.example:8882/privacy/";

    private Map<String, String> headers;

    /**
     * Scheme and host are compared case-insensitively, and the ports must match exactly.
     * Uri.getPort returns -1 when no port is written, so a link to the same host without an
     * explicit port compares -1 against 8882 and is not treated as the same origin. A null target
     * is rejected.
     */
    private static boolean isPrivacyOrigin(Uri target) {
        Uri base = Uri.parse(PRIVACY_URL);
        return target != null
                && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    private void initWebView() {
        initTitleBar(getString(R.string.title_user_private));

        setupWebView(wvView);

        WebSettings wSet = wvView.getSettings();
        // Scales page text to 160% of its normal size.
        wSet.setTextZoom(160);
        wvView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && isPrivacyOrigin(Uri.parse(url))) {
                    view.loadUrl(url, headers);
                    return true;
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (isPrivacyOrigin(request.getUrl())) {
                    view.loadUrl(request.getUrl().toString(), headers);
                    return true;
                }
                return false;
            }
        });
        // The client reads this map only when links are followed, which happens after this
        // assignment. With no logged-in user the map stays empty, and pages load without satoken.
        headers = new HashMap<>();
        if (SessionManager.getInstance().getUser() != null) {
            headers.put("satoken", SessionManager.getInstance().getUser().getToken());
        }
        wvView.loadUrl(getString(R.string.privacy_url), headers);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserPrivateActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (wvView.canGoBack()) {
            wvView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usre_private);

        initWebView();
    }

    @Override
    public MvpView createPresenter() {
        return null;
    }


}
