package com.melbemex.ikit.coder.home.model;

/**
 * Query for one page of the coder's customers, filtered by name.
 */
public class RequestCompanyListModel {
    private int page;
    private String customerName;
    private String customerId;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Moves to the next page.
     */
    public void setCurrentAdd() {
        this.page++;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
