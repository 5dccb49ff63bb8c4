/*
 * Read-only holder filled from outside: every field has a getter and none has a setter.
 * UserDevDetailModel reuses its nested AddressDTO for the address.
 */
package com.melbemex.ikit.user.home.model;

/**
 * A device as the server describes it when it is looked up by number.
 */
public class UserQueryDetailModel {
    /**
     * An int, so a missing device type reads as 0.
     */
    private int deviceType;
    private String devName;
    /**
     * Never set in this class, so getAddress can return null, and a caller should check it before
     * calling getLocation.
     */
    private AddressDTO address;
    private String manufacture;
    private String manufactureTime;
    private String devModelId;
    private String devModelName;
    private String parentId;
    private String parentNo;
    private String serialno;
    private String devId;

    public int getDeviceType() {
        return deviceType;
    }

    public String getDevName() {
        return devName;
    }

    public AddressDTO getAddress() {
        return address;
    }

    public String getManufacture() {
        return manufacture;
    }

    public String getManufactureTime() {
        return manufactureTime;
    }

    public String getDevModelId() {
        return devModelId;
    }

    public String getDevModelName() {
        return devModelName;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentNo() {
        return parentNo;
    }

    public String getSerialno() {
        return serialno;
    }

    public String getDevId() {
        return devId;
    }

    /**
     * Static nested, so it can be built without an enclosing UserQueryDetailModel; it carries only
     * the location string.
     */
    public static class AddressDTO {
        private String location;

        public String getLocation() {
            return location;
        }
    }
}
