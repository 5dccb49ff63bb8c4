/*
 * Checks the coder's main screen, which the base class provides as main. The menu grid opens three
 * screens, and a scanned code opens a detail screen chosen by device type or raises a toast. The
 * mine tab opens the account screens and the user-book dialog. Losing the session sends the coder
 * back to login. The update offer starts the download service, reoffers after a failed download,
 * and in the forced case offers leaving the app. Launches are read from the application's queue of
 * started activities through next(), so each check takes the launch that the previous tap
 * produced.
 */
package com.melbemex.ikit.coder.home.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.idle;
import static com.melbemex.ikit.Screens.shownDialog;
import static com.melbemex.ikit.Screens.waitFor;
import static com.melbemex.ikit.checker.home.Checker.fragment;
import static com.melbemex.ikit.checker.home.Checker.rows;
import static com.melbemex.ikit.checker.home.Checker.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.melbemex.ikit.R;
import com.melbemex.ikit.coder.home.CoderTest;
import com.melbemex.ikit.coder.mine.ui.CodeMineFragment;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.start.ui.ChangePhoneActivity;
import com.melbemex.ikit.start.ui.LoginActivity;
import com.melbemex.ikit.start.ui.UserPrivateActivity;
import com.melbemex.ikit.start.ui.VersionActivity;
import com.melbemex.ikit.user.home.model.DownModel;
import com.melbemex.ikit.user.home.service.DownService;
import com.melbemex.ikit.user.mine.ui.UserEditInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.VersionUpdateDialog;

/**
 * The coder's main screen: the menu grid and the home scan that opens a device, the mine tab,
 * and the update offer.
 */
public class CoderMainActivityTest extends CoderTest {
    /**
     * The application object records every activity and service started during the test.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * getNextStartedActivity removes the intent it returns and gives null when nothing was
     * started, so each call checks a single launch.
     */
    private Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void theMenuOpensTheCoderScreensAndAScannedCodeItsDevice() {
        CodeMenuHomeFragment home = fragment(main.getSupportFragmentManager(), CodeMenuHomeFragment.class);
        RecyclerView menu = home.getView().findViewById(R.id.rvMenu);
        // The menu has three entries, in the same order as the screens array below.
        assertEquals(3, rows(menu));
        Class<?>[] screens = {CodeDevInstallActivity.class, CodeUserListActivity.class, CodeManageUserActivity.class};
        for (int i = 0; i < screens.length; i++) {
            tapRow(menu, i);
            // Each tap is checked right after it happens, so a missing launch fails at its own
            // entry instead of shifting the ones after it.
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }

        View scanner = home.getView().findViewById(R.id.llScan);
        scan(main, scanner, "BK20230001");
        // The scan leads to a server lookup before any launch; peek waits for the launch without
        // taking it off the queue.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent control = next();
        assertEquals(CodeManageControlDetailActivity.class.getName(), control.getComponent().getClassName());
        assertEquals("10196", control.getStringExtra("devTypeId"));
        // The controller's detail receives its type id and the scanned unique id.
        assertEquals("BK20230001", control.getStringExtra("onlyId"));

        scan(main, scanner, "BT20230001");
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent detector = next();
        assertEquals(CodeManageDetectorDetailActivity.class.getName(), detector.getComponent().getClassName());
        // The detector's detail receives its type id and type name instead.
        assertEquals("10168", detector.getStringExtra("devTypeId"));
        assertEquals("探测器", detector.getStringExtra("typeName"));

        scan(main, scanner, "ZQ20230001");
        // A code of another kind is refused at once with a toast, so no wait is needed here.
        assertEquals("暂时只支持扫描控制器和报警探测器", ShadowToast.getTextOfLatestToast());
        // a number no device has
        scan(main, scanner, "BK20990001");
        // An unknown number is reported only after the lookup fails, and nothing is launched.
        waitFor(() -> "未查询到设备信息".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next());
    }

    @Test
    public void theMineTabShowsTheCoderAndOpensTheAccountScreens() {
        RadioGroup bar = main.findViewById(R.id.rgBottom);
        // The bar's second child is the mine tab, which moves the pager to page 1.
        click(bar.getChildAt(1));
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.vpPager)).getCurrentItem());
        View mine = fragment(main.getSupportFragmentManager(), CodeMineFragment.class).getView();
        // The mine page shows the name of the coder who is logged in.
        assertEquals("王赋码", text(mine, R.id.tvUserName));

        // rows and screens are paired by index: each click must launch the class at the same
        // position.
        int[] rows = {R.id.rlCard, R.id.llChangePhone, R.id.llUserPrivate, R.id.llVersion};
        Class<?>[] screens = {UserEditInfoActivity.class, ChangePhoneActivity.class, UserPrivateActivity.class, VersionActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(mine.findViewById(rows[i]));
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
        // the head image opens the gallery (which takes no tap within 600 ms of the clock's start)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(mine.findViewById(R.id.ivHead));
        assertEquals(PictureSelectorSupporterActivity.class.getName(), next().getComponent().getClassName());

        click(mine.findViewById(R.id.llUserBook));
        // shownDialog finds the user-book dialog that the screen shows, and its right-hand button
        // closes it.
        Dialog book = shownDialog(Dialog.class, main);
        assertTrue(book.isShowing());
        click(book.findViewById(R.id.tvRight));
        assertFalse(book.isShowing());

        // a session lost while the screen is away sends the coder back to the coder's login
        SessionManager.getInstance().clearUser();
        // The pause and resume run the screen's resume path with no user saved, so the screen
        // finishes and starts login with a type extra of 2.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertTrue(main.isFinishing());
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2, login.getIntExtra("type", -1));

        // and so does opening the screen without a session user
        CoderMainActivity opened = Robolectric.setupActivity(CoderMainActivity.class);
        // A screen opened without a session user finishes during setup and starts login.
        assertTrue(opened.isFinishing());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * Returns the update dialog that the screen shows, or null when there is none yet, which is
     * why the callers poll it against null.
     */
    private static VersionUpdateDialog updateDialog(CoderMainActivity screen) {
        return shownDialog(VersionUpdateDialog.class, screen);
    }

    @Test
    public void aNewerVersionIsOfferedAndAFailedDownloadOfferedAgain() {
        // The offer appears once the version check made at startup has answered.
        waitFor(() -> updateDialog(main) != null);
        VersionUpdateDialog offer = updateDialog(main);
        // The right-hand button starts DownService, and the file name is IKit followed by a
        // four-two-two digit stamp.
        click(offer.findViewById(R.id.tvRight));
        Intent download = shadowOf(app()).getNextStartedService();
        assertEquals(DownService.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getStringExtra("fileName").matches("IKit\\d{4}-\\d{2}-\\d{2}\\.apk"));

        // Builds the broadcast that the service sends, here reporting failure at 40 percent.
        DownModel model = new DownModel();
        model.setProgress(40);
        app().sendBroadcast(new Intent("down_service_action").putExtra("model", model).putExtra("success", false));
        // Lets the receiver run on the main looper before the toast is checked.
        idle();
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertFalse(offer.isShowing());
        // A failure stops the service, closes the old offer and brings up a new dialog instance,
        // not the same one shown again.
        assertEquals(DownService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        waitFor(() -> updateDialog(main) != null);
        assertNotSame(offer, updateDialog(main));

        // a forced update offers leaving the app instead of cancelling
        server.table("versions").get(0).addProperty("isForce", 1);
        try {
            // login from the base class opens a new main screen, which reads the changed version
            // row.
            CoderMainActivity forced = login();
            waitFor(() -> updateDialog(forced) != null);
            // A forced offer hides the cancel button, and its leave button finishes the screen.
            assertEquals(View.GONE, updateDialog(forced).findViewById(R.id.tvLeft).getVisibility());
            click(updateDialog(forced).findViewById(R.id.tvLoginOut));
            assertTrue(forced.isFinishing());
        } finally {
            server.table("versions").get(0).addProperty("isForce", 0);
        }
    }
}
