/*
 * Pairs a devModelId, an Integer that stays null until set, with its devModelName; CodeAddDevBean
 * keeps devModelId as a String instead.
 */
package com.melbemex.ikit.coder.home.model;

public class CodeDevModelBean {

    private Integer devModelId;
    private String devModelName;

    public Integer getDevModelId() {
        return devModelId;
    }

    public String getDevModelName() {
        return devModelName;
    }

    public void setDevModelId(Integer devModelId) {
        this.devModelId = devModelId;
    }

    public void setDevModelName(String devModelName) {
        this.devModelName = devModelName;
    }
}
