/*
 * Logged-in user taken from the session: token, alias, ids, role, names, account, customer id and
 * remark. The entrust form sends userId as the order's user and realName as its creator. Only
 * userName, customerId and remark have setters.
 */
package com.melbemex.ikit.common.model;

public class User {
    private String token;
    private String jgAlias;
    private String userId;
    /**
     * A primitive int, so a role the reply leaves out reads as 0.
     */
    private int role;
    private String userName;
    private String realName;
    private String account;
    private String customerId;
    private String remark;

    public String getToken() {
        return token;
    }

    public String getJgAlias() {
        return jgAlias;
    }

    public String getUserId() {
        return userId;
    }

    public int getRole() {
        return role;
    }

    public String getUserName() {
        return userName;
    }

    public String getRealName() {
        return realName;
    }

    public String getAccount() {
        return account;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * The URL of the user's head image.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
