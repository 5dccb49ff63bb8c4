/*
 * Unit-tests two presenters' date rules under Robolectric, each built with the application
 * context. StreamHistoryPresenter works with month strings in the yyyy年MM月 form: they step back
 * and forward across a year boundary, and a month counts as future only if it comes after the
 * current one. TomorrowPlanPresenter builds one plan record per hour, in a fixed order.
 */
package com.melbemex.ikit.user.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melbemex.ikit.user.home.model.UserTomorrowModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.StreamHistoryPresenter;
import unnamed.TomorrowPlanPresenter;

/**
 * The steam meter's rules: paging the flow history by month, and the hours of tomorrow's plan.
 */
@RunWith(RobolectricTestRunner.class)
public class UserStreamRulesTest {

    @Test
    public void monthsPageAcrossTheYear() {
        StreamHistoryPresenter presenter = new StreamHistoryPresenter(RuntimeEnvironment.getApplication());
        // Stepping back from January gives December of the year before, and forward from December
        // gives January of the next year; the month always keeps two digits.
        assertEquals("2023年12月", presenter.previousMonth("2024年01月"));
        assertEquals("2024年01月", presenter.nextMonth("2023年12月"));
        assertEquals("2024年02月", presenter.previousMonth("2024年03月"));
        assertEquals("2024年04月", presenter.nextMonth("2024年03月"));
    }

    @Test
    public void onlyMonthsAfterTheCurrentOneAreFuture() {
        StreamHistoryPresenter presenter = new StreamHistoryPresenter(RuntimeEnvironment.getApplication());
        // The current month is formatted in the presenter's own pattern, so the checks hold on
        // whatever day the test runs.
        String current = new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(Calendar.getInstance().getTime());
        assertFalse(presenter.isFutureMonth(current));
        assertFalse(presenter.isFutureMonth(presenter.previousMonth(current)));
        assertTrue(presenter.isFutureMonth(presenter.nextMonth(current)));
        assertTrue(presenter.isFutureMonth(presenter.nextMonth(presenter.nextMonth(current))));
    }

    @Test
    public void tomorrowsPlanRunsFromEightToSeven() {
        TomorrowPlanPresenter presenter = new TomorrowPlanPresenter(RuntimeEnvironment.getApplication());
        // The device id and number passed in do not affect the hours checked here; only the order
        // of getPlanTime values is compared.
        List<UserTomorrowModel> records = presenter.buildPlanRecords("1005", "ZQ20230001");

        List<String> hours = new ArrayList<>();
        for (UserTomorrowModel record : records) {
            hours.add(record.getPlanTime());
        }
        // The expected list holds 24 hours, written without leading zeros: 8 through 23, then 0
        // through 7, so the plan day runs from 8 in the morning to 7 the next morning.
        List<String> expected = new ArrayList<>();
        for (int hour = 8; hour < 24; hour++) expected.add(String.valueOf(hour));
        for (int hour = 0; hour < 8; hour++) expected.add(String.valueOf(hour));
        assertEquals(expected, hours);
    }
}
