/*
 * Drives launch and login through the real screens against the server from ServerTest.
 * StartActivity goes to the privacy screen on a first start, to the role choice without a session,
 * and to the last role's main screen with one. loginAs goes from the role choice through the login
 * form to the role's main screen, and checks the session, the stored role and that the password is
 * not saved. The other tests cover login errors in the order the form checks them, a main screen
 * opened without a session, and logout from each role's last tab.
 */
package com.melbemex.ikit.start.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.follow;
import static com.melbemex.ikit.Screens.idle;
import static com.melbemex.ikit.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.melbemex.ikit.R;
import com.melbemex.ikit.ServerTest;
import com.melbemex.ikit.checker.home.ui.CheckerMainActivity;
import com.melbemex.ikit.coder.home.ui.CoderMainActivity;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.user.home.ui.UserMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import unnamed.DeviceTypeUtil;
import unnamed.SPUtils;

/**
 * The launch and login jobs, from the launcher activity against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchAndLoginTest extends ServerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears earlier toasts, so toast waits and asserts only see this test's toasts.
        ShadowToast.reset();
    }

    @Test
    public void firstStartShowsPrivacyThenRoleChoice() {
        Robolectric.buildActivity(StartActivity.class).setup();
        Activity privacy = follow(PrivateStartActivity.class);

        click(privacy.findViewById(R.id.btnAgree));
        // Agreeing stores IS_FIRST as false, so the next start skips the privacy screen.
        assertFalse(SPUtils.getBoolean("IS_FIRST", true));
        follow(LoginChooseRoleActivity.class);

        // a later start without a session goes straight to the role choice
        Robolectric.buildActivity(StartActivity.class).setup();
        follow(LoginChooseRoleActivity.class);

        Activity second = Robolectric.buildActivity(PrivateStartActivity.class).setup().get();
        // Refusing on a separate privacy screen finishes it.
        click(second.findViewById(R.id.btnNo));
        assertTrue(second.isFinishing());
    }

    @Test
    public void eachRoleLogsInToItsMainScreenWithItsTabs() {
        // Roles 0, 1 and 2 reach main screens with 3, 2 and 2 tabs.
        assertEquals(3, loginAs(0, "13800000001").vpPager.getAdapter().getItemCount());
        assertEquals(2, loginAs(1, "13800000002").vpPager.getAdapter().getItemCount());
        assertEquals(2, loginAs(2, "13800000003").vpPager.getAdapter().getItemCount());
        // The session holds the token the server issued last, which belongs to the role-2 login
        // just made.
        assertEquals(server.lastToken(), SessionManager.getInstance().getUser().getToken());

        // a later start with the session goes to the last role's main screen
        DeviceTypeUtil.putBoolean("IS_FIRST", false);
        // With a session and role 2 stored last, the start goes straight to the coder main screen.
        Robolectric.buildActivity(StartActivity.class).setup();
        follow(CoderMainActivity.class);
    }

    @Test
    public void loginErrorsAreShown() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("type", 1)).setup().get();
        EditText phone = login.findViewById(R.id.etPhone);
        EditText pwd = login.findViewById(R.id.etPwd);
        CheckBox agree = login.findViewById(R.id.cbUserService);
        TextView tvLogin = login.findViewById(R.id.tvLogin);

        phone.setText("");
        // The form checks the phone first, then the password, then the agreement box, and only
        // then calls the server.
        click(tvLogin);
        assertEquals(login.getString(R.string.login_hint_user), ShadowToast.getTextOfLatestToast());
        phone.setText("13800000002");
        pwd.setText("");
        click(tvLogin);
        assertEquals(login.getString(R.string.login_hint_pwd), ShadowToast.getTextOfLatestToast());
        pwd.setText("wrong");
        agree.setChecked(false);
        click(tvLogin);
        assertEquals("请阅读并勾选用户协议和隐私政策", ShadowToast.getTextOfLatestToast());

        agree.setChecked(true);
        // Reset so the wait below only ends on the toast from the server's refusal.
        ShadowToast.reset();
        click(tvLogin);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("密码"));
        // A refused login leaves no session behind.
        assertNull(SessionManager.getInstance().getUser());

        // an account under review gets the audit dialog
        phone.setText("13800000004");
        pwd.setText("123456");
        // This account exists with the right password, but its login ends in the audit dialog
        // instead of a main screen.
        click(tvLogin);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)) != null
                && "审核中...".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText()));
        // No activity starts for an account under review.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void mainScreenWithoutSessionSendsBackToLogin() {
        SessionManager.getInstance().clearUser();
        // Without a session, the stored role decides which login the main screen sends to.
        DeviceTypeUtil.putInt("login_role", 1);
        Activity main = Robolectric.buildActivity(CheckerMainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login gets the stored role as its type extra.
        assertEquals(1, next.getIntExtra("type", -1));
    }

    @Test
    public void logoutFromEachRolesMineTabClearsTheSession() {
        for (int role = 0; role < 3; role++) {
            // Role r logs in with phone "1380000000" + (r + 1), that is 13800000001 to
            // 13800000003.
            MainScreen main = loginAs(role, "1380000000" + (role + 1));
            // Jumps to the last tab, which holds the logout button. Passing false skips the smooth
            // scroll, so the tab switch is immediate.
            main.vpPager.setCurrentItem(main.vpPager.getAdapter().getItemCount() - 1, false);
            idle();
            click(main.activity.findViewById(R.id.btnLoginOut));
            // the logout dialog, not the version dialog the main screen may show after it
            Dialog dialog = ShadowDialog.getShownDialogs().stream()
                    .filter(d -> d.isShowing() && d.findViewById(R.id.tvSure) != null).reduce((a, b) -> b).get();
            // tvSure confirms the logout, which clears the session and finishes the main screen.
            click(dialog.findViewById(R.id.tvSure));
            assertNull(SessionManager.getInstance().getUser());
            assertTrue(main.activity.isFinishing());

            // Marks the privacy screen as passed, so the start below is routed only by the absent
            // session.
            DeviceTypeUtil.putBoolean("IS_FIRST", false);
            Robolectric.buildActivity(StartActivity.class).setup();
            follow(LoginChooseRoleActivity.class);
        }
    }

    /** A role's main screen reached by logging in from the role choice. */
    static class MainScreen {
        /**
         * The main screen reached by loginAs.
         */
        Activity activity;
        /**
         * The tab pager of that main screen, used to count tabs and to switch to the last one.
         */
        ViewPager2 vpPager;
    }

    /**
     * The role index picks both the button on the role choice and the expected main activity: 0
     * UserMainActivity, 1 CheckerMainActivity, 2 CoderMainActivity. Every account logs in with
     * password 123456.
     */
    private MainScreen loginAs(int role, String phone) {
        LoginChooseRoleActivity choose = Robolectric.setupActivity(LoginChooseRoleActivity.class);
        int[] buttons = {R.id.tvUserLogin, R.id.tvCheckerLogin, R.id.tvProjectLogin};
        click(choose.findViewById(buttons[role]));
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.etPwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cbUserService)).setChecked(true);
        click(login.findViewById(R.id.tvLogin));
        // peek only waits for the main screen's start and leaves it queued for follow to take.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        List<Class<? extends Activity>> mains =
                Arrays.asList(UserMainActivity.class, CheckerMainActivity.class, CoderMainActivity.class);
        MainScreen main = new MainScreen();
        main.activity = follow(mains.get(role));
        assertNotNull(SessionManager.getInstance().getUser());
        // The chosen role is stored under login_role, which later starts and logins read.
        assertEquals(role, DeviceTypeUtil.getInt("login_role", -1));
        // the password is not kept on the device
        assertFalse(app.getSharedPreferences("ikit_prefs", Context.MODE_PRIVATE).getAll().containsValue("123456"));
        main.vpPager = main.activity.findViewById(R.id.vpPager);
        return main;
    }
}
