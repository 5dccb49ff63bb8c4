/*
 * Holds one user id, set through its single setter and never read here.
 */
package com.melbemex.ikit.user.home.model;

public class UserDevBean {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
