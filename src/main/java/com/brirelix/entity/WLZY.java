/*
 * Holds one résumé entry: school, contact, specialty, education level, phone, test URL, résumé
 * text, keywords, picture and review state. All of them are Strings, with getters and setters that
 * pass values through unchanged.
 */
package com.brirelix.entity;

//物流招聘
public class WLZY {
	private String Identifier;//编号
	private String SchoolName;//院校名称
	private String LinkMan;//公司联系人
	private String SpecialtyName;//专业分类名称
	private String XueLi;//学历
	private String Telephone;//联系电话
	/**
	 * The value is stored as given; nothing checks that it is a well-formed URL.
	 */
	private String Url;//在线测评地址
	private String Description;//简历内容
	private String Keys;//关键字
	private String images;//简历图片
	/**
	 * The review codes are the strings "1" to "3"; the field stays null until a setter runs.
	 */
	private String TheState;//审核状态 1 待审核 2 审核通过 3 审核不同过
	public String getIdentifier() {
		return Identifier;
	}
	public void setIdentifier(String identifier) {
		Identifier = identifier;
	}
	public String getSchoolName() {
		return SchoolName;
	}
	public void setSchoolName(String schoolName) {
		SchoolName = schoolName;
	}
	public String getLinkMan() {
		return LinkMan;
	}
	public void setLinkMan(String linkMan) {
		LinkMan = linkMan;
	}
	public String getSpecialtyName() {
		return SpecialtyName;
	}
	public void setSpecialtyName(String specialtyName) {
		SpecialtyName = specialtyName;
	}
	public String getXueLi() {
		return XueLi;
	}
	public void setXueLi(String xueLi) {
		XueLi = xueLi;
	}
	public String getTelephone() {
		return Telephone;
	}
	public void setTelephone(String telephone) {
		Telephone = telephone;
	}
	public String getUrl() {
		return Url;
	}
	public void setUrl(String url) {
		Url = url;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public String getTheState() {
		return TheState;
	}
	public void setTheState(String theState) {
		TheState = theState;
	}
	public String getKeys() {
		return Keys;
	}
	public void setKeys(String keys) {
		Keys = keys;
	}
	public String getImages() {
		return images;
	}
	public void setImages(String images) {
		// Unlike the capitalised fields, images shares its parameter's name, so the this. prefix
		// is what makes the assignment reach the field.
		this.images = images;
	}
	
	
}
