/*
 * Runs three scenarios against the server. The feedback test logs in as role 0 and checks that the
 * add tile opens the picture selector. It then uploads a file through
 * UploadImageRecyclerView.uploadImage, as the picker would hand it, removes it and uploads it
 * again, and checks the server's feedback row and stored bytes after submit. The version tests
 * edit the first row of the versions table before VersionActivity starts. That row decides whether
 * the update dialog shows, whether it can be put off, and what the download service gets. After
 * the download service runs, they check the install intent and the download record saved in
 * AppDatabase.
 */
package com.melbemex.ikit.start.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.follow;
import static com.melbemex.ikit.Screens.settle;
import static com.melbemex.ikit.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.melbemex.ikit.R;
import com.melbemex.ikit.ServerTest;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.db.AppDatabase;
import com.melbemex.ikit.common.model.ImageModel;
import com.melbemex.ikit.common.wedget.UploadImageRecyclerView;
import com.melbemex.ikit.user.home.model.DownModel;
import com.melbemex.ikit.user.home.service.DownService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import unnamed.DeviceTypeUtil;
import unnamed.FileUtils;
import unnamed.VersionUpdateDialog;

/**
 * Two screens of the mine tab: feedback with an uploaded picture, and the version check that
 * downloads the newer APK from the server and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackAndVersionTest extends ServerTest {
    /**
     * Set afresh before each test, and used for its cache dir, package info and shadow of started
     * activities and services.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void feedbackWithAPictureIsStored() throws Exception {
        // Stores role 0 before the login screen opens with the matching type extra.
        DeviceTypeUtil.putInt("login_role", 0);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("type", 0)).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.etPwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cbUserService)).setChecked(true);
        click(login.findViewById(R.id.tvLogin));
        waitFor(() -> SessionManager.getInstance().getUser() != null);
        // Takes the main screen's start off the queue, so the later getNextStartedActivity returns
        // the gallery start and not this one.
        assertNotNull(shadowOf(app).getNextStartedActivity());

        FeedBackActivity.start(login);
        FeedBackActivity activity = follow(FeedBackActivity.class);
        UploadImageRecyclerView images = activity.findViewById(R.id.rvImg);
        // the add tile opens the gallery (which takes no tap within 600 ms of the clock's start);
        // the picked file is then uploaded as the picker hands it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The gallery opening is only checked, since no picture comes back from it here; the file
        // is written and uploaded directly below.
        click(images.getChildAt(0).findViewById(R.id.llAdd));
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        File picked = new File(app.getCacheDir(), "picked.png");
        // The same bytes are compared at the end with the file the server stored.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Files.write(picked.toPath(), png);
        ImageModel model = new ImageModel();
        model.setPath(picked.getAbsolutePath());
        images.uploadImage(picked.getAbsolutePath(), model);
        // The upload finishes asynchronously, and its url then appears in getImgUrls.
        waitFor(() -> images.getImgUrls().size() == 1);
        // the picture can be taken out again, which brings back the add tile
        click(images.getChildAt(0).findViewById(R.id.ivDelete));
        // Deleting the only picture empties the url list, and the next upload adds a fresh url.
        assertTrue(images.getImgUrls().isEmpty());
        images.uploadImage(picked.getAbsolutePath(), model);
        waitFor(() -> images.getImgUrls().size() == 1);
        // The url from the second upload is what the feedback must carry.
        String url = images.getImgUrls().get(0);

        ((EditText) activity.findViewById(R.id.etContent)).setText("扫码后页面空白");
        click(activity.findViewById(R.id.btnSubmit));
        waitFor(activity::isFinishing);
        // The screen finishes with result code 111 once the server has stored the feedback.
        assertEquals(111, shadowOf(activity).getResultCode());
        List<JsonObject> feedback = server.table("feedback");
        assertEquals(1, feedback.size());
        assertEquals("扫码后页面空白", feedback.get(0).get("comment").getAsString());
        assertEquals(url, feedback.get(0).get("imgUrl").getAsString());
        // The row is tied to the logged-in user's id from SessionManager.
        assertEquals(SessionManager.getInstance().getUserId(), feedback.get(0).get("userId").getAsString());
        // The server keys stored files by the url's last path segment. For ".../abc.png",
        // lastIndexOf('/') + 1 leaves "abc.png".
        assertArrayEquals(png, server.file(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() {
        // isForce 0 makes the offered update optional.
        server.table("versions").get(0).addProperty("isForce", 0);
        VersionActivity activity = Robolectric.buildActivity(VersionActivity.class).setup().get();
        // The dialog only appears once the version check has returned, so its arrival is waited
        // for.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        // tvPoint marks that a newer version exists, and tvVersion shows the installed version.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvPoint).getVisibility());
        assertEquals("1.0.0", ((TextView) activity.findViewById(R.id.tvVersion)).getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // not forced: it can be put off
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvLeft).getVisibility());
        // The quit button is hidden when the update is optional.
        assertEquals(View.GONE, dialog.findViewById(R.id.tvLoginOut).getVisibility());

        // tvRight does not download in the dialog. It starts DownService with the url, file name
        // and type as extras.
        click(dialog.findViewById(R.id.tvRight));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownService.class.getName(), service.getComponent().getClassName());
        String downUrl = server.table("versions").get(0).get("downUrl").getAsString();
        assertEquals(downUrl, service.getStringExtra("url"));
        // The file name is "IKit", then the current date as yyyy-MM-dd, then ".apk".
        assertEquals("IKit" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".apk",
                service.getStringExtra("fileName"));
        assertEquals("apk", service.getStringExtra("type"));

        // Robolectric does not run a started service by itself, so the test builds DownService
        // with that intent and calls onStartCommand with flags 0 and startId 1.
        Robolectric.buildService(DownService.class, service).create().startCommand(0, 1);
        // tvInstall shows once the download has finished. By then the installer activity has been
        // started.
        waitFor(() -> dialog.findViewById(R.id.tvInstall).getVisibility() == View.VISIBLE);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // ACTION_VIEW with the APK MIME type is the intent that hands the file to the package
        // installer.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // the finished download is recorded under its file
        String path = new File(FileUtils.getDownloadPath(app, "apk"), service.getStringExtra("fileName")).getAbsolutePath();
        // The record is found by the downloaded file's full path. downState 1 is the state this
        // flow leaves for a finished download.
        DownModel record = AppDatabase.getInstance(app).downModelDao().findDownload(path);
        assertEquals(1, record.getDownState());
        assertEquals(downUrl, record.getUrl());
    }

    @Test
    public void theInstalledVersionGetsNoDialogAndAForcedUpdateOnlyOffersToQuit() throws Exception {
        JsonObject version = server.table("versions").get(0);
        // versionNo equal to the installed versionCode means the server reports nothing newer.
        version.addProperty("versionNo", String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode));
        VersionActivity current = Robolectric.buildActivity(VersionActivity.class).setup().get();
        // Nothing is expected to appear here, so settle is used instead of a wait, and absence is
        // asserted afterwards.
        settle();
        assertEquals(View.GONE, current.findViewById(R.id.tvPoint).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);

        // 99 is above the installed code, and isForce 1 makes the update mandatory.
        version.addProperty("versionNo", "99");
        version.addProperty("isForce", 1);
        VersionActivity forced = Robolectric.buildActivity(VersionActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With a forced update, tvLeft is gone, so the only way out is tvLoginOut, which finishes
        // the screen.
        assertEquals(View.GONE, dialog.findViewById(R.id.tvLeft).getVisibility());
        click(dialog.findViewById(R.id.tvLoginOut));
        assertTrue(forced.isFinishing());
    }
}
