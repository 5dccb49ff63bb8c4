/*
 * A unit chosen in the unit search, sent back as a Serializable extra; CheckCreateOrderActivity
 * copies its customer id, unit, principal, phone and address into the order form.
 */
package com.melbemex.ikit.checker.home.model;

import java.io.Serializable;

public class CheckerSearchUnitModel implements Serializable {
    private String customerId;
    private String principal;
    private String entrustUnit;
    private String phone;
    private String address;

    public String getCustomerId() {
        return customerId;
    }

    public String getPrincipal() {
        return principal;
    }

    public String getEntrustUnit() {
        return entrustUnit;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
