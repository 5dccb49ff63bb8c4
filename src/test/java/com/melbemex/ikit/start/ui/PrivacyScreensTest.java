/*
 * Drives the first-start privacy screen under Robolectric, on top of the ServerTest base. One test
 * clicks the span over the agreement words in tvStart and checks that the dialog's tvRight only
 * closes it, while its tvLeft finishes the activity. The other follows the policy span in
 * tvAccount to UserPrivateActivity, checks that its WebView loaded privacy_url, fetches that URL
 * to see the page text, and checks that no satoken header was sent. After UserScreens.login, the
 * same screen loads the same URL with the session token in that header. Both tests find their
 * spans through the link helper.
 */
package com.melbemex.ikit.start.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.ServerTest;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.user.UserScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The links of the first-start privacy screen: the user agreement in a dialog, and the privacy
 * policy page, asked for with the session's token once logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyScreensTest extends ServerTest {
    @Test
    public void userAgreementDialogClosesOrQuits() {
        PrivateStartActivity activity = Robolectric.setupActivity(PrivateStartActivity.class);
        TextView text = activity.findViewById(R.id.tvStart);

        // The span is looked up again by its words for each click, so each opening goes through
        // the text as it is shown.
        link(text, "《IKit用户协议》").onClick(text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tvRight));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The dialog is reopened to test the other button: tvLeft finishes the first-start screen
        // instead of only closing the dialog.
        link(text, "《IKit用户协议》").onClick(text);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvLeft));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyPageIsLoadedWithTheSessionToken() throws Exception {
        PrivateStartActivity start = Robolectric.setupActivity(PrivateStartActivity.class);
        TextView account = start.findViewById(R.id.tvAccount);
        link(account, "《IKit隐私政策》").onClick(account);
        UserPrivateActivity anonymous = follow(UserPrivateActivity.class);
        WebView web = anonymous.findViewById(R.id.wvView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(start.getString(R.string.privacy_url), url);
        // The URL is fetched with HttpURLConnection, so the check covers the page actually served
        // there, not only what the WebView was told to load.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("IKit隐私政策"));
        }
        // With no session, the headers map is present but holds no satoken entry; containsKey
        // would fail on a null map.
        assertFalse(shadowOf(web).getLastAdditionalHttpHeaders().containsKey("satoken"));

        UserScreens.login();
        // The screen is started again so that a fresh instance is built with the logged-in session
        // in place.
        UserPrivateActivity.start(start);
        UserPrivateActivity signedIn = follow(UserPrivateActivity.class);
        WebView web2 = signedIn.findViewById(R.id.wvView);
        assertEquals(url, shadowOf(web2).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(web2).getLastAdditionalHttpHeaders();
        assertEquals(SessionManager.getInstance().getUser().getToken(), headers.get("satoken"));
    }

    /** The clickable span laid over the given words of the text. */
    private static ClickableSpan link(TextView view, String words) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(words);
        // Exactly one span may overlap the words, and it must start and end on them. If the
        // 10-character agreement words start at index 3, the span must run from 3 to 13.
        ClickableSpan[] spans = text.getSpans(at, at + words.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals(at, text.getSpanStart(spans[0]));
        assertEquals(at + words.length(), text.getSpanEnd(spans[0]));
        return spans[0];
    }
}
