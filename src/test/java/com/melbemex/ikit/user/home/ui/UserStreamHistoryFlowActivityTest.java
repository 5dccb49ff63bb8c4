/*
 * A Robolectric test opens the history flow screen for device 1005. It checks the month's total
 * against a sum computed from the fixture's plan records. Every load shows a dialog, and
 * awaitLoaded waits for that dialog to close before reading the screen. The test then pages
 * forward, which is refused at the current month with a toast, and backward one month.
 */
package com.melbemex.ikit.user.home.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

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

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 历史流量: the month's total comes from the meter's plan records, and the months page back but
 * never past the current one.
 */
@RunWith(RobolectricTestRunner.class)
public class UserStreamHistoryFlowActivityTest extends ServerTest {
    private static void awaitLoaded() {
        // Waits until a dialog has been shown and then hidden. Before the first dialog there is
        // none, and the null check keeps the wait going.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    private static String text(UserStreamHistoryFlowActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void monthTotalAndPaging() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserStreamHistoryFlowActivity.class);
        intent.putExtra("id", "1005");
        UserStreamHistoryFlowActivity activity =
                Robolectric.buildActivity(UserStreamHistoryFlowActivity.class, intent).setup().get();
        awaitLoaded();

        Calendar now = Calendar.getInstance();
        // The yyyy-MM prefix picks the current month's records out of the dated rows.
        String month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(now.getTime());
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject record : server.table("planRecords")) {
            if ("1005".equals(record.get("deviceId").getAsString()) && record.get("date").getAsString().startsWith(month)) {
                // BigDecimal keeps the sum of decimal strings exact; only the result is turned
                // into a double for the 0.001 comparison.
                total = total.add(record.get("actualValue").getAsBigDecimal());
            }
        }
        assertEquals(total.doubleValue(), Double.parseDouble(text(activity, R.id.tvTotalSize)), 0.001);

        // The year and month texts read together give yyyy年MM月, so the check does not depend on
        // how the text is split between the two views.
        String current = new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(now.getTime());
        assertEquals(current, text(activity, R.id.tvYear) + text(activity, R.id.tvMon));
        // Paging past the current month still loads but keeps the same month, and a toast says
        // that month has not arrived.
        click(activity.findViewById(R.id.ivNext));
        awaitLoaded();
        assertEquals(current, text(activity, R.id.tvYear) + text(activity, R.id.tvMon));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("还未到来"));

        // Calendar carries the year over, so January moves back to December of the previous year.
        now.add(Calendar.MONTH, -1);
        click(activity.findViewById(R.id.ivOld));
        awaitLoaded();
        assertEquals(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(now.getTime()),
                text(activity, R.id.tvYear) + text(activity, R.id.tvMon));
    }
}
