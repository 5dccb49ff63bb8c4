/*
 * Wraps a list of UserTomorrowModel records; the getter returns the stored list itself, which is
 * null until set.
 */
package com.melbemex.ikit.user.home.model;

import java.util.List;

public class UserReportPlayModel {


    private List<UserTomorrowModel> recordList;

    public List<UserTomorrowModel> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<UserTomorrowModel> recordList) {
        this.recordList = recordList;
    }
}
