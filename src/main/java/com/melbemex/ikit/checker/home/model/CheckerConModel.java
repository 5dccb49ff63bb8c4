/*
 * Describes one concentration option with a name, a range, a conn string, a chosen flag and the
 * cylinder concentration data it is linked to. It can be serialized together with that nested
 * model.
 */
package com.melbemex.ikit.checker.home.model;

import java.io.Serializable;

/**
 * 检定模块-浓度选项的数据
 */
public class CheckerConModel implements Serializable {

    private String name;
    private String range;
    private String conn;
    //标识是否被选中
    private boolean isChoose;
    /**
     * May be null. When it is set, serializing the option serializes it too.
     */
    private CheckerConcentrationModel concentrationModel;

    public CheckerConcentrationModel getConcentrationModel() {
        return concentrationModel;
    }

    public String getConn() {
        return conn;
    }

    public String getName() {
        return name;
    }

    public String getRange() {
        return range;
    }

    /**
     * The boolean property uses isChoose and setChoose, and the flag stays false until
     * setChoose(true) is called.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setConcentrationModel(CheckerConcentrationModel concentrationModel) {
        this.concentrationModel = concentrationModel;
    }

    public void setConn(String conn) {
        this.conn = conn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRange(String range) {
        this.range = range;
    }
}
