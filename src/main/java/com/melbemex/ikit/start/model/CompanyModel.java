/*
 * Read-only holder of one company string; nothing here sets it.
 */
package com.melbemex.ikit.start.model;

public class CompanyModel {
    private String company;

    public String getCompany() {
        return company;
    }
}
