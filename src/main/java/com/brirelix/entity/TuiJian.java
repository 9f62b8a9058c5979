/*
 * Carries one recommended-item record in which every field, identifiers, states and flags
 * included, is a String, so values pass through exactly as supplied with no parsing or range
 * checks. Unlike the other entity types it neither extends BaseEntity nor overrides toString, so
 * printing it gives Object's class-name-and-hash text rather than JSON. Only the implicit
 * no-argument constructor exists, so instances are filled through setters.
 */
package com.brirelix.entity;

import java.io.Serializable;

/**
 * 推荐信息实体类
 */
public class TuiJian implements Serializable {

	/**
	 * Numeric-looking values are kept as text here, so null, "" and "0" are three different states
	 * that callers must tell apart themselves.
	 */
	private String Identifier;
	private String User_Id;
	private String NameCHN;
	private String NameENG;
	private String TheState;
	private String DIType;
	private String Content;
	private String Description;
	private String ReleaseTime;
	private String DITypeName;
	private String Source;
	private String DealerID;
	private String DealerName;
	private String SourceName;
	private String KeyWords;
	private String dateb;
	private String datee;
	private String ToXH;
	private String XHNewsClass;
	private String Xhid;
	private String IsHot;
	private String Url;
	private String DescriptionType;
	private String Zc_frm;
	/**
	 * This field starts in lower case like dateb and datee, and its accessors
	 * getCountField/setCountField map to bean property "countField", the same form the capitalised
	 * fields get after introspection lowers their first letter.
	 */
	private String countField;
	private String OaId;
	private String RecommendPic;
	private String IsRecommend;

	public String getRecommendPic() {
		return RecommendPic;
	}

	public void setRecommendPic(String recommendPic) {
		RecommendPic = recommendPic;
	}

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
	public String getDateb() {
		return dateb;
	}

	/**
	 * The parameter has the same name as the field, so this. is required; a bare dateb = dateb
	 * would assign the parameter to itself and leave the field untouched.
	 */
	public void setDateb(String dateb) {
		this.dateb = dateb;
	}
	public String getDatee() {
		return datee;
	}

	public void setDatee(String datee) {
		this.datee = datee;
	}
	public String getToXH() {
		return ToXH;
	}

	public void setToXH(String toXH) {
		ToXH = toXH;
	}
	public String getXHNewsClass() {
		return XHNewsClass;
	}

	public void setXHNewsClass(String xHNewsClass) {
		XHNewsClass = xHNewsClass;
	}
	/**
	 * Returns the raw text. Any numeric use is up to the caller, and Integer.parseInt on a null or
	 * empty value throws NumberFormatException.
	 */
	public String getXhid() {
		return Xhid;
	}

	public void setXhid(String xhid) {
		Xhid = xhid;
	}
	public String getIsHot() {
		return IsHot;
	}

	public void setIsHot(String isHot) {
		IsHot = isHot;
	}
	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}
	public String getDescriptionType() {
		return DescriptionType;
	}

	public void setDescriptionType(String descriptionType) {
		DescriptionType = descriptionType;
	}
	public String getZc_frm() {
		return Zc_frm;
	}

	public void setZc_frm(String zc_frm) {
		Zc_frm = zc_frm;
	}
	public String getOaId() {
		return OaId;
	}

	public void setOaId(String oaId) {
		OaId = oaId;
	}
	public String getCountField() {
		return countField;
	}

	public void setCountField(String countField) {
		this.countField = countField;
	}
	/**
	 * Like every other accessor here, it returns whatever was last set, or null if nothing was,
	 * with no default applied.
	 */
	public String getIsRecommend() {
		return IsRecommend;
	}

	public void setIsRecommend(String isRecommend) {
		IsRecommend = isRecommend;
	}
}
