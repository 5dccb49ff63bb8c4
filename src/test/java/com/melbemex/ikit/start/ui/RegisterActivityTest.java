/*
 * Drives registration under Robolectric from LoginActivity to CheckerRegisterActivity and back,
 * checking both the screens and the server's accounts table. openLogin sets the role in
 * DeviceTypeUtil and in the intent's type extra before the login screen is built. Role 0 is stored
 * with type 1. Role 1 must pick a company first and is stored with type 2 and status auditing.
 * fillAndSubmit gets an SMS code from the server and submits the form; returnResult then passes
 * the finished screen's result to the login screen by hand. At the end the user reaches
 * UserMainActivity with the server's token, while the checker only sees the audit dialog again.
 */
package com.melbemex.ikit.start.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.follow;
import static com.melbemex.ikit.Screens.idle;
import static com.melbemex.ikit.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melbemex.ikit.R;
import com.melbemex.ikit.ServerTest;
import com.melbemex.ikit.checker.home.Checker;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.wedget.ListPickerDialog;
import com.melbemex.ikit.user.home.ui.UserMainActivity;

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
 * Registering from the login screen: the SMS code from the server, the account stored, the phone
 * handed back to the login screen; a checker picks a company and then waits for the audit.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends ServerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Earlier toasts are cleared, so getTextOfLatestToast only sees toasts from this test.
        ShadowToast.reset();
    }

    @Test
    public void userRegistersAndThenLogsIn() {
        LoginActivity login = openLogin(0);
        CheckerRegisterActivity register = openRegister(login);
        // For role 0 the company row is hidden, so the user flow never asks for one.
        assertEquals(View.GONE, register.findViewById(R.id.llCompany).getVisibility());

        // a phone the server already knows is refused and the screen stays
        fill(register, "13800000001", "123456");
        click(register.findViewById(R.id.tvRegister));
        // waitFor polls until the refusal toast appears, since the answer comes back from the
        // server.
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());

        fillAndSubmit(register, "13900000011");
        // The server stores the account type as a string; a role 0 registration is stored as "1".
        assertEquals("1", account("13900000011").get("type").getAsString());
        returnResult(login, register);
        assertEquals(login.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
        EditText phone = login.findViewById(R.id.etPhone);
        assertEquals("13900000011", phone.getText().toString());

        ((EditText) login.findViewById(R.id.etPwd)).setText("abc12345");
        ((CheckBox) login.findViewById(R.id.cbUserService)).setChecked(true);
        click(login.findViewById(R.id.tvLogin));
        // The login waits for the server's answer before starting the next screen, so the test
        // waits for one to be queued before following it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        follow(UserMainActivity.class);
        // The session token must equal the last token the server issued, so it comes from this
        // login's response.
        assertEquals(server.lastToken(), SessionManager.getInstance().getUser().getToken());
    }

    @Test
    public void checkerPicksACompanyAndWaitsForTheAudit() {
        LoginActivity login = openLogin(1);
        CheckerRegisterActivity register = openRegister(login);
        TextView company = register.findViewById(R.id.tvChooseCompany);

        // nothing is sent without a company
        ((EditText) register.findViewById(R.id.etPhone)).setText("13900000012");
        click(register.findViewById(R.id.tvRegister));
        // The company check runs before any request is sent, so the toast is there at once without
        // waiting.
        assertEquals(register.getString(R.string.register_choose_company), ShadowToast.getTextOfLatestToast());

        // The click is repeated inside the wait because one tap may not open the picker yet; the
        // loop ends once a ListPickerDialog is the latest dialog.
        waitFor(() -> {
            click(company);
            return ShadowDialog.getLatestDialog() instanceof ListPickerDialog;
        });
        Checker.pickShown();
        assertEquals("长沙燃气检测有限公司", company.getText().toString());

        fillAndSubmit(register, "13900000012");
        JsonObject stored = account("13900000012");
        assertEquals("2", stored.get("type").getAsString());
        assertEquals("长沙燃气检测有限公司", stored.get("company").getAsString());
        assertEquals("auditing", stored.get("status").getAsString());
        returnResult(login, register);
        assertTrue(auditDialogShown());
        // The dialog is dismissed so that the later wait only passes when a new audit dialog is
        // showing, not this one.
        ShadowDialog.getLatestDialog().dismiss();

        // logging in before the approval gets the audit dialog again, and no main screen
        ((EditText) login.findViewById(R.id.etPwd)).setText("abc12345");
        ((CheckBox) login.findViewById(R.id.cbUserService)).setChecked(true);
        click(login.findViewById(R.id.tvLogin));
        waitFor(RegisterActivityTest::auditDialogShown);
        // No started activity is queued, so the refused login opened no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private LoginActivity openLogin(int role) {
        // Both the stored role and the type extra are set before setup, so the screen is built
        // with the role already in place.
        DeviceTypeUtil.putInt("login_role", role);
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("type", role)).setup().get();
    }

    private CheckerRegisterActivity openRegister(LoginActivity login) {
        click(login.findViewById(R.id.tvRegister));
        return follow(CheckerRegisterActivity.class);
    }

    /** Asks for the SMS code, types it in with the rest of the form and registers. */
    private void fillAndSubmit(CheckerRegisterActivity register, String phone) {
        ((EditText) register.findViewById(R.id.etPhone)).setText(phone);
        click(register.findViewById(R.id.tvGetCode));
        // the screen's answer, not only the server's state, so that its toast comes before the next
        waitFor(() -> server.lastSmsCode(phone) != null
                && register.getString(R.string.public_get_code_success).equals(ShadowToast.getTextOfLatestToast()));
        // The code typed in is the last one the server recorded for this phone.
        fill(register, phone, server.lastSmsCode(phone));
        click(register.findViewById(R.id.tvRegister));
        waitFor(register::isFinishing);
        // Success finishes the screen with result code 111 and the phone as an extra; returnResult
        // passes both on.
        assertEquals(111, shadowOf(register).getResultCode());
        assertEquals(phone, shadowOf(register).getResultIntent().getStringExtra("phone"));
    }

    private static void fill(CheckerRegisterActivity register, String phone, String code) {
        ((EditText) register.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) register.findViewById(R.id.etCode)).setText(code);
        ((EditText) register.findViewById(R.id.etPwd)).setText("abc12345");
        ((EditText) register.findViewById(R.id.etRePwd)).setText("abc12345");
        ((EditText) register.findViewById(R.id.etName)).setText("王测试");
    }

    private void returnResult(LoginActivity login, CheckerRegisterActivity register) {
        // receiveResult delivers the register screen's code and intent to the login screen as the
        // answer to its request, and idle is called so the login screen's handling settles before
        // the asserts.
        shadowOf(login).receiveResult(new Intent(login, CheckerRegisterActivity.class),
                shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        idle();
    }

    /**
     * Scans the accounts table for the phone; a missing row fails the test with an AssertionError
     * instead of returning null.
     */
    private JsonObject account(String phone) {
        for (JsonObject a : server.table("accounts")) {
            if (phone.equals(a.get("phone").getAsString())) {
                return a;
            }
        }
        throw new AssertionError("no account " + phone);
    }

    private static boolean auditDialogShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog == null ? null : dialog.findViewById(R.id.tvTitle);
        // True only when the latest dialog is showing and its tvTitle reads the auditing text;
        // contentEquals compares the CharSequence without converting it to a String.
        return dialog.isShowing() && title != null && "审核中...".contentEquals(title.getText());
    }
}
