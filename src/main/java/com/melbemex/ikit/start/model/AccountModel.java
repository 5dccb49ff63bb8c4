/*
 * Holds a phone, verification code, type and user id, each set through its own setter; the class
 * offers no way to read them back.
 */
package com.melbemex.ikit.start.model;

public class AccountModel {
    private String phone;
    private String verificationCode;
    private String type;
    private String userId;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
