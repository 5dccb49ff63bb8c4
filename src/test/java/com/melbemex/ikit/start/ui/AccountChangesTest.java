/*
 * Runs two SMS-confirmed account changes against the server from ServerTest, reading the codes it
 * sent through server.lastSmsCode and its rows through server.table. The phone change gets a code
 * on the old number only. A wrong code leaves the account as it is, and the right one moves it to
 * the new number and returns to the login of the stored role. The cancellation keeps submit
 * disabled until the code is long enough, asks for confirmation in a dialog, deletes the account
 * and ends at the role choice.
 */
package com.melbemex.ikit.start.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.follow;
import static com.melbemex.ikit.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melbemex.ikit.R;
import com.melbemex.ikit.ServerTest;
import com.melbemex.ikit.checker.home.Checker;
import com.melbemex.ikit.user.UserScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DeviceTypeUtil;

/**
 * The account's own changes, each confirmed by an SMS code from the server: a new phone, and the
 * cancellation of the account.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountChangesTest extends ServerTest {
    @Before
    public void setUp() {
        // Clears earlier toasts, so getTextOfLatestToast only sees toasts from the current test.
        ShadowToast.reset();
    }

    @Test
    public void changePhoneWithTheCodeSentToTheOldOne() {
        // the screen sends the person back to the login of the role chosen last
        DeviceTypeUtil.putInt("login_role", 1);
        ChangePhoneActivity.launch(Checker.login());
        ChangePhoneActivity activity = follow(ChangePhoneActivity.class);
        ((EditText) activity.findViewById(R.id.etOldPhone)).setText("13800000002");
        ((EditText) activity.findViewById(R.id.etNewPhone)).setText("13900000022");
        click(activity.findViewById(R.id.tvGetCode));
        waitFor(() -> server.lastSmsCode("13800000002") != null);
        // The code goes to the old phone alone, not to the one being set.
        assertNull(server.lastSmsCode("13900000022"));
        String code = server.lastSmsCode("13800000002");

        // the server refuses a wrong code and the phone stays
        ((EditText) activity.findViewById(R.id.etCode)).setText("000000".equals(code) ? "111111" : "000000");
        // The code typed just above is 000000, or 111111 when the real code happens to be 000000,
        // so it always differs from the one sent.
        click(activity.findViewById(R.id.btnSubmit));
        waitFor(() -> "手机号修改失败".equals(ShadowToast.getTextOfLatestToast()));
        // The account of type "2" is still found under the old number.
        assertEquals("13800000002", account("2", "13800000002").get("phone").getAsString());

        ((EditText) activity.findViewById(R.id.etCode)).setText(code);
        click(activity.findViewById(R.id.btnSubmit));
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.code_change_success), ShadowToast.getTextOfLatestToast());
        // After the right code, the same type of account is found under the new number.
        assertEquals("13900000022", account("2", "13900000022").get("phone").getAsString());
        LoginActivity again = follow(LoginActivity.class);
        // The type extra repeats the login_role of 1 stored at the start of the test.
        assertEquals(1, again.getIntent().getIntExtra("type", -1));
    }

    @Test
    public void cancelTheAccountAfterConfirming() {
        UserScreens.login();
        AccountCancellationActivity.launch(Robolectric.setupActivity(Activity.class));
        AccountCancellationActivity activity = follow(AccountCancellationActivity.class);
        EditText code = activity.findViewById(R.id.etCode);
        ((EditText) activity.findViewById(R.id.etPhone)).setText("13800000001");
        click(activity.findViewById(R.id.tvGetCode));
        waitFor(() -> server.lastSmsCode("13800000001") != null);

        // submit waits for a code of four characters or more
        code.setText("123");
        // Three characters leave the button disabled. The real code, set next, enables it.
        assertFalse(activity.findViewById(R.id.btnSubmit).isEnabled());
        code.setText(server.lastSmsCode("13800000001"));
        assertTrue(activity.findViewById(R.id.btnSubmit).isEnabled());

        click(activity.findViewById(R.id.btnSubmit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // tvRight is the dialog's confirming side, and the cancellation is only sent after it is
        // clicked.
        click(confirm.findViewById(R.id.tvRight));
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.cancellation_success), ShadowToast.getTextOfLatestToast());
        // The account row of type "1" under this phone is gone from the server's table.
        assertNull(find("1", "13800000001"));
        follow(LoginChooseRoleActivity.class);
    }

    /**
     * Like find, but a missing account fails the test with the phone in the message instead of
     * returning null.
     */
    private JsonObject account(String type, String phone) {
        JsonObject a = find(type, phone);
        assertTrue("no account " + phone, a != null);
        return a;
    }

    /**
     * Scans the accounts table in order and returns the first row whose phone and type both match
     * as strings, or null when none does.
     */
    private JsonObject find(String type, String phone) {
        for (JsonObject a : server.table("accounts")) {
            if (phone.equals(a.get("phone").getAsString()) && type.equals(a.get("type").getAsString())) {
                return a;
            }
        }
        return null;
    }
}
