/*
 * Robolectric tests drive the user's main activity against the server fixture that ServerTest
 * provides, which is read through server.table and server.file. Before each test, setUp logs in
 * through UserScreens, so every activity starts with a session. The tests check four things: the
 * tab buttons against the pager's page index, the update dialog and the download service through
 * to the installer intent, a forced update that is toggled on the fixture's version row and then
 * restored, and the resume-time session check that sends the user back to login.
 */
package com.melbemex.ikit.user.home.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.shownDialog;
import static com.melbemex.ikit.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.melbemex.ikit.R;
import com.melbemex.ikit.ServerTest;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.start.ui.LoginActivity;
import com.melbemex.ikit.user.UserScreens;
import com.melbemex.ikit.user.home.service.DownService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import unnamed.FileUtils;
import unnamed.VersionUpdateDialog;

/**
 * The user's main screen: its tabs, the update of the app to the server's newer version, and the
 * session check.
 */
@RunWith(RobolectricTestRunner.class)
public class UserMainActivityTest extends ServerTest {
    /**
     * The application whose shadow records every started service and activity; the tests read
     * those recordings instead of real launches.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Login has to come before any activity is built, because the resume check sends an
        // activity with no session back to the login screen.
        UserScreens.login();
    }


    @Test
    public void tabsSwitchThePages() {
        // setup() runs create, start and resume, so the tabs and pager exist before any click.
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.vpPager);
        // Each tab button selects one page: rbMsg is page 1 and rbMine is page 2. rbHome comes
        // last so that moving back down to page 0 is checked too.
        click(main.findViewById(R.id.rbMsg));
        assertEquals(1, pager.getCurrentItem());
        click(main.findViewById(R.id.rbMine));
        assertEquals(2, pager.getCurrentItem());
        click(main.findViewById(R.id.rbHome));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        // The version check answers asynchronously, so the test polls until the update dialog is
        // showing instead of reading it at once.
        waitFor(() -> shownDialog(VersionUpdateDialog.class, main) != null);
        VersionUpdateDialog dialog = shownDialog(VersionUpdateDialog.class, main);
        // The dialog has to show the first version row's updateContent word for word.
        String notes = server.table("versions").get(0).get("updateContent").getAsString();
        assertEquals(notes, ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());

        // tvRight accepts the update. Robolectric records the started service rather than running
        // it.
        click(dialog.findViewById(R.id.tvRight));
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownService.class.getName(), download.getComponent().getClassName());
        // The saved file name is IKit, then a date in four-two-two digit form, then .apk.
        assertTrue(download.getStringExtra("fileName").matches("IKit\\d{4}-\\d{2}-\\d{2}\\.apk"));
        // A recorded service never runs by itself, so the test builds DownService from that same
        // intent and delivers one start command (flags 0, start id 1) to run the download.
        Robolectric.buildService(DownService.class, download).create().startCommand(0, 1);

        // tvInstall only becomes visible once the download has ended, so the progress text is read
        // after that point.
        waitFor(() -> dialog.findViewById(R.id.tvInstall).getVisibility() == View.VISIBLE);
        assertEquals("100%", ((TextView) dialog.findViewById(R.id.tvProgress)).getText().toString());
        File apk = new File(FileUtils.getDownloadPath(app, "apk"), download.getStringExtra("fileName"));
        // The downloaded file sits in the app's apk download directory under the intent's
        // fileName, and its bytes must equal the fixture's package.
        assertArrayEquals(server.file("ikit-1.1.0.apk"), Files.readAllBytes(apk.toPath()));
        // When the download finishes, the installer is opened through a VIEW intent that carries
        // the APK MIME type.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void forcedUpdateCanOnlyBeTakenOrLeaveTheApp() {
        // Setting isForce to 1 on the first version row turns the offered update into a forced
        // one.
        server.table("versions").get(0).addProperty("isForce", 1);
        try {
            UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
            waitFor(() -> shownDialog(VersionUpdateDialog.class, main) != null);
            VersionUpdateDialog dialog = shownDialog(VersionUpdateDialog.class, main);
            // A forced update hides the tvLeft choice. tvLoginOut is then the only other way out,
            // and it finishes the activity.
            assertEquals(View.GONE, dialog.findViewById(R.id.tvLeft).getVisibility());
            click(dialog.findViewById(R.id.tvLoginOut));
            assertTrue(main.isFinishing());
        } finally {
            // The version row is shared through the server fixture, so isForce is reset even when
            // an assertion fails, and later tests see an optional update.
            server.table("versions").get(0).addProperty("isForce", 0);
        }
    }

    @Test
    public void resumingWithoutASessionGoesBackToTheUsersLogin() {
        // The controller is kept so the test can drive pause and resume after setup.
        ActivityController<UserMainActivity> main = Robolectric.buildActivity(UserMainActivity.class).setup();
        // Activities started during setup are cleared, so the next recorded start can only be the
        // one the session check makes.
        shadowOf(app).clearNextStartedActivities();
        SessionManager.getInstance().clearUser();
        // Pausing and then resuming runs the activity's resume-time session check without a user.
        main.pause().resume();
        assertTrue(main.get().isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 tells a missing type extra apart from the expected 0.
        assertEquals(0, next.getIntExtra("type", -1));
    }
}
