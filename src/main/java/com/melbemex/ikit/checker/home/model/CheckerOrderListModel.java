/*
 * Read-only row of an order list, with getters only; the id is an Integer, so an id the reply
 * leaves out reads as null rather than 0.
 */
package com.melbemex.ikit.checker.home.model;

public class CheckerOrderListModel {
    private Integer id;
    private String customerName;
    private String phone;
    private String createDate;
    private String entrustUnit;
    private String doorHeadUrl;

    public Integer getId() {
        return id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEntrustUnit() {
        return entrustUnit;
    }

    public String getDoorHeadUrl() {
        return doorHeadUrl;
    }
}
