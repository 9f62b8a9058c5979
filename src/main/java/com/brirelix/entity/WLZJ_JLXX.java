/*
 * Holds one message sent to an expert, with the sender's name, phone, company and send date, plus
 * who replied and a read state. Every field is a String that is set and read through plain
 * accessors.
 */
package com.brirelix.entity;

/**
 * 物流专家 - 简历信息
 * @Title: WLZJ_JLXX.java 
 * @Package com.brirelix.entity 
 */
public class WLZJ_JLXX {
	
	private String Identifier;//专家编号
	private String Title;//主题
	private String Content;//内容
	private String Senter;//发件人姓名
	private String SentTelephone;//发件人电话
	private String SentCompany;//发件人单位
	private String SentDate;//发送日期
	private String replyer;//回复人
	/**
	 * These are the same three text codes as on the reply record; the class does not move a record
	 * from one state to the next, so callers set "2" or "3" themselves.
	 */
	private String TheState;//状态 1 未阅读 2 已阅读 3 已回复
	public String getIdentifier() {
		return Identifier;
	}
	public void setIdentifier(String identifier) {
		Identifier = identifier;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getContent() {
		return Content;
	}
	public void setContent(String content) {
		Content = content;
	}
	public String getSenter() {
		return Senter;
	}
	public void setSenter(String senter) {
		Senter = senter;
	}
	public String getSentTelephone() {
		return SentTelephone;
	}
	public void setSentTelephone(String sentTelephone) {
		SentTelephone = sentTelephone;
	}
	public String getSentCompany() {
		return SentCompany;
	}
	public void setSentCompany(String sentCompany) {
		SentCompany = sentCompany;
	}
	public String getSentDate() {
		return SentDate;
	}
	public void setSentDate(String sentDate) {
		SentDate = sentDate;
	}
	public String getReplyer() {
		return replyer;
	}
	public void setReplyer(String replyer) {
		// The this. prefix is needed here because the parameter shares the lowercase field's name.
		this.replyer = replyer;
	}
	public String getTheState() {
		return TheState;
	}
	public void setTheState(String theState) {
		TheState = theState;
	}
	
	

}
