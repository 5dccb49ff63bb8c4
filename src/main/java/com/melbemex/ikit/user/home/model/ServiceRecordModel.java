/*
 * Read-only holder of a device's name and number; nothing in the class sets them.
 */
package com.melbemex.ikit.user.home.model;

public class ServiceRecordModel {
    private String deviceName;
    private String deviceNumber;

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }
}
