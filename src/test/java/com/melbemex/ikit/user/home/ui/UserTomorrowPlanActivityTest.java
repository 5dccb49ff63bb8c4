/*
 * A Robolectric test opens tomorrow's plan for device 1005 with serial ZQ20230001. It types 3.5
 * into the first hour's field, submits, confirms the dialog and waits for the screen to finish. It
 * then computes tomorrow's date and collects the fixture's plan records for that device and date,
 * keyed by hour. There must be 24 distinct hours, the typed value must be in hour 8, and an
 * untouched hour must hold 0.
 */
package com.melbemex.ikit.user.home.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melbemex.ikit.R;
import com.melbemex.ikit.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 上报明日用汽计划: the plan typed in is saved as tomorrow's hourly records of the meter.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTomorrowPlanActivityTest extends ServerTest {
    @Test
    public void submittedPlanIsTomorrowsRecords() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserTomorrowPlanActivity.class);
        intent.putExtra("id", "1005");
        intent.putExtra("devNo", "ZQ20230001");
        UserTomorrowPlanActivity activity =
                Robolectric.buildActivity(UserTomorrowPlanActivity.class, intent).setup().get();
        // The first row of the list is hour 8, as the stored record for hour 8 shows below.
        RecyclerView rows = activity.findViewById(R.id.rvData);
        ((EditText) rows.getChildAt(0).findViewById(R.id.etContent)).setText("3.5");

        click(activity.findViewById(R.id.btnSubmit));
        // Submitting first asks for confirmation; tvRight confirms it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
        // The screen finishes only after the save succeeds, so waiting for that also waits for the
        // server write.
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        String tomorrow = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                .format(System.currentTimeMillis() + 86400000L);
        Map<String, Double> plan = new HashMap<>();
        for (JsonObject record : server.table("planRecords")) {
            if ("1005".equals(record.get("deviceId").getAsString()) && tomorrow.equals(record.get("date").getAsString())) {
                assertEquals("ZQ20230001", record.get("serialNo").getAsString());
                // Records are keyed by planTime, so a duplicate hour would shrink the map and fail
                // the count of 24.
                plan.put(record.get("planTime").getAsString(), record.get("planValue").getAsDouble());
            }
        }
        assertEquals(24, plan.size());
        assertEquals(3.5, plan.get("8"), 0);
        // Hours left empty are still saved, with the value 0.
        assertEquals(0, plan.get("7"), 0);
    }
}
