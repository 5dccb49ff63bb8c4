/*
 * Holds the details of one terminal as a serializable bean: descriptive text, photo URLs, three
 * int flags, and two nested objects for the area and the latest record. Callers fill it through
 * the setters and read it back through the getters, and the only logic is in how the latest record
 * is read. getVerification creates and stores an empty record when none is set, while
 * getVerificationCanNull returns the field as it stands, so the order of these two calls changes
 * what the second one returns.
 */
package com.melbemex.ikit.checker.home.model;

import java.io.Serializable;

/**
 * Java serialization also writes voArea and verification when they are not null, so their classes
 * must be serializable as well or writing this bean fails.
 */
public class CheckerDetectorBean implements Serializable {
    //终端id
    private String id;
    //终端名称
    private String equipmentName;
    //生产商
    private String manufacturer;
    //型号类型
    private String model;
    //安装位置
    private String location;
    //终端状态
    private  int checkerState;
    //终端二维码
    private String deviceQrCode;
    //项目编号
    private String startNumber;
    //道路编号
    private String roadNumber;
    //局域网预警
    private int detectorPosition;
    //是否控制(声光报警)
    private int controlPosition;
    //安装照片
    private String installationPhotosUrl;
    //终端本身照片
    private String equipmentPhotosUrl;
    //终端环境照片
    private String environmentalPhotosUrl;
    //其他照片
    private String otherPhotosUrl;
    //所在区域
    private CheckerLocationBean voArea;
    //最新记录
    private CheckerNewRecordBean verification;


    /**
     * Returns 0 when the state was never set, since an unset int field defaults to zero; the same
     * holds for the control and detector getters below.
     */
    public int getCheckerState() {
        return checkerState;
    }

    public int getControlPosition() {
        return controlPosition;
    }

    public int getDetectorPosition() {
        return detectorPosition;
    }

    public String getDeviceQrCode() {
        return deviceQrCode;
    }

    public String getEnvironmentalPhotosUrl() {
        return environmentalPhotosUrl;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public String getEquipmentPhotosUrl() {
        return equipmentPhotosUrl;
    }

    public String getId() {
        return id;
    }

    public String getInstallationPhotosUrl() {
        return installationPhotosUrl;
    }

    public String getLocation() {
        return location;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getOtherPhotosUrl() {
        return otherPhotosUrl;
    }

    public String getRoadNumber() {
        return roadNumber;
    }

    public String getStartNumber() {
        return startNumber;
    }

    /**
     * Never returns null: if no record is set, it stores a new empty CheckerNewRecordBean in the
     * field, so later calls return that same object and getVerificationCanNull stops returning
     * null.
     */
    public CheckerNewRecordBean getVerification() {
        if (verification == null) {
            verification = new CheckerNewRecordBean();
        }
        return verification;
    }
    /**
     * Returns the field without creating anything, so callers can tell an absent record from an
     * empty one, but only until getVerification has been called.
     */
    public CheckerNewRecordBean getVerificationCanNull(){
        return verification;
    }

    public CheckerLocationBean getVoArea() {
        return voArea;
    }

    public void setCheckerState(int checkerState) {
        this.checkerState = checkerState;
    }

    public void setControlPosition(int controlPosition) {
        this.controlPosition = controlPosition;
    }

    public void setDetectorPosition(int detectorPosition) {
        this.detectorPosition = detectorPosition;
    }

    public void setDeviceQrCode(String deviceQrCode) {
        this.deviceQrCode = deviceQrCode;
    }

    public void setEnvironmentalPhotosUrl(String environmentalPhotosUrl) {
        this.environmentalPhotosUrl = environmentalPhotosUrl;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public void setEquipmentPhotosUrl(String equipmentPhotosUrl) {
        this.equipmentPhotosUrl = equipmentPhotosUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstallationPhotosUrl(String installationPhotosUrl) {
        this.installationPhotosUrl = installationPhotosUrl;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOtherPhotosUrl(String otherPhotosUrl) {
        this.otherPhotosUrl = otherPhotosUrl;
    }

    public void setRoadNumber(String roadNumber) {
        this.roadNumber = roadNumber;
    }

    public void setStartNumber(String startNumber) {
        this.startNumber = startNumber;
    }

    /**
     * Passing null clears the record, and the next getVerification call then creates a fresh empty
     * one.
     */
    public void setVerification(CheckerNewRecordBean verification) {
        this.verification = verification;
    }

    public void setVoArea(CheckerLocationBean voArea) {
        this.voArea = voArea;
    }
}
