/*
 * Checks the day gate on starting a check. The home start button opens the standard gas
 * configuration unless the stored KEY_TODAY_TIME equals today's date, in which case it opens the
 * new-order screen. The configuration screen refuses to finish until a cylinder is chosen for each
 * of its four rows. Once they are all chosen it stores today's date and closes. The session user
 * is stored directly, so the main screen starts without the login flow and its dialogs. startCheck
 * builds a fresh main screen on every call, so each call reads the stored date anew.
 */
package com.melbemex.ikit.checker.home.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.idle;
import static com.melbemex.ikit.checker.home.Checker.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melbemex.ikit.R;
import com.melbemex.ikit.ServerTest;
import com.melbemex.ikit.common.base.SessionManager;
import com.melbemex.ikit.common.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.DateUtils;
import unnamed.DeviceTypeUtil;
import unnamed.JsonUtils;

/**
 * The day's configuration of standard gases: a check starts only once it is made for today.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckerDailyConfigTest extends ServerTest {
    @Before
    public void setUp() {
        // The user is put into the session from JSON, and no login screen runs.
        SessionManager.getInstance().saveUser(JsonUtils.fromJson(
                "{\"userId\":\"10002\",\"realName\":\"李检定\",\"userName\":\"李检定\",\"token\":\"checker-test\"}", User.class));
    }

    /** The screen the home page's "start" button opens. */
    private static String startCheck() {
        // A new main screen on each call, so the home fragment reads the current stored date.
        CheckerMainActivity main = Robolectric.setupActivity(CheckerMainActivity.class);
        idle();
        CheckerHomeNewFragment home = fragment(main.getSupportFragmentManager(), CheckerHomeNewFragment.class);
        click(home.getView().findViewById(R.id.btnCheck));
        // getNextStartedActivity removes the intent it returns, so each call sees only the start
        // from its own tap.
        Intent next = shadowOf(main).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void aCheckStartsOnlyWithTodaysConfiguration() {
        assertEquals(CheckerAirConfigActivity.class.getName(), startCheck());

        // A stored date that is not today still leads to the configuration. The check is equality
        // with today, not whether any date is stored.
        DeviceTypeUtil.put("KEY_TODAY_TIME", "2020-01-01");
        assertEquals(CheckerAirConfigActivity.class.getName(), startCheck());

        DeviceTypeUtil.put("KEY_TODAY_TIME", DateUtils.getToday());
        assertEquals(CheckerOrderNewActivity.class.getName(), startCheck());
    }

    @Test
    public void theConfigurationNeedsACylinderPerConcentration() throws InterruptedException {
        CheckerAirConfigActivity config = Robolectric.setupActivity(CheckerAirConfigActivity.class);
        idle();
        View next = config.findViewById(R.id.btnNextStep);
        // With no cylinder chosen, the toast names the first row, and no date is stored; "" is the
        // default read back.
        click(next);
        assertEquals("请选择0%LEL的气瓶", ShadowToast.getTextOfLatestToast());
        assertEquals("", DeviceTypeUtil.get("KEY_TODAY_TIME", ""));

        RecyclerView rows = config.findViewById(R.id.rvData);
        for (int i = 0; i < 4; i++) {
            // Picks the first cylinder offered for the row, once the cylinder list has arrived.
            for (int tries = 0; ; tries++) {
                // Cleared so that only a toast from this tap is counted. A toast means the
                // cylinder list has not arrived yet.
                ShadowToast.reset();
                click(rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvChooseNo));
                if (ShadowToast.shownToastCount() == 0) {
                    break;
                }
                // Gives up after 300 tries of 10 ms, about three seconds.
                assertTrue(tries < 300);
                Thread.sleep(10);
            }
            // Calls the screen's selection callback with the first item directly, and idle lets
            // the choice show in the row.
            config.onItemSelected(0);
            idle();
        }
        click(next);
        // Once all four rows are filled, the next tap stores today's date and closes the screen.
        assertEquals(DateUtils.getToday(), DeviceTypeUtil.get("KEY_TODAY_TIME", ""));
        assertTrue(config.isFinishing());
    }
}
