/*
 * Checks the presenter's isRecordComplete rule by rule. Each case starts from a fresh record built
 * by Records.complete, blanks or changes one field, and asserts the verdict, so one assertion pins
 * one requirement. The cases compare types 1, 2 and 3 to show which sections each type needs, and
 * they probe the basic information, the check results and the readings.
 */
package com.melbemex.ikit.checker.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melbemex.ikit.checker.home.model.CheckerNewRecordBean;
import com.melbemex.ikit.checker.home.ui.CheckerDetectorFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CheckerPresenter;

/**
 * When a detector's verification record counts as complete (the detector card's status and the
 * order's submit check rest on it).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckerRecordRulesTest {
    /**
     * The fragment is never attached, and only isRecordComplete is called on the presenter. JUnit
     * builds a new test instance, and so a new presenter, for each test method.
     */
    private final CheckerPresenter presenter = new CheckerPresenter(new CheckerDetectorFragment());

    @Test
    public void eachTypeNeedsItsOwnSections() {
        // A record with every field filled passes for first verification (1) and for subsequent
        // verification (2).
        assertTrue(presenter.isRecordComplete(Records.complete(1)));
        assertTrue(presenter.isRecordComplete(Records.complete(2)));

        // The in-use check has no repeatability; the other types need it.
        CheckerNewRecordBean inUse = Records.complete(3);
        // Blanking one repeatability reading still passes for type 3. The same gap in type 2 fails
        // just below, so the repeatability rule depends on the type.
        inUse.getErrorAndTime().getAppRepeatability().setIndicationSix(null);
        assertTrue(presenter.isRecordComplete(inUse));
        CheckerNewRecordBean subsequent = Records.complete(2);
        subsequent.getErrorAndTime().getAppRepeatability().setIndicationSix(null);
        assertFalse(presenter.isRecordComplete(subsequent));

        // Only the first verification needs the insulation resistance and the drift readings.
        CheckerNewRecordBean first = Records.complete(1);
        // Type 1 fails on an empty insulation resistance.
        first.getAppResult().setInsulationResistance("");
        assertFalse(presenter.isRecordComplete(first));
        // Rebuilt, so that only the missing drift reading is under test.
        first = Records.complete(1);
        first.getErrorAndTime().getAppMileageDrift().setIndicationSeven("");
        assertFalse(presenter.isRecordComplete(first));
        // Type 2 passes with both the insulation resistance and a zero-drift reading empty.
        CheckerNewRecordBean noDrift = Records.complete(2);
        noDrift.getAppResult().setInsulationResistance("");
        noDrift.getErrorAndTime().getAppZeroWander().setIndicationOne("");
        assertTrue(presenter.isRecordComplete(noDrift));
    }

    @Test
    public void basicInformationMustBeChosenAndInRange() {
        // A null record counts as incomplete; it does not throw.
        assertFalse(presenter.isRecordComplete(null));

        CheckerNewRecordBean record = Records.complete(2);
        // The range's lower end is bounded: a lower end of 12 fails, while 3 passes on the same
        // record.
        record.getAppBasicInformation().setMileage("12~100 %LEL");
        assertFalse(presenter.isRecordComplete(record));
        record.getAppBasicInformation().setMileage("3~100 %LEL");
        assertTrue(presenter.isRecordComplete(record));

        // The record is reused from the passing range case, so only the humidity gap makes it
        // fail.
        record.getAppBasicInformation().setHumidity("");
        assertFalse(presenter.isRecordComplete(record));

        record = Records.complete(2);
        // A sampling equipment of 0 counts as not chosen. Records.complete sets it to 1.
        record.getAppBasicInformation().setSamplingEquipment(0);
        assertFalse(presenter.isRecordComplete(record));
    }

    @Test
    public void everyResultAndReadingIsRequired() {
        CheckerNewRecordBean record = Records.complete(2);
        // A warning function of -1 counts as unset. Records.complete sets it to 0, which passes.
        record.getAppResult().setWarningFunction(-1);
        assertFalse(presenter.isRecordComplete(record));

        record = Records.complete(2);
        record.getAppResult().getAppWarningFunction().setIndicationThree("");
        assertFalse(presenter.isRecordComplete(record));

        // The six-point test has exactly the 10, 40 and 60 rows.
        record = Records.complete(2);
        // Removing index 2, the 60 row, leaves only the 10 and 40 rows, and the record fails.
        record.getErrorAndTime().getAppSixDataResults().remove(2);
        assertFalse(presenter.isRecordComplete(record));
        record = Records.complete(2);
        // A single null reading in the 40 row is enough to fail.
        record.getErrorAndTime().getAppSixDataResults().get(1).setIndicationTwo(null);
        assertFalse(presenter.isRecordComplete(record));

        record = Records.complete(2);
        // The response time needs all three readings.
        record.getErrorAndTime().getAppResponseTime().setIndicationOne("");
        assertFalse(presenter.isRecordComplete(record));
    }
}
