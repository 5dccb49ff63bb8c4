/*
 * Mutable set of filter parameters for a device list query: address, device name and type,
 * location, serial number, a start and end value, user identifiers, and page and size values.
 * Numeric fields are Integer wrappers, so any filter left unset stays null and can be told apart
 * from an explicit 0. Setters store values unchecked, and no defaults are applied.
 */
package com.melbemex.ikit.user.home.model;

/**
 * description: 设备过滤参数
 */
public class UserDevListBean {

    /**
     * address :
     * deviceName :
     * deviceType :
     * deviceTypeName :
     * location :
     * page :
     * serialno :
     * size : 10
     * theEnd :
     * theStart :
     * userId :
     * userPhone :
     */

    private String address;
    private String deviceName;
    /**
     * Integer, so a caller unboxing getDeviceType into an int must first check for null.
     */
    private Integer deviceType;
    private String deviceTypeName;
    private String location;
    private Integer page;
    private String serialno;
    /**
     * Starts null, not the 10 shown in the sample above; a caller wanting that value must call
     * setSize(10).
     */
    private Integer size;
    /**
     * theStart and theEnd are plain strings; neither their format nor their order relative to each
     * other is checked here.
     */
    private String theEnd;
    private String theStart;
    private String userId;
    private String userPhone;

    public String getAddress() {
        return address;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public String getLocation() {
        return location;
    }

    public Integer getPage() {
        return page;
    }

    public String getSerialno() {
        return serialno;
    }

    public Integer getSize() {
        return size;
    }

    public String getTheEnd() {
        return theEnd;
    }

    public String getTheStart() {
        return theStart;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTheEnd(String theEnd) {
        this.theEnd = theEnd;
    }

    public void setTheStart(String theStart) {
        this.theStart = theStart;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
