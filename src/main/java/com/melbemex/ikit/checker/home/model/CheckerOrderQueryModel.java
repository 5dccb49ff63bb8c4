/*
 * Pairs an optional entrust-number filter with paging settings, and creates the paging object on
 * demand.
 */
package com.melbemex.ikit.checker.home.model;

import com.melbemex.ikit.common.model.PageModel;

public class CheckerOrderQueryModel {
    private String entrustNum;
    private PageModel page;

    public String getEntrustNum() {
        return entrustNum;
    }

    /**
     * The first read stores a new PageModel, so callers can set paging fields without a null
     * check.
     */
    public PageModel getPage() {
        if (page == null) {
            page = new PageModel();
        }
        return page;
    }

    public void setEntrustNum(String entrustNum) {
        this.entrustNum = entrustNum;
    }

    public void setPage(PageModel page) {
        this.page = page;
    }
}
