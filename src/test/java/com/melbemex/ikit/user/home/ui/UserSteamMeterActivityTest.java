/*
 * Robolectric tests open the steam meter screen for device 1005 with serial ZQ20230001. The test
 * waits for the first readings, then edits a reading in the fixture and advances the main looper
 * by the 3 s poll interval to see the new total. From the meter screen it follows the history and
 * plan entries. The plan screen sums today's hourly rows and passes the device id and serial on to
 * tomorrow's plan screen.
 */
package com.melbemex.ikit.user.home.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.follow;
import static com.melbemex.ikit.Screens.waitFor;
import static com.melbemex.ikit.user.UserScreens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melbemex.ikit.R;
import com.melbemex.ikit.ServerTest;
import com.melbemex.ikit.user.UserScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * 蒸汽表: the meter's readings, kept fresh while the screen is shown, and today's plan of the
 * meter, from which tomorrow's plan is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSteamMeterActivityTest extends ServerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        UserScreens.login();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * The activity form reads from the window's decor view, so both overloads share one lookup.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void readingsArePolledAndTheDaysPlanLeadsToTomorrows() {
        // The meter screen needs both extras: id selects the device's data and devNo is shown as
        // its number.
        Intent intent = new Intent(app, UserSteamMeterActivity.class).putExtra("id", "1005").putExtra("devNo", "ZQ20230001");
        UserSteamMeterActivity meter = Robolectric.buildActivity(UserSteamMeterActivity.class, intent).setup().get();
        // Readings arrive asynchronously, so the test waits until the fixture's total flow 12580.6
        // is on screen.
        waitFor(() -> "12580.6".equals(text(meter, R.id.tvAllFlow)));
        assertEquals("2.35", text(meter, R.id.tvMomentFlow));
        assertEquals("182.4", text(meter, R.id.tvTemperature));
        assertEquals("0.86", text(meter, R.id.tvPressure));
        assertEquals("ZQ20230001", text(meter, R.id.tvDevNumber));
        assertEquals("LUGB-DN50", text(meter, R.id.tvDevModel));

        // a new total flow on the server shows at the next poll, 3 s on
        for (JsonObject reading : server.table("readings")) {
            // Reading 1184 is the row whose value the screen shows as total flow, so changing it
            // on the server imitates a new meter total.
            if ("1184".equals(reading.get("id").getAsString())) reading.addProperty("value", "12590.1");
        }
        // Advancing the main looper's clock by 3 s fires the delayed poll. The response then lands
        // asynchronously, so it is polled for as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> "12590.1".equals(text(meter, R.id.tvAllFlow)));

        click(meter.findViewById(R.id.rlHistoryFlow));
        Intent history = shadowOf(app).getNextStartedActivity();
        assertEquals(UserStreamHistoryFlowActivity.class.getName(), history.getComponent().getClassName());
        // The history screen is given only the device id, not devNo.
        assertEquals("1005", history.getStringExtra("id"));

        // today's plan: 8:00 planned 2.5 used 2.2, 9:00 planned 3.0 used 0
        click(meter.findViewById(R.id.rlPlan));
        UserStreamPlanActivity plan = follow(UserStreamPlanActivity.class);
        // The totals add up the hourly rows: planned 2.5 + 3.0 = 5.5, used 2.2 + 0 = 2.2.
        waitFor(() -> "5.5".equals(text(plan, R.id.tvAllPlan)));
        assertEquals("2.2", text(plan, R.id.tvAllUser));
        View eight = row(plan.findViewById(R.id.rvData), 0);
        assertEquals("8:00", text(eight, R.id.tvTime));
        assertEquals("2.5", text(eight, R.id.tvPlan));
        assertEquals("2.2", text(eight, R.id.tvUse));

        // Submitting from today's plan opens tomorrow's plan and passes on both extras it
        // received.
        click(plan.findViewById(R.id.btnSubmit));
        Intent tomorrow = shadowOf(app).getNextStartedActivity();
        assertEquals(UserTomorrowPlanActivity.class.getName(), tomorrow.getComponent().getClassName());
        assertEquals("1005", tomorrow.getStringExtra("id"));
        assertEquals("ZQ20230001", tomorrow.getStringExtra("devNo"));
    }
}
