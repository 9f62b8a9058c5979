/*
 * Carries one reply record: the sender, a title, the reply text and date, and a read-or-replied
 * state, all as Strings with plain accessors.
 */
package com.brirelix.entity;

/**
 * 物流专家 - 回复信息
 * @Title: WLZJ_HFXX.java 
 * @Package com.brirelix.entity 
 */
public class WLZJ_HFXX {
	
	private String Identifier;//专家回复编号
	private String SenterId;//专家用户编号
	private String Senter;//专家用户名称
	private String Title;//发件人标题
	private String replyer;//回复人
	private String replyContent;//回复内容
	/**
	 * This is text only; no date type or format is applied.
	 */
	private String replyDate;//回复日期
	private String TheState;//状态 1 未阅读 2 已阅读 3 已回复
	
	public String getIdentifier() {
		return Identifier;
	}
	public void setIdentifier(String identifier) {
		Identifier = identifier;
	}
	public String getSenterId() {
		return SenterId;
	}
	public void setSenterId(String senterId) {
		SenterId = senterId;
	}
	public String getSenter() {
		return Senter;
	}
	public void setSenter(String senter) {
		Senter = senter;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getReplyer() {
		return replyer;
	}
	public void setReplyer(String replyer) {
		// The this. prefix is needed because the parameter has the same name as the lowercase
		// field; without it the setter would assign the parameter to itself and leave the field
		// null.
		this.replyer = replyer;
	}
	public String getReplyContent() {
		return replyContent;
	}
	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}
	public String getReplyDate() {
		return replyDate;
	}
	public void setReplyDate(String replyDate) {
		this.replyDate = replyDate;
	}
	public String getTheState() {
		return TheState;
	}
	public void setTheState(String theState) {
		TheState = theState;
	}
	
}
