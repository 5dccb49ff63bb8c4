/*
 * Mutable, Serializable holder of pageIndex and pageLine ints and a phone string, all stored by
 * plain setters with no checks; the ints start at 0 and phone at null until set.
 */
package com.melbemex.ikit.user.home.model;

import java.io.Serializable;

public class UserBookBean implements Serializable {


    /**
     * pageIndex : 0
     * pageLine : 10
     * phone :
     */

    private int pageIndex;
    private int pageLine;
    private String phone;

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageLine() {
        return pageLine;
    }

    public String getPhone() {
        return phone;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageLine(int pageLine) {
        this.pageLine = pageLine;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
