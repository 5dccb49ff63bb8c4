/*
 * A mutable row set through setters, with only plan time and plan value readable back. clone gives
 * a field-by-field copy that can be changed without touching the source row.
 */
package com.melbemex.ikit.user.home.model;

/**
 * One hour of tomorrow's plan for a device: the planned value and the actual value.
 */
public class UserTomorrowModel implements Cloneable {
    private String planTime;
    private String serialNo;
    private int deviceId;
    private double actualValue;
    private double planValue;

    public String getPlanTime() {
        return planTime;
    }

    public double getPlanValue() {
        return planValue;
    }

    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setActualValue(double actualValue) {
        this.actualValue = actualValue;
    }

    public void setPlanValue(double planValue) {
        this.planValue = planValue;
    }

    /**
     * Object.clone copies every field; all of them are primitives or immutable Strings, so the
     * copy shares nothing mutable with its source.
     */
    @Override
    public UserTomorrowModel clone() {
        try {
            return (UserTomorrowModel) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
