/*
 * Holds a detectNo and controllerNo pair as plain strings; both start null and change only through
 * their setters.
 */
package com.melbemex.ikit.coder.home.model;

public class CodeBindModel {

    private String detectNo;
    private String controllerNo;

    public String getControllerNo() {
        return controllerNo;
    }

    public String getDetectNo() {
        return detectNo;
    }

    public void setControllerNo(String controllerNo) {
        this.controllerNo = controllerNo;
    }

    public void setDetectNo(String detectNo) {
        this.detectNo = detectNo;
    }
}
