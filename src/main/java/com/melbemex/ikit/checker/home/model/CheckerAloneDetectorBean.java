/*
 * Carries one stand-alone detector's site data: model, manufacturer, location, photo addresses, QR
 * code, start number, area and its verification record. getVerification creates an empty record on
 * first access so callers can fill it without a null check. getVerificationCanNull shows whether
 * any record exists yet. Serializing this bean also serializes verification and voArea, so those
 * objects must be serializable whenever they are non-null, or writing fails with
 * NotSerializableException.
 */
package com.melbemex.ikit.checker.home.model;

import java.io.Serializable;

/**
 * 检定模块-现场检定-独立式探测器
 */
public class CheckerAloneDetectorBean implements Serializable {

    //环境照片地址
    private String environmentalPhotosUrl;
    //设备型号
    private String model;
    //定位
    private String location;
    //独立探测器的位置
    private int aloneDetectorPosition;
    //厂商
    private String manufacturer;
    //检定记录状态
    private int checkerState;

    //检定数据
    private CheckerNewRecordBean verification;
    //设备二维码编号
    private String deviceQrCode;
    //验收时的编号
    private String startNumber;
    //探测器种类
    private String equipmentName;
    /**
     * Stored as a string and null until set.
     */
    private String id;
    //现场地址
    private CheckerLocationBean voArea;
    //安装照片地址
    private String installatioPhotosUrl;
    //设备照片地址
    private String equipmentPhotosUrl;
    //其他照片地址
    private String otherPhotosUrl;

    /**
     * A primitive int, so a position that was never set reads 0, not null.
     */
    public int getAloneDetectorPosition() {
        return aloneDetectorPosition;
    }

    /**
     * Also a primitive int that reads 0 when never set, so 0 cannot be told apart from "not set".
     */
    public int getCheckerState() {
        return checkerState;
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

    public String getInstallatioPhotosUrl() {
        return installatioPhotosUrl;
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

    public String getStartNumber() {
        return startNumber;
    }

    /**
     * Creates and stores an empty CheckerNewRecordBean the first time it is called. This changes
     * the bean, and every later call returns that same object, so edits made through it persist.
     */
    public CheckerNewRecordBean getVerification() {
        if (verification==null){
            verification=new CheckerNewRecordBean();
        }
        return verification;
    }

    /**
     * Returns null when no record was set or created, so callers can tell "no verification yet"
     * from an empty record. Any earlier getVerification call makes this non-null.
     */
    public CheckerNewRecordBean getVerificationCanNull() {
        return verification;
    }

    /**
     * May be null. Unlike verification, it is never created on demand.
     */
    public CheckerLocationBean getVoArea() {
        return voArea;
    }

    public void setAloneDetectorPosition(int aloneDetectorPosition) {
        this.aloneDetectorPosition = aloneDetectorPosition;
    }

    public void setCheckerState(int checkerState) {
        this.checkerState = checkerState;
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

    public void setInstallatioPhotosUrl(String installatioPhotosUrl) {
        this.installatioPhotosUrl = installatioPhotosUrl;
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

    public void setStartNumber(String startNumber) {
        this.startNumber = startNumber;
    }

    /**
     * Passing null puts the bean back in the lazy state, so the next getVerification call creates
     * a fresh empty record.
     */
    public void setVerification(CheckerNewRecordBean verification) {
        this.verification = verification;
    }

    public void setVoArea(CheckerLocationBean voArea) {
        this.voArea = voArea;
    }
}
