/*
 * Tests the certificate screens after a real login, with storage permissions granted for the
 * download. Certificates come from the server's certificates table. One test turns a row into a
 * UserBookModel and passes it to UserQueryBookActivity; the other lets UserBookListActivity load
 * the user's own list. In both, the look button must show the preview, and the share button must
 * start DownService. downloadAndOpen then runs the service by hand, waits for the progress dialog
 * to finish, compares the saved file byte for byte with the server's copy, and checks that opening
 * it asks for a PDF view.
 */
package com.melbemex.ikit.user.home.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.follow;
import static com.melbemex.ikit.Screens.waitFor;
import static com.melbemex.ikit.user.UserScreens.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melbemex.ikit.R;
import com.melbemex.ikit.ServerTest;
import com.melbemex.ikit.user.UserScreens;
import com.melbemex.ikit.user.home.model.UserBookModel;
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
import java.util.ArrayList;

import unnamed.DeviceTypeUtil;
import unnamed.FileUtils;

/**
 * Certificates: those found for a scanned device and the user's own list, each looked at and
 * downloaded (DownService) into the app's book folder, then opened.
 */
@RunWith(RobolectricTestRunner.class)
public class UserBooksTest extends ServerTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        UserScreens.login();
        // Storage permissions are granted before any screen is built, so the screens can take the
        // download path in these tests.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first row whose field equals the value as a string, or null when none does.
     */
    private static JsonObject certificate(String field, String value) {
        for (JsonObject row : server.table("certificates")) {
            if (value.equals(row.get(field).getAsString())) return row;
        }
        return null;
    }

    /** Runs the download the screen started, then opens the file from the progress dialog. */
    private void downloadAndOpen(JsonObject certificate) throws Exception {
        // The share button only queues the service start; the intent must name DownService and
        // carry the type book.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownService.class.getName(), start.getComponent().getClassName());
        assertEquals("book", start.getStringExtra("type"));
        // Robolectric does not run a started service on its own, so the service is built from that
        // same intent and its start command is run with flags 0 and start id 1.
        Robolectric.buildService(DownService.class, start).create().startCommand(0, 1);
        Dialog progress = ShadowDialog.getLatestDialog();
        // tvRight turning visible marks the end of the download; by then the progress text must
        // read 100%.
        waitFor(() -> progress.findViewById(R.id.tvRight).getVisibility() == View.VISIBLE);
        assertEquals("100%", text(progress.getWindow().getDecorView(), R.id.tvProgress));
        String url = certificate.get("certificateDownloadPath").getAsString();
        // The file is saved in FileUtils' book folder under the intent's fileName. The server's
        // copy is named by the last path segment of certificateDownloadPath, so a path ending in
        // /files/a.pdf gives a.pdf.
        File pdf = new File(FileUtils.getDownloadPath(app, "book"), start.getStringExtra("fileName"));
        assertArrayEquals(server.file(url.substring(url.lastIndexOf('/') + 1)), Files.readAllBytes(pdf.toPath()));

        // Tapping tvRight on the finished dialog opens the saved file with ACTION_VIEW and the PDF
        // type.
        click(progress.findViewById(R.id.tvRight));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
    }

    @Test
    public void scannedDevicesCertificateIsLookedAtAndDownloaded() throws Exception {
        // The type code is saved with its name first, so the row can show that name for the type
        // extra passed below.
        DeviceTypeUtil.saveDeviceType("10168", "探测器");
        JsonObject certificate = certificate("startNumber", "BT20230001");
        ArrayList<UserBookModel> list = new ArrayList<>();
        list.add(new Gson().fromJson(certificate, UserBookModel.class));
        Activity books = Robolectric.buildActivity(UserQueryBookActivity.class,
                new Intent(app, UserQueryBookActivity.class).putExtra("type", 10168).putExtra("list", list)).setup().get();
        View first = row(books.findViewById(R.id.rvData), 0);
        assertEquals("探测器", text(first, R.id.tvProductName));

        click(first.findViewById(R.id.btnLook));
        UserLookBookActivity look = follow(UserLookBookActivity.class);
        WebView viewer = look.findViewById(R.id.wvView);
        // The viewer URL carries the encoded download path after ?file=. Everything up to and
        // including ?file= is stripped before the comparison, so only that parameter's value is
        // checked.
        assertEquals(Uri.encode(certificate.get("certificateDownloadPath").getAsString()),
                shadowOf(viewer).getLastLoadedUrl().replaceFirst(".*\\?file=", ""));

        click(first.findViewById(R.id.btnShare));
        downloadAndOpen(certificate);
    }

    @Test
    public void myCertificatesAreListedLookedAtAndDownloaded() throws Exception {
        Activity books = Robolectric.setupActivity(UserBookListActivity.class);
        View first = row(books.findViewById(R.id.rvData), 0);
        // The user's list must hold exactly two certificates once its first row has appeared.
        assertEquals(2, ((RecyclerView) books.findViewById(R.id.rvData)).getAdapter().getItemCount());
        // The shown row is matched back to its table row by the product name it displays.
        JsonObject certificate = certificate("deviceName", text(first, R.id.tvProductName));

        click(first.findViewById(R.id.btnLook));
        // From this list, look only starts UserLookBookActivity with the preview path as its url
        // extra, so the test checks the intent instead of following it.
        Intent look = shadowOf(app).getNextStartedActivity();
        assertEquals(UserLookBookActivity.class.getName(), look.getComponent().getClassName());
        assertEquals(certificate.get("certificatePreviewPath").getAsString(), look.getStringExtra("url"));

        click(first.findViewById(R.id.btnShare));
        downloadAndOpen(certificate);
    }
}
