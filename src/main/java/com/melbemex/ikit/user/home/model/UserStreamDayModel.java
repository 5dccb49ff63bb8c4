/*
 * Mutable holder of one day's figures: actual and planned values as doubles, device and serial
 * identifiers, plan time and min as text, and a high flag. Accessors only store and return values;
 * nothing compares actual to planned values.
 */
package com.melbemex.ikit.user.home.model;

/**
 * description: 用气日历
 */
public class UserStreamDayModel {

    /**
     * actualValue : 1470
     * deviceId :
     * min :
     * planTime :
     * planValue : 21850
     * serialNo :
     */

    private double actualValue;
    private String deviceId;
    private String min;
    private String planTime;
    private double planValue;
    private String serialNo;
    /**
     * Not among the sample fields above; it defaults to false and changes only through setHigh, so
     * whatever marks a day as high must set it.
     */
    private boolean isHigh;

    public double getActualValue() {
        return actualValue;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMin() {
        return min;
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

    public boolean isHigh() {
        return isHigh;
    }

    public void setActualValue(double actualValue) {
        this.actualValue = actualValue;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setHigh(boolean high) {
        isHigh = high;
    }

    public void setMin(String min) {
        this.min = min;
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
}
