/*
 * Plain data for an alarm device model: class and model ids, model name, manufacturer, remark,
 * search name and a threshold. Unlike most of the beans beside it, it does not implement
 * Serializable.
 */
package com.melbemex.ikit.checker.home.model;

/**
 * 检定模块-报警设备型号的数据
 */
public class CheckerAlarmModelBean {

    /**
     * Integer fields stay null when no value was set. Unboxing a null one into an int throws
     * NullPointerException.
     */
    private Integer classId;
    private Integer devModelId;
    private String devModelName;
    private String manufacture;
    private String remark;
    private String searchName;
    /**
     * The threshold is a whole Integer, so it cannot hold a fractional value.
     */
    private Integer thresholdValue;

    public Integer getClassId() {
        return classId;
    }

    public Integer getDevModelId() {
        return devModelId;
    }

    public String getDevModelName() {
        return devModelName;
    }

    public String getManufacture() {
        return manufacture;
    }

    public String getRemark() {
        return remark;
    }

    public String getSearchName() {
        return searchName;
    }

    public Integer getThresholdValue() {
        return thresholdValue;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }

    public void setDevModelId(Integer devModelId) {
        this.devModelId = devModelId;
    }

    public void setDevModelName(String devModelName) {
        this.devModelName = devModelName;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public void setThresholdValue(Integer thresholdValue) {
        this.thresholdValue = thresholdValue;
    }
}
