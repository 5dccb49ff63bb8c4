/*
 * Mutable bean holding four strings: file URL, file type, photo path and user id, used only
 * through plain accessors. Unlike the two image models beside it, it does not implement
 * Serializable, and it holds no logic.
 */
package com.melbemex.ikit.common.model;

/**
 * 返回图片
 */
public class ImageResultModel {
    private String fileUrl;
    private String fileType;
    private String photoPath ;
    private String userId;

    public String getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getUserId() {
        return userId;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
