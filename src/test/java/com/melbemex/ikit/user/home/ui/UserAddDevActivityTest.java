/*
 * Tests UserAddDevActivity on top of the ServerTest base, feeding scanned codes in through
 * onScanResult instead of the scanner. scan builds the screen, passes it the code and waits until
 * the device number is filled in or a toast appears, so the caller gets the screen after the
 * lookup has been answered either way. BK and BT codes must fill in the number and model, and any
 * other code only shows a toast. After login, a named device with a position must end up in the
 * server's devices table under the user.
 */
package com.melbemex.ikit.user.home.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melbemex.ikit.R;
import com.melbemex.ikit.ServerTest;
import com.melbemex.ikit.user.UserScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Adding a device: the scanned code's prefix picks the device type the device is looked up with
 * (BK a controller, BT a detector); the device found, once named, is added to the user.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAddDevActivityTest extends ServerTest {
    /** The screen after the scanner handed it the code, once the lookup has been answered. */
    private UserAddDevActivity scan(String code) {
        UserAddDevActivity activity = Robolectric.setupActivity(UserAddDevActivity.class);
        activity.onScanResult(code, 2);
        EditText devNo = activity.findViewById(R.id.etDevNo);
        // Waiting on either outcome lets an unknown code return as soon as its toast shows,
        // instead of waiting for a number that never comes.
        waitFor(() -> devNo.length() > 0 || ShadowToast.getLatestToast() != null);
        return activity;
    }

    private static String text(UserAddDevActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void bkAndBtCodesFindTheirDevices() throws Exception {
        UserAddDevActivity controller = scan("BK20230001");
        assertEquals("BK20230001", text(controller, R.id.etDevNo));
        assertEquals("JB-QB-AEC2301", text(controller, R.id.etModel));

        UserAddDevActivity detector = scan("BT20230001");
        assertEquals("BT20230001", text(detector, R.id.etDevNo));
        assertEquals("JB-TB-AEC2252", text(detector, R.id.etModel));
    }

    @Test
    public void namedDeviceIsAddedToTheUser() throws Exception {
        UserScreens.login();
        UserAddDevActivity activity = scan("BT20230002");
        EditText name = activity.findViewById(R.id.etDevName);
        name.setText("");
        // An empty name is refused before anything is sent, and the field's hint is shown as the
        // toast.
        click(activity.findViewById(R.id.btnSubmit));
        assertEquals(name.getHint().toString(), ShadowToast.getTextOfLatestToast());

        name.setText("后厨探测器");
        ((EditText) activity.findViewById(R.id.etPosition)).setText("后厨东墙");
        click(activity.findViewById(R.id.btnSubmit));
        // The screen finishes on success with result code 111 once the server has stored the
        // device.
        waitFor(activity::isFinishing);
        assertEquals(111, shadowOf(activity).getResultCode());
        // If several rows share the serial number, the last one is kept; with none, device stays
        // null and the next assert fails.
        JsonObject device = null;
        for (JsonObject row : server.table("devices")) {
            if ("BT20230002".equals(row.get("serialno").getAsString())) device = row;
        }
        assertEquals("10001", device.get("userId").getAsString());
        assertEquals("后厨探测器", device.get("devName").getAsString());
        assertEquals("后厨东墙", device.get("location").getAsString());
    }

    @Test
    public void otherCodesAreNotLookedUp() throws Exception {
        UserAddDevActivity activity = scan("QRC0001");
        assertEquals("未知设备类型", ShadowToast.getTextOfLatestToast());
        // For an unknown prefix the number field stays empty, since no lookup is made.
        assertTrue(text(activity, R.id.etDevNo).isEmpty());
    }
}
