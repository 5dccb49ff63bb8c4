/*
 * Holds a detector's id and equipment name as strings, and can be serialized along with the other
 * checker beans.
 */
package com.melbemex.ikit.checker.home.model;

import java.io.Serializable;

/**
 * 检定模块-检测器报警记录的数据
 */
public class CheckerAlarmModel implements Serializable {

    private String id;//检测器的id
    private String equipmentName;//检测器的名字

    public String getEquipmentName() {
        return equipmentName;
    }

    public String getId() {
        return id;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public void setId(String id) {
        this.id = id;
    }
}
