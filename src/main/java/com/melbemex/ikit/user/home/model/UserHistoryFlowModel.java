/*
 * Mutable holder of one flow reading with a device id: actual and planned values as doubles, day
 * and plan time as text, a serial number, and two flags. The booleans default to false and the
 * doubles to 0, so an unset reading cannot be told apart from a real zero.
 */
package com.melbemex.ikit.user.home.model;

/**
 * description:流量model
 */
public class UserHistoryFlowModel {

    /**
     * actualValue : 0
     * day :
     * deviceId : 330000001
     * isOldMon : true
     * planTime :
     * planValue : 0
     * serialNo : EVENT_16
     * today : true
     */

    private double actualValue;
    /**
     * Stored as text; nothing here checks it against planTime or today.
     */
    private String day;
    private String deviceId;
    /**
     * Exposed through isOldMon and setOldMon; the field name carries the is prefix, but the setter
     * does not.
     */
    private boolean isOldMon;
    private String planTime;
    private double planValue;
    private String serialNo;
    private boolean today;

    public double getActualValue() {
        return actualValue;
    }

    public String getDay() {
        return day;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPlanTime() {
        return planTime;
    }

    public double getPlanValue() {
        return planValue;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public boolean isOldMon() {
        return isOldMon;
    }

    public boolean isToday() {
        return today;
    }

    public void setActualValue(double actualValue) {
        this.actualValue = actualValue;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOldMon(boolean oldMon) {
        isOldMon = oldMon;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }

    public void setPlanValue(double planValue) {
        this.planValue = planValue;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setToday(boolean today) {
        this.today = today;
    }
}
