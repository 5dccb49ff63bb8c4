/*
 * Query for one page of child detectors: device type, page, size, parent, and customer id and
 * name. It has setters only, and page and size stay 0 until they are set.
 */
package com.melbemex.ikit.coder.home.model;

public class CodeQueryDetectorChildModel {
    private String deviceType;
    private int page;
    private int size;
    private String parentId;
    private String customerId;
    private String customerName;

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
