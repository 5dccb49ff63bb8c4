/*
 * Plain holder for one feedback entry. It carries the user's title, comment and image link, who
 * sent it and when, and the reply side with its content, state, time and the respondent's name. It
 * has only getters and setters, so any field may be null until set, and times and the reply state
 * stay raw strings that are neither parsed nor checked here.
 */
package com.melbemex.ikit.start.model;

public class FeedBackModel {

	private String comment;
	private String createTime;
	private String id;
	private String imgUrl;
	private String replyContent;
	/**
	 * Kept as an unparsed string; this class gives its values no meaning.
	 */
	private String replyState;
	private String replyTime;
	private String respondentName;
	private String title;
	private String useName;
	private String userId;

	public String getComment() {
		return comment;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getId() {
		return id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public String getReplyState() {
		return replyState;
	}

	public String getReplyTime() {
		return replyTime;
	}

	public String getRespondentName() {
		return respondentName;
	}

	public String getTitle() {
		return title;
	}

	public String getUseName() {
		return useName;
	}

	public String getUserId() {
		return userId;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}

	public void setReplyState(String replyState) {
		this.replyState = replyState;
	}

	public void setReplyTime(String replyTime) {
		this.replyTime = replyTime;
	}

	public void setRespondentName(String respondentName) {
		this.respondentName = respondentName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUseName(String useName) {
		this.useName = useName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
