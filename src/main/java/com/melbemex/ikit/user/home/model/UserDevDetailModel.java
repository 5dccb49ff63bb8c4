/*
 * Write-only holder whose fields mirror UserQueryDetailModel's, plus location and bind type. The
 * address field takes that class's nested AddressDTO type directly, so a looked-up address can be
 * passed over without conversion. Each field is set through its own setter, and none is read back
 * here.
 */
package com.melbemex.ikit.user.home.model;

/**
 * A device the user adds to his list: the looked-up device with the name and location he gives.
 */
public class UserDevDetailModel {
    private String devName;
    /**
     * setAddress stores the given reference, not a copy, so later changes to that AddressDTO
     * object show here too.
     */
    private UserQueryDetailModel.AddressDTO address;
    private String location;
    /**
     * A primitive int, so an unset device type is 0 rather than null, unlike the String fields.
     */
    private int deviceType;
    private String deviceTypeName;
    private String manufacture;
    private String manufactureTime;
    private String devModelId;
    private String devModelName;
    private String parentId;
    private String parentNo;
    private String serialno;
    private String bindType;
    private String devId;

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setAddress(UserQueryDetailModel.AddressDTO address) {
        this.address = address;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public void setManufactureTime(String manufactureTime) {
        this.manufactureTime = manufactureTime;
    }

    public void setDevModelId(String devModelId) {
        this.devModelId = devModelId;
    }

    public void setDevModelName(String devModelName) {
        this.devModelName = devModelName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentNo(String parentNo) {
        this.parentNo = parentNo;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }
}
