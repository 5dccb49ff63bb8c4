/*
 * Holds one user message as plain fields with getters and setters and no checks. Because it is
 * Serializable, the whole object can be passed where Java serialization is used.
 */
package com.melbemex.ikit.user.message.model;

import java.io.Serializable;

public class UserMessageModel implements Serializable {
    /**
     * This field is a primitive, so it reads 0 until it is set; every other numeric field is an
     * Integer and can be null.
     */
    private int clickPosition;
    private String deviceType;
    private String downloadAddress;
    private Integer id;
    /**
     * UserMessageAdapter compares this with 0 to hide or show the row marker, so it must not be
     * null when the row is bound.
     */
    private Integer isRead;
    private String messageContent;
    /**
     * UserMessageAdapter joins this with state to build a lookup key and also switches on it, so a
     * null value here makes binding throw.
     */
    private Integer messageType;
    private String reportTime;
    private Integer state;

    public int getClickPosition() {
        return clickPosition;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDownloadAddress() {
        return downloadAddress;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public String getReportTime() {
        return reportTime;
    }

    public Integer getState() {
        return state;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDownloadAddress(String downloadAddress) {
        this.downloadAddress = downloadAddress;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
