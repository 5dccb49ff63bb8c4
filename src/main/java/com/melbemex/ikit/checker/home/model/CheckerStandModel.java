/*
 * Serializable bean for one standard-device entry: an Integer cylinder id and six text fields,
 * with plain getters and setters and no checks.
 */
package com.melbemex.ikit.checker.home.model;

import java.io.Serializable;

public class CheckerStandModel implements Serializable {

    /**
     * cylinderId : 1
     * deviceName : 1
     * effectiveTime : 1
     * id : 1
     * modelDevice : 1
     * startNumber : 1
     * uncertainValue : 1
     */

    private Integer cylinderId;
    private String deviceName;
    private String effectiveTime;
    private String id;
    private String modelDevice;
    private String startNumber;
    private String uncertainValue;

    public Integer getCylinderId() {
        return cylinderId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public String getId() {
        return id;
    }

    public String getModelDevice() {
        return modelDevice;
    }

    public String getStartNumber() {
        return startNumber;
    }

    public String getUncertainValue() {
        return uncertainValue;
    }

    public void setCylinderId(Integer cylinderId) {
        this.cylinderId = cylinderId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModelDevice(String modelDevice) {
        this.modelDevice = modelDevice;
    }

    public void setStartNumber(String startNumber) {
        this.startNumber = startNumber;
    }

    public void setUncertainValue(String uncertainValue) {
        this.uncertainValue = uncertainValue;
    }
}
