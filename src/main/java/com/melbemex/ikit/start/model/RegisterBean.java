/*
 * Holds the registration values (type, company, phone, code, password and real name), each set
 * through its own setter. No getters exist, and any field that is not set stays null.
 */
package com.melbemex.ikit.start.model;

public class RegisterBean {
    private String type;
    private String company;
    private String phone;
    private String code;
    private String password;
    private String realName;

    public void setType(String type) {
        this.type = type;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
