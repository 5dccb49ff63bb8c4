/*
 * Holds one gas cylinder's concentration record: cylinder id, title, id, measuring range, start
 * number, validity period, remark and a chosen flag. It can be serialized with Java serialization.
 */
package com.melbemex.ikit.checker.home.model;

import java.io.Serializable;

/**
 * 气瓶浓度的数据
 */
public class CheckerConcentrationModel implements Serializable {

    /**
     * A boxed Integer, so it can be null when unknown, and unboxing a null value throws.
     */
    private Integer cylinderId;//钢瓶的id
    private boolean isChoose;//标识是否选中
    private String effectiveTime;//有效期


    //名称
    private String title;
    /**
     * Kept apart from cylinderId and stored as a String, so the two ids cannot be used in place of
     * each other.
     */
    private String id;
    private String measuringRange;//测量范围
    private String startNumber;//启用编号
    private String remark;//备注

    public Integer getCylinderId() {
        return cylinderId;
    }

    public boolean isChoose() {
        return isChoose;
    }

    /**
     * The validity period is kept as raw text. This class never parses or checks it.
     */
    public String getEffectiveTime() {
        return effectiveTime;
    }

    public String getId() {
        return id;
    }

    public String getMeasuringRange() {
        return measuringRange;
    }

    public String getRemark() {
        return remark;
    }

    public String getStartNumber() {
        return startNumber;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Defaults to false. Callers that mark a selection must set and clear the flag themselves.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setCylinderId(Integer cylinderId) {
        this.cylinderId = cylinderId;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMeasuringRange(String measuringRange) {
        this.measuringRange = measuringRange;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStartNumber(String startNumber) {
        this.startNumber = startNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
