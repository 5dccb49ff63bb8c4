/*
 * Holds an account, password and type, each set through its own setter; the class offers no
 * getters to read them back.
 */
package com.melbemex.ikit.start.model;

public class LoginRequest {
    private String account;
    private String password;
    private String type;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setType(String type) {
        this.type = type;
    }
}
