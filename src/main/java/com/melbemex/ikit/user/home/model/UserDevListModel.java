/*
 * Read-only record of one device in a user's list: type, id, serial number, name, parent number,
 * add time and manufacturer. It implements Serializable, so it can be written with Java
 * serialization. Nothing here sets its fields.
 */
package com.melbemex.ikit.user.home.model;

import java.io.Serializable;

public class UserDevListModel implements Serializable {
    private int deviceType;
    private String deviceId;
    private String serialno;
    private String deviceName;
    private String parentNo;
    private String addTime;
    private String manufacture;

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSerialno() {
        return serialno;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getParentNo() {
        return parentNo;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getManufacture() {
        return manufacture;
    }
}
