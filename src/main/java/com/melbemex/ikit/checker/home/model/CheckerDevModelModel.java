/*
 * Pairs a device model's id with its name, both as strings; it uses the same two field names as
 * CheckerDevInfoModel but is not serializable.
 */
package com.melbemex.ikit.checker.home.model;

public class CheckerDevModelModel {
    private String devModelId;
    private String devModelName;
    public String getDevModelId() {
        return devModelId;
    }

    public String getDevModelName() {
        return devModelName;
    }

    public void setDevModelId(String devModelId) {
        this.devModelId = devModelId;
    }

    public void setDevModelName(String devModelName) {
        this.devModelName = devModelName;
    }
}
