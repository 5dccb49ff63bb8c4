/*
 * Drives a detector's verification record from the new-order screen, with the seed checker logged
 * in against the ServerTest server. A detector card's start button opens
 * CheckerAddRecordNewActivity. The test follows it, fills its four ViewPager2 steps and checks the
 * pager index after each one. Robolectric does not pass one activity's result to another, so the
 * record screen's result intent is handed back to the order screen with receiveResult. The order's
 * detector bean is then read for its state and its saved record. Each test must set record before
 * it calls step or next.
 */
package com.melbemex.ikit.checker.home.ui;

import static com.melbemex.ikit.Screens.click;
import static com.melbemex.ikit.Screens.follow;
import static com.melbemex.ikit.Screens.idle;
import static com.melbemex.ikit.Screens.waitFor;
import static com.melbemex.ikit.checker.home.Checker.READINGS;
import static com.melbemex.ikit.checker.home.Checker.chooseCylinders;
import static com.melbemex.ikit.checker.home.Checker.fillDrift;
import static com.melbemex.ikit.checker.home.Checker.fragment;
import static com.melbemex.ikit.checker.home.Checker.pickShown;
import static com.melbemex.ikit.checker.home.Checker.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.melbemex.ikit.R;
import com.melbemex.ikit.ServerTest;
import com.melbemex.ikit.checker.home.Checker;
import com.melbemex.ikit.checker.home.model.CheckerDetectorBean;
import com.melbemex.ikit.checker.home.model.CheckerNewRecordBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A detector's verification record, filled in over the four steps and handed back to its card.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckerAddRecordNewActivityTest extends ServerTest {
    /**
     * The Robolectric application. Started intents are peeked through its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The record screen under test, used by step and next.
     */
    private CheckerAddRecordNewActivity record;

    @Before
    public void setUp() {
        // Both location permissions are granted before login, so every screen started afterwards
        // finds them held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Login also leaves the main screen running with its update dialog shown. The tests start
        // their own order screen and do not keep the main screen.
        Checker.login();
    }

    /**
     * Returns the root view of the first fragment of the class in the record screen's manager. It
     * fails with an AssertionError when there is none.
     */
    private View step(Class<? extends Fragment> type) {
        return fragment(record.getSupportFragmentManager(), type).getView();
    }

    /**
     * A validation that refuses to advance shows up here as a wrong page index, before later view
     * lookups can fail less clearly.
     */
    private void next(View page, int expected) {
        click(page.findViewById(R.id.btnNextStep));
        assertEquals(expected, ((ViewPager2) record.findViewById(R.id.vpPager)).getCurrentItem());
    }

    @Test
    public void theFourStepsMakeACompleteRecordForTheDetector() {
        // setupActivity runs the order screen through create, start and resume.
        CheckerOrderNewActivity order = Robolectric.setupActivity(CheckerOrderNewActivity.class);
        click(order.findViewById(R.id.btnAddControl));
        CheckerControlFragment control = fragment(order.getSupportFragmentManager(), CheckerControlFragment.class);
        // The detector card sits in the controller fragment's child manager, not in the order's
        // own manager.
        click(control.getView().findViewById(R.id.tvAddDetector));
        CheckerDetectorFragment detector = fragment(control.getChildFragmentManager(), CheckerDetectorFragment.class);
        // The unit field is on the order screen, so it is searched for from the whole window.
        type(order.getWindow().getDecorView(), "雨花区便民食堂", R.id.etSendUnit);
        type(control.getView(), "BK20230001", R.id.etDevNo);
        type(detector.getView(), "BT20230001", R.id.etDevNo);
        click(detector.getView().findViewById(R.id.tvStartCheck));
        // The start intent is peeked, not removed, and kept for the receiveResult call at the end.
        Intent started = shadowOf(app).peekNextStartedActivity();
        record = follow(CheckerAddRecordNewActivity.class);

        // 1: basic information, the type picked first (首次检定 needs every section).
        View one = step(CheckerNewRecordOneFragment.class);
        // Step one shows the unit and detector number typed on the order screen.
        assertEquals("雨花区便民食堂", ((TextView) one.findViewById(R.id.tvUnitName)).getText().toString());
        assertEquals("BT20230001", ((TextView) one.findViewById(R.id.tvOutNo)).getText().toString());
        // The picker is confirmed on the item it opens with, which gives first verification, the
        // type that needs every section.
        click(one.findViewById(R.id.tvCheckerStatus));
        pickShown();
        assertEquals("首次检定", ((TextView) one.findViewById(R.id.tvCheckerStatus)).getText().toString());
        type(one, "0", R.id.etRange);
        type(one, "20", R.id.etTemperature);
        type(one, "55", R.id.etHumidity);
        next(one, 1);

        // 2: a cylinder of standard gas for each concentration, and the measuring standard.
        View two = step(CheckerNewRecordTwoFragment.class);
        // The measuring standard arrives from the server after the step is shown. Waiting for its
        // book number makes sure the cylinder lists can be loaded.
        waitFor(() -> "BZ-2023-001".contentEquals(((TextView) two.findViewById(R.id.tvStandBook)).getText()));
        chooseCylinders(two.findViewById(R.id.rvData));
        next(two, 2);

        // 3: all pass, the alarm values and the insulation resistance.
        View three = step(CheckerNewRecordThreeFragment.class);
        // One tap marks every check of the step as passed.
        click(three.findViewById(R.id.tvAllChange));
        type(three, "20", R.id.etOne, R.id.etTwo, R.id.etThree, R.id.etElectric);
        next(three, 3);

        // 4: the readings; 保存 hands the record back.
        View four = step(CheckerNewRecordFourFragment.class);
        // Puts "10" into all eighteen reading fields listed in READINGS.
        type(four, "10", READINGS);
        fillDrift(four);
        // On the last step the button saves and finishes with result code 123 instead of moving
        // the pager, so next is not used here.
        click(four.findViewById(R.id.btnNextStep));
        assertTrue(record.isFinishing());
        assertEquals(123, shadowOf(record).getResultCode());

        // Hands the record screen's result back to the order screen by hand, then lets the main
        // looper run its handling.
        shadowOf(order).receiveResult(started, 123, shadowOf(record).getResultIntent());
        idle();
        CheckerDetectorBean bean = order.getOrder().getVoControllerList().get(0).getVoDetectorList().get(0);
        // State 2 follows a complete record. The second test shows state 1 after the record screen
        // is left from its menu.
        assertEquals(2, bean.getCheckerState());
        CheckerNewRecordBean saved = bean.getVerification();
        assertEquals(1, saved.getAppBasicInformation().getType());
        assertEquals("0~100 %LEL", saved.getAppBasicInformation().getMileage());
        // One standard is stored for each of the four cylinders chosen in step two.
        assertEquals(4, saved.getAppVerificationStandard().getAppStandardsAndInstallations().size());
        assertEquals("1", saved.getErrorAndTime().getAppMileageDrift().getIndicationSeven());
        // The verifier is the logged-in checker's real name.
        assertEquals("李检定", saved.getErrorAndTime().getVerifier());
    }

    @Test
    public void anIndependentDetectorWithoutAnAddressGetsItsRecordToo() {
        CheckerOrderNewActivity order = Robolectric.setupActivity(CheckerOrderNewActivity.class);
        // The independent detector goes straight into the order's own manager, with no controller
        // around it.
        click(order.findViewById(R.id.btnAddAloneDetector));
        CheckerAloneDetectorFragment detector = fragment(order.getSupportFragmentManager(), CheckerAloneDetectorFragment.class);
        type(order.getWindow().getDecorView(), "雨花区便民食堂", R.id.etSendUnit);
        type(detector.getView(), "BT20230002", R.id.etDevNo);
        click(detector.getView().findViewById(R.id.tvStartCheck));
        Intent started = shadowOf(app).peekNextStartedActivity();
        record = follow(CheckerAddRecordNewActivity.class);

        View one = step(CheckerNewRecordOneFragment.class);
        assertEquals("BT20230002", ((TextView) one.findViewById(R.id.tvOutNo)).getText().toString());
        // No controller above an independent detector.
        assertEquals(View.GONE, one.findViewById(R.id.llControl).getVisibility());
        // The menu leaves the record screen after only step one, and its result is still handed
        // back.
        click(record.findViewById(R.id.tvMenu));
        shadowOf(order).receiveResult(started, 123, shadowOf(record).getResultIntent());
        idle();
        // The record that comes back unfinished leaves the independent detector in state 1.
        assertEquals(1, order.getOrder().getVoIndependentDetectorList().get(0).getCheckerState());
    }
}
