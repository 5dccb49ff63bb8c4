/*
 * Serializable mutable bean for one image entry: an isAdd flag, a local path, a remote url and a
 * compressed-file path. Each field is read and written only through plain getters and setters,
 * with no validation and no derived state.
 */
package com.melbemex.ikit.common.model;

import java.io.Serializable;

/**
 * 图片
 */
public class ImageModel implements Serializable {
    private boolean isAdd;
    private String path;
    private String url;
    private String compressPath; //压缩

    public String getCompressPath() {
        return compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
