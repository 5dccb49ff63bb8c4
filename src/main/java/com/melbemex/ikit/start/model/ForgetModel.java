/*
 * Holds a phone, verification code and password, each set through its own setter; the class has no
 * getters, so it only carries values outward.
 */
package com.melbemex.ikit.start.model;

public class ForgetModel {
    private String phone;
    private String verificationCode;
    private String password;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
