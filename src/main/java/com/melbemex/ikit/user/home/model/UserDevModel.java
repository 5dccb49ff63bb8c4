/*
 * Mutable holder of a device type, its display name and a device count, with plain getters and
 * setters.
 */
package com.melbemex.ikit.user.home.model;

/**
 * description: 设备类型
 */
public class UserDevModel {

    /**
     * deviceSum : 4
     * deviceType : 001
     * deviceTypeName : 加气站
     */

    private Integer deviceSum;
    /**
     * Held as an Integer, so a code written with leading zeros, such as the sample 001, keeps only
     * its value, 1.
     */
    private Integer deviceType;
    private String deviceTypeName;

    public Integer getDeviceSum() {
        return deviceSum;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceSum(Integer deviceSum) {
        this.deviceSum = deviceSum;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }
}
