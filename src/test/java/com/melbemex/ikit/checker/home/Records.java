/*
 * Builds verification records with every section filled, the way the four record steps leave them.
 * The rules tests then blank a single field to see which gaps count. Each section is reached
 * through the bean's getters and filled in place, so the method relies on a new bean already
 * holding its nested sections and its empty six-point list.
 */
package com.melbemex.ikit.checker.home;

import com.melbemex.ikit.checker.home.model.CheckerNewRecordBean;

/**
 * Verification records as the four record steps leave them, for the checker tests.
 */
public final class Records {
    /**
     * Holds only static builders, so it is never instantiated.
     */
    private Records() {
    }

    /**
     * A record with every field of the given verification type filled in (1 first verification,
     * 2 subsequent verification, 3 in-use check).
     */
    public static CheckerNewRecordBean complete(int type) {
        // The new bean's getters hand back its nested sections, which the lines below fill in
        // place.
        CheckerNewRecordBean record = new CheckerNewRecordBean();
        CheckerNewRecordBean.AppBasicInformationDTO basic = record.getAppBasicInformation();
        basic.setType(type);
        basic.setMethod(1);
        basic.setSamplingEquipment(1);
        // A lower end of 0 lies inside the range rule that the rules test probes with 3 and 12.
        basic.setMileage("0~100 %LEL");
        basic.setTemperature("20");
        basic.setHumidity("55");

        CheckerNewRecordBean.AppResultDTO result = record.getAppResult();
        // Each check result is set to 0. For the warning function, the rules test treats -1 as
        // unset.
        result.setPowerOnTest(0);
        result.setSignsAndMarks(0);
        result.setAppearanceAndStructure(0);
        result.setWarningFunction(0);
        result.setInsulationResistance("50");
        result.getAppWarningFunction().setIndicationOne("20");
        result.getAppWarningFunction().setIndicationTwo("21");
        result.getAppWarningFunction().setIndicationThree("20");

        CheckerNewRecordBean.ErrorAndTimeDTO times = record.getErrorAndTime();
        // Adds one six-point row for each level, 10, 40 and 60, in that order, with each reading
        // equal to its level. The rules test removes index 2, the 60 row.
        for (String level : new String[]{"10", "40", "60"}) {
            CheckerNewRecordBean.ErrorAndTimeDTO.AppSixDataResultsDTO row =
                    new CheckerNewRecordBean.ErrorAndTimeDTO.AppSixDataResultsDTO(level);
            row.setIndicationOne(level);
            row.setIndicationTwo(level);
            row.setIndicationThree(level);
            times.getAppSixDataResults().add(row);
        }
        times.getAppResponseTime().setIndicationOne("12");
        times.getAppResponseTime().setIndicationTwo("13");
        times.getAppResponseTime().setIndicationThree("12");
        // Repeatability, zero drift and range drift all take the AppMileageDriftDTO type that fill
        // accepts.
        fill(times.getAppRepeatability());
        fill(times.getAppZeroWander());
        fill(times.getAppMileageDrift());
        return record;
    }

    /**
     * Sets all seven indications to "1", as fillDrift does for the seven drift rows on the screen.
     */
    private static void fill(CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO readings) {
        readings.setIndicationOne("1");
        readings.setIndicationTwo("1");
        readings.setIndicationThree("1");
        readings.setIndicationFour("1");
        readings.setIndicationFive("1");
        readings.setIndicationSix("1");
        readings.setIndicationSeven("1");
    }
}
