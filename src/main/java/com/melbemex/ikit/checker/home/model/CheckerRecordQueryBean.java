/*
 * Builds a record query from an entrust unit, a state and a paging block. getVoPageInfo creates
 * and stores an empty VoPageInfoDTO on first read, so callers can set page and size on it directly
 * without a null check.
 */
package com.melbemex.ikit.checker.home.model;

public class CheckerRecordQueryBean {

    /**
     * entrustUnit : string
     * state : string
     * voPageInfo : {"page":0,"size":0,"totalCount":0}
     */

    private String entrustUnit;
    private String state;
    private VoPageInfoDTO voPageInfo;

    public String getEntrustUnit() {
        return entrustUnit;
    }

    public String getState() {
        return state;
    }

    public VoPageInfoDTO getVoPageInfo() {
        if (voPageInfo == null) {
            voPageInfo = new VoPageInfoDTO();
        }
        return voPageInfo;
    }

    public void setEntrustUnit(String entrustUnit) {
        this.entrustUnit = entrustUnit;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setVoPageInfo(VoPageInfoDTO voPageInfo) {
        this.voPageInfo = voPageInfo;
    }

    /**
     * The three counts are boxed Integers that start null, so reading getPage into an int before
     * it is set throws NullPointerException. Nothing here checks that page, size or totalCount are
     * non-negative.
     */
    public static class VoPageInfoDTO {
        /**
         * page : 0
         * size : 0
         * totalCount : 0
         */

        private Integer page;
        private Integer size;
        private Integer totalCount;

        public Integer getPage() {
            return page;
        }

        public Integer getSize() {
            return size;
        }

        public Integer getTotalCount() {
            return totalCount;
        }

        public void setPage(Integer page) {
            this.page = page;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }
    }
}
