/*
 * Exercises ForgetPwdActivity against the server. An invalid phone only brings a toast and leaves
 * the button ready. A valid one disables the button, shows the 60-second countdown text and makes
 * the server record a code. The reset submits a wrong code and then the real one read back from
 * the server. A fresh login of role 1 with the new password then has to reach the checker main
 * screen.
 */
package com.melbemex.ikit.start.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.follow;
import static com.melbemex.ikit.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.ServerTest;
import com.melbemex.ikit.checker.home.ui.CheckerMainActivity;
import com.melbemex.ikit.common.base.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The forgotten-password screen: its get-code button asks the server for an SMS code only for a
 * valid phone, and then counts down; the reset with that code sets the password the next login
 * takes.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest extends ServerTest {
    @Before
    public void setUp() {
        // Clears earlier toasts, so the toast waits and asserts only see this test's toasts.
        ShadowToast.reset();
    }

    @Test
    public void codeIsRequestedOnlyForAValidPhone() throws Exception {
        ForgetPwdActivity activity = Robolectric.setupActivity(ForgetPwdActivity.class);
        EditText phone = activity.findViewById(R.id.etPhone);
        TextView getCode = activity.findViewById(R.id.tvGetCode);

        phone.setText("1380000000");
        // "1380000000" has ten digits, so it fails the phone rule before any request is made.
        click(getCode);
        assertEquals(activity.getString(R.string.error_phone), ShadowToast.getTextOfLatestToast());
        assertTrue(getCode.isEnabled());
        // The button text is unchanged, so no countdown was started.
        assertEquals("获取验证码", getCode.getText().toString());

        phone.setText("13800000003");
        getCode.performClick();
        assertFalse(getCode.isEnabled());
        // Read right after the tap, the countdown text shows the full 60 seconds.
        assertEquals("60秒后重新获取", getCode.getText().toString());
        waitFor(() -> server.lastSmsCode("13800000003") != null);
        assertNotNull(server.lastSmsCode("13800000003"));
        // The refused ten-digit phone never reached the server.
        assertNull(server.lastSmsCode("1380000000"));

        // a second tap while counting asks for nothing more
        getCode.performClick();
        // A disabled view ignores the tap, so the button stays in its countdown state.
        assertFalse(getCode.isEnabled());
    }

    @Test
    public void resetWithTheSmsCodeThenLogsInWithTheNewPassword() {
        ForgetPwdActivity activity = Robolectric.setupActivity(ForgetPwdActivity.class);
        ((EditText) activity.findViewById(R.id.etPhone)).setText("13800000002");
        click(activity.findViewById(R.id.tvGetCode));
        waitFor(() -> server.lastSmsCode("13800000002") != null);
        String code = server.lastSmsCode("13800000002");
        ((EditText) activity.findViewById(R.id.etPwd)).setText("new12345");
        ((EditText) activity.findViewById(R.id.etRePwd)).setText("new12345");

        // a wrong code is refused by the server and the screen stays
        ((EditText) activity.findViewById(R.id.etCode)).setText("000000".equals(code) ? "111111" : "000000");
        // tvRegister is this screen's submit button, and it sends the phone, code and new
        // password.
        click(activity.findViewById(R.id.tvRegister));
        waitFor(() -> activity.getString(R.string.update_pwd_fail).equals(ShadowToast.getTextOfLatestToast()));
        // A refused code keeps the screen open so the code can be typed again.
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.etCode)).setText(code);
        click(activity.findViewById(R.id.tvRegister));
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.update_pwd_success), ShadowToast.getTextOfLatestToast());

        // Type 1 opens the login for the role whose main screen is CheckerMainActivity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(activity, LoginActivity.class).putExtra("type", 1)).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText("13800000002");
        ((EditText) login.findViewById(R.id.etPwd)).setText("new12345");
        ((CheckBox) login.findViewById(R.id.cbUserService)).setChecked(true);
        click(login.findViewById(R.id.tvLogin));
        waitFor(() -> SessionManager.getInstance().getUser() != null);
        // Reaching the checker main screen with new12345 shows that the server now holds the new
        // password.
        follow(CheckerMainActivity.class);
    }
}
