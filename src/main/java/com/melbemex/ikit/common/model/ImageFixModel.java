/*
 * Serializable bean describing one photo slot: its display name, key, required flag and upload
 * path, plus the type and id of the device it belongs to. The isAdd flag marks a slot that is
 * still waiting for a picture. The five-argument constructor clears that flag whenever a non-empty
 * path is given, so a slot built from an existing upload does not count as an add slot. All other
 * fields are changed only through plain setters, with no checks.
 */
package com.melbemex.ikit.common.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 图片分类
 */
public class ImageFixModel implements Serializable {
    private boolean isAdd;
    private String typeName; // 名称
    private String photoKey; //名字
    private boolean isMust; //是否必传
    private String photoPath;//上传图片地址
    private String devType;
    private String devId;
    private String id;
    private String path;

    /**
     * No-arg constructor leaves every field null or false, for callers that fill it in through
     * setters.
     */
    public ImageFixModel(){}

    public String getDevId() {
        return devId;
    }

    public String getDevType() {
        return devType;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public String getPhotoKey() {
        return photoKey;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isMust() {
        return isMust;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMust(boolean must) {
        isMust = must;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPhotoKey(String photoKey) {
        this.photoKey = photoKey;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Builds a slot with no photo path; isAdd is taken as given, and devType, devId, id and path
     * stay null.
     */
    public ImageFixModel(boolean isAdd, String typeName, String key, boolean ismust){
        this.isAdd = isAdd;
        this.isMust = ismust;
        this.photoKey = key;
        this.typeName = typeName;
    }
    public ImageFixModel(boolean isAdd, String typeName, String key, boolean ismust, String path){
        this.isAdd = isAdd;
        this.isMust = ismust;
        this.photoKey = key;
        setPhotoPath(path);
        // TextUtils.isEmpty treats null and empty alike, so only a real path overrides the isAdd
        // argument; for example (true, name, key, false, "a.jpg") gives isAdd false.
        if (!TextUtils.isEmpty(path)) {
            this.isAdd = false;
        }
        this.typeName = typeName;
    }
}
