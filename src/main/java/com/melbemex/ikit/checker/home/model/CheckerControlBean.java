/*
 * Carries one control cabinet's site data: id, model, manufacturer, location, communication mode,
 * position, photo addresses, QR code, start number, area and the list of detectors under it.
 * getVoDetectorList creates an empty ArrayList on first access and keeps it, so detectors can be
 * added directly to the returned list. Serializing this bean also serializes voArea and every
 * detector in the list, so those types must be serializable when present.
 */
package com.melbemex.ikit.checker.home.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 检定模块-现场检定-测控柜
 */
public class CheckerControlBean implements Serializable {

    /**
     * Stored as a string and null until set.
     */
    private String id;
    //环境照片存储地址
    private String environmentalPhotosUrl;
    //设备型号
    private String model;
    //测控柜定位
    private String location;
    //厂商
    private String manufacturer;
    //通信方式
    private String communication;
    //测控柜位置
    private int controlPosition;
    //验收时的编号
    private String startNumber;
    //控制器名字
    private String equipmentName;
    //现场地址
    private CheckerLocationBean voArea;
    //安装照片地址
    private String installationPhotosUrl;
    //设备照片地址
    private String controllerPhotosUrl;
    //控制器的区分码
    private String deviceQrCode;
    //其他照片地址
    private String otherPhotoUrl;

    //探测器列表
    private List<CheckerDetectorBean> voDetectorList;

    public String getCommunication() {
        return communication;
    }

    /**
     * controlPosition is a primitive int and reads 0 when never set.
     */
    public int getControlPosition() {
        return controlPosition;
    }

    public String getControllerPhotosUrl() {
        return controllerPhotosUrl;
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

    /**
     * Named otherPhotoUrl here but otherPhotosUrl in CheckerAloneDetectorBean, so code that
     * handles both beans must use the matching accessor.
     */
    public String getOtherPhotoUrl() {
        return otherPhotoUrl;
    }

    public String getStartNumber() {
        return startNumber;
    }

    public CheckerLocationBean getVoArea() {
        return voArea;
    }

    /**
     * The stored list itself is returned, so adding to it changes this bean. For example, calling
     * this on a fresh bean and adding two detectors leaves getVoDetectorList().size() at 2.
     */
    public List<CheckerDetectorBean> getVoDetectorList() {
        if (voDetectorList==null){
            voDetectorList=new ArrayList<>();
        }
        return voDetectorList;
    }

    public void setCommunication(String communication) {
        this.communication = communication;
    }

    public void setControlPosition(int controlPosition) {
        this.controlPosition = controlPosition;
    }

    public void setControllerPhotosUrl(String controllerPhotosUrl) {
        this.controllerPhotosUrl = controllerPhotosUrl;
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

    public void setOtherPhotoUrl(String otherPhotoUrl) {
        this.otherPhotoUrl = otherPhotoUrl;
    }

    public void setStartNumber(String startNumber) {
        this.startNumber = startNumber;
    }

    public void setVoArea(CheckerLocationBean voArea) {
        this.voArea = voArea;
    }

    /**
     * Keeps the given list itself. Passing null makes the next getVoDetectorList call create a new
     * empty list.
     */
    public void setVoDetectorList(List<CheckerDetectorBean> voDetectorList) {
        this.voDetectorList = voDetectorList;
    }
}
