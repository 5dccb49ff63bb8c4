/*
 * Carries two nullable Integer values and a phone string through plain getters and setters, with
 * no validation or defaults, so any field left unset stays null.
 */
package com.melbemex.ikit.user.message.model;

public class UserMsgBean {

    private Integer pageIndex;
    private Integer pageLine;
    private String phone;
    public Integer getPageIndex() {
        return pageIndex;
    }

    public Integer getPageLine() {
        return pageLine;
    }

    public String getPhone() {
        return phone;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageLine(Integer pageLine) {
        this.pageLine = pageLine;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
