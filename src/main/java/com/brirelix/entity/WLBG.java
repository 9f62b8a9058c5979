/*
 * Holds one customs-declaration record as plain fields, each with a getter and setter, so it has
 * no behaviour of its own and only the code that fills or reads it gives the values meaning. Every
 * field, including the state, the time and the identifiers, is a String. Values go in and come out
 * as text exactly as set, with no parsing, checking or defaulting.
 */
package com.brirelix.entity;

//物流报关
public class WLBG {
	private String Identifier;//编号
	private String User_Id;//用户编号
	private String DIType;//大分类标示
	private String DITypeName;//大分类名称
	private String NameCHN;//中文分类名称
	private String NameENG;//英文分类名称
	/**
	 * The codes are kept as the text "1" or "2", so a test must compare strings with equals;
	 * comparing with == tests object identity and may not match equal text.
	 */
	private String TheState;//状态1 草稿 2 发布
	private String Content;//内容
	private String KeyWords;//关键字
	private String Description;//描述
	private String Source;//来源
	private String SourceName;//来源名称
	/**
	 * This is free text with no format check, so two records' times compare only as strings unless
	 * the reader parses them.
	 */
	private String ReleaseTime;//发布时间
	private String DealerID;//操作员编号
	private String DealerName;//操作员名称
	
	
	/**
	 * The accessors are not in field order, but each one reads or writes only the field it names
	 * and stores null as readily as any other value.
	 */
	public String getIdentifier() {
		return Identifier;
	}
	public void setIdentifier(String identifier) {
		Identifier = identifier;
	}
	public String getUser_Id() {
		return User_Id;
	}
	public void setUser_Id(String user_Id) {
		User_Id = user_Id;
	}
	public String getNameCHN() {
		return NameCHN;
	}
	public void setNameCHN(String nameCHN) {
		NameCHN = nameCHN;
	}
	public String getNameENG() {
		return NameENG;
	}
	public void setNameENG(String nameENG) {
		NameENG = nameENG;
	}
	
	public String getTheState() {
		return TheState;
	}
	public void setTheState(String theState) {
		TheState = theState;
	}
	public String getDIType() {
		return DIType;
	}
	public void setDIType(String dIType) {
		DIType = dIType;
	}
	public String getContent() {
		return Content;
	}
	public void setContent(String content) {
		Content = content;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	
	public String getReleaseTime() {
		return ReleaseTime;
	}
	public void setReleaseTime(String releaseTime) {
		ReleaseTime = releaseTime;
	}
	public String getDITypeName() {
		return DITypeName;
	}
	public void setDITypeName(String dITypeName) {
		DITypeName = dITypeName;
	}
	public String getSource() {
		return Source;
	}
	public void setSource(String source) {
		Source = source;
	}
	public String getDealerID() {
		return DealerID;
	}
	public void setDealerID(String dealerID) {
		DealerID = dealerID;
	}
	public String getDealerName() {
		return DealerName;
	}
	public void setDealerName(String dealerName) {
		DealerName = dealerName;
	}
	public String getSourceName() {
		return SourceName;
	}
	public void setSourceName(String sourceName) {
		SourceName = sourceName;
	}
	public String getKeyWords() {
		return KeyWords;
	}
	public void setKeyWords(String keyWords) {
		KeyWords = keyWords;
	}
	
}
