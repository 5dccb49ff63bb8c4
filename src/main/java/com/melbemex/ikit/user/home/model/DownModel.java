/*
 * Mutable, Serializable record of one file download: its source address, destination path and
 * name, file type, progress counters and state flags. Sizes come in two forms: raw byte counts as
 * longs (nowSum, totalLength) and strings (nowDownSize, fileSize, totalSize). Nothing here derives
 * one form from the other, so a caller that updates a byte count must also set any matching string
 * and the progress value itself. Every setter just stores its argument with no validation, and
 * unset fields stay 0 or null.
 */
package com.melbemex.ikit.user.home.model;

import java.io.Serializable;

public class DownModel implements Serializable {
    /**
     * Separate from state below; each setter changes only its own field, so the two can disagree.
     */
    private int downState;//下载状态
    private long downTime;//下载时间
    private String fileName;//文件名
    private String filePath;//文件路径
    private String fileSize;//文件大小
    private String minType;//文件类型
    private String nowDownSize;//当前下载的大小
    private long nowSum;//当前下载(字节)
    /**
     * Not computed here from nowSum and totalLength; callers set it alongside them, or it keeps
     * its old value.
     */
    private int progress;//进度
    private int state;//状态
    private long totalLength;//总大小(字节)
    private String totalSize;//总大小S
    private String url;//下载地址

    public int getDownState() {
        return downState;
    }

    public long getDownTime() {
        return downTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getMinType() {
        return minType;
    }

    public String getNowDownSize() {
        return nowDownSize;
    }

    public long getNowSum() {
        return nowSum;
    }

    public int getProgress() {
        return progress;
    }

    public int getState() {
        return state;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public String getUrl() {
        return url;
    }

    public void setDownState(int downState) {
        this.downState = downState;
    }

    public void setDownTime(long downTime) {
        this.downTime = downTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setMinType(String minType) {
        this.minType = minType;
    }

    public void setNowDownSize(String nowDownSize) {
        this.nowDownSize = nowDownSize;
    }

    public void setNowSum(long nowSum) {
        this.nowSum = nowSum;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
