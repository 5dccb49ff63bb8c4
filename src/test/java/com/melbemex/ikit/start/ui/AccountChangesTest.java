package com.melbemex.ikit.start.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.follow;
import static com.melbemex.ikit.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melbemex.ikit.R;
import com.melbemex.ikit.ServerTest;
import com.melbemex.ikit.common.base.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DeviceTypeUtil;

/**
 * The account's own changes, each confirmed by an SMS code from the server: a new phone, and the
 * cancellation of the account.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountChangesTest extends ServerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowToast.reset();
    }

    @Test
    public void changePhoneWithTheCodeSentToTheOldOne() {
        LoginActivity login = login(1, "13800000002");
        ChangePhoneActivity.launch(login);
        ChangePhoneActivity activity = follow(ChangePhoneActivity.class);
        ((EditText) activity.findViewById(R.id.etOldPhone)).setText("13800000002");
        ((EditText) activity.findViewById(R.id.etNewPhone)).setText("13900000022");
        click(activity.findViewById(R.id.tvGetCode));
        waitFor(() -> server.lastSmsCode("13800000002") != null);
        assertNull(server.lastSmsCode("13900000022"));
        String code = server.lastSmsCode("13800000002");

        // the server refuses a wrong code and the phone stays
        ((EditText) activity.findViewById(R.id.etCode)).setText("000000".equals(code) ? "111111" : "000000");
        click(activity.findViewById(R.id.btnSubmit));
        waitFor(() -> "手机号修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800000002", account("2", "13800000002").get("phone").getAsString());

        ((EditText) activity.findViewById(R.id.etCode)).setText(code);
        click(activity.findViewById(R.id.btnSubmit));
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.code_change_success), ShadowToast.getTextOfLatestToast());
        assertEquals("13900000022", account("2", "13900000022").get("phone").getAsString());
        LoginActivity again = follow(LoginActivity.class);
        assertEquals(1, again.getIntent().getIntExtra("type", -1));
    }

    @Test
    public void cancelTheAccountAfterConfirming() {
        LoginActivity login = login(0, "13800000001");
        AccountCancellationActivity.launch(login);
        AccountCancellationActivity activity = follow(AccountCancellationActivity.class);
        EditText code = activity.findViewById(R.id.etCode);
        ((EditText) activity.findViewById(R.id.etPhone)).setText("13800000001");
        click(activity.findViewById(R.id.tvGetCode));
        waitFor(() -> server.lastSmsCode("13800000001") != null);

        // submit waits for a code of four characters or more
        code.setText("123");
        assertFalse(activity.findViewById(R.id.btnSubmit).isEnabled());
        code.setText(server.lastSmsCode("13800000001"));
        assertTrue(activity.findViewById(R.id.btnSubmit).isEnabled());

        click(activity.findViewById(R.id.btnSubmit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        click(confirm.findViewById(R.id.tvRight));
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.cancellation_success), ShadowToast.getTextOfLatestToast());
        assertNull(find("1", "13800000001"));
        follow(LoginChooseRoleActivity.class);
    }

    /** A real login of the seed account, so the session holds the server's token. */
    private LoginActivity login(int role, String phone) {
        DeviceTypeUtil.putInt("login_role", role);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("type", role)).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.etPwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cbUserService)).setChecked(true);
        click(login.findViewById(R.id.tvLogin));
        waitFor(() -> SessionManager.getInstance().getUser() != null);
        // the role's main screen, which these jobs don't need
        assertNotNull(shadowOf(app).getNextStartedActivity());
        return login;
    }

    private JsonObject account(String type, String phone) {
        JsonObject a = find(type, phone);
        assertTrue("no account " + phone, a != null);
        return a;
    }

    private JsonObject find(String type, String phone) {
        for (JsonObject a : server.table("accounts")) {
            if (phone.equals(a.get("phone").getAsString()) && type.equals(a.get("type").getAsString())) {
                return a;
            }
        }
        return null;
    }
}
