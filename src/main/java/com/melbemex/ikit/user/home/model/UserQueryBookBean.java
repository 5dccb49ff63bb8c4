/*
 * Mutable request holder of a device number string and an int device type, which reads 0 until
 * set; setters store values unchecked.
 */
package com.melbemex.ikit.user.home.model;

public class UserQueryBookBean {

    /**
     * devNumber : string
     * deviceType : 0
     */

    private String devNumber;
    private int deviceType;

    public String getDevNumber() {
        return devNumber;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDevNumber(String devNumber) {
        this.devNumber = devNumber;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
