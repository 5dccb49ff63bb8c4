/*
 * Describes one published app release with an attached DownModel. It holds the version number and
 * name, the download link and path, the update notes, a force flag, the publisher and the creation
 * time. It is Serializable, so it can travel in an Intent or Bundle extra. The model field is not
 * transient, so serializing an instance with a non-null model also needs DownModel to be
 * Serializable.
 */
package com.melbemex.ikit.start.model;

import android.text.TextUtils;

import com.melbemex.ikit.user.home.model.DownModel;

import java.io.Serializable;

public class VersionModel implements Serializable {
	public String getAppType() {
		return appType;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	private String appType;
	private Integer abolishVersionCode;
	private String createTime;
	private String downUrl;
	private Integer id;
	/**
	 * A plain int, so it reads 0 until set; callers decide what non-zero values mean.
	 */
	private int isForce;
	private String path;
	private Integer publisherId;
	private String publisherName;
	private String updateContent;
	private String versionNo;
	private String versionName;

	public Integer getAbolishVersionCode() {
		return abolishVersionCode;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getDownUrl() {
		return downUrl;
	}

	public Integer getId() {
		return id;
	}

	public int getIsForce() {
		return isForce;
	}

	public String getPath() {
		return path;
	}

	public Integer getPublisherId() {
		return publisherId;
	}

	public String getPublisherName() {
		return publisherName;
	}

	public String getUpdateContent() {
		return updateContent;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getVersionNo() {
		return versionNo;
	}

	/**
	 * Turns versionNo into a number. Null or empty gives 0 and "12" gives 12, while text that is
	 * not a plain integer, such as "1.2", makes Integer.parseInt throw NumberFormatException.
	 */
	public int getVersionNoInt() {
		if (TextUtils.isEmpty(versionNo)) {
			return 0;
		}
		return Integer.parseInt(versionNo);
	}

	public void setAbolishVersionCode(Integer abolishVersionCode) {
		this.abolishVersionCode = abolishVersionCode;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setIsForce(int isForce) {
		this.isForce = isForce;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setPublisherId(Integer publisherId) {
		this.publisherId = publisherId;
	}

	public void setPublisherName(String publisherName) {
		this.publisherName = publisherName;
	}

	public void setUpdateContent(String updateContent) {
		this.updateContent = updateContent;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}

	private DownModel model;

	public DownModel getModel() {
		return model;
	}

	public void setModel(DownModel model) {
		this.model = model;
	}
}
