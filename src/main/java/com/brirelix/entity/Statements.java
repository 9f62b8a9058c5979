/*
 * Holds one published-statement record as plain mutable state, filled either by setters after the
 * no-argument constructor or all at once by the full constructor, with no checks or conversions on
 * any value. Identifiers, states and flags are primitive ints that read 0 until set, while text
 * and time values are Strings that stay null. toString renders the whole object as JSON through
 * Gson.
 */
package com.brirelix.entity;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 发布声明实体类
 * 
 * 
 */
public class Statements extends BaseEntity implements Serializable {

	/**
	 * Field names start with a capital, so Gson writes JSON keys such as "Identifier", while bean
	 * introspection of getIdentifier yields property "identifier"; code that maps by one spelling
	 * must not assume the other.
	 */
	private int Identifier;
	private int User_Id;
	private String NameCHN;
	private String NameENG;
	private int TheState;
	private int DIType;
	private String Content;
	private String Description;
	private String ReleaseTime;
	private String DITypeName;
	private int Source;
	private String UserName;
	private String SourceName;
	private String KeyWords;
	private String dateb;
	private String datee;
	private int ToXH;
	private String XHNewsClass;
	private int Xhid;
	private int IsHot;
	private String Url;
	private int DescriptionType;
	private String DescriptionName;

	@Override
	public String toString() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}

	public int getIdentifier() {
		return Identifier;
	}

	public void setIdentifier(int identifier) {
		Identifier = identifier;
	}

	public int getUser_Id() {
		return User_Id;
	}

	public void setUser_Id(int user_Id) {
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

	public int getTheState() {
		return TheState;
	}

	public void setTheState(int theState) {
		TheState = theState;
	}

	/**
	 * Because the part after "get" begins with two capitals, bean introspection keeps the property
	 * name as "DIType" instead of lower-casing its first letter.
	 */
	public int getDIType() {
		return DIType;
	}

	public void setDIType(int dIType) {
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

	public int getSource() {
		return Source;
	}

	public void setSource(int source) {
		Source = source;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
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
	/**
	 * With a lower-case letter right after "get", introspection still gives property "dateb", the
	 * same name a getDateb accessor would produce.
	 */
	public String getdateb() {
		return dateb;
	}

	/**
	 * The parameter differs from the field only in case, and Java names are case-sensitive, so
	 * this assignment reaches the field without needing this.
	 */
	public void setdateb(String Dateb) {
		dateb = Dateb;
	}
	public String getdatee() {
		return datee;
	}

	public void setdatee(String Datee) {
		datee = Datee;
	}
	public int getToXH() {
		return ToXH;
	}

	public void setToXH(int toXH) {
		ToXH = toXH;
	}
	public String getXHNewsClass() {
		return XHNewsClass;
	}

	public void setXHNewsClass(String xHNewsClass) {
		XHNewsClass = xHNewsClass;
	}
	public int getXhid() {
		return Xhid;
	}

	public void setXhid(int xhid) {
		Xhid = xhid;
	}
	public int getIsHot() {
		return IsHot;
	}

	public void setIsHot(int isHot) {
		IsHot = isHot;
	}
	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}
	public int getDescriptionType() {
		return DescriptionType;
	}

	public void setDescriptionType(int descriptionType) {
		DescriptionType = descriptionType;
	}
	public String getDescriptionName() {
		return DescriptionName;
	}

	public void setDescriptionName(String descriptionName) {
		DescriptionName = descriptionName;
	}
	public Statements() {
		super();
	}

	/**
	 * Assigns all 23 arguments in field declaration order. Neighbouring parameters often share a
	 * type (keyWords, Dateb and Datee are all String), so swapped arguments still compile and land
	 * in the wrong fields.
	 */
	public Statements(int identifier, int user_Id, String nameCHN,
			String nameENG, int theState, int dIType, String content,
			String description, String releaseTime, String dITypeName,
			int source, String userName, String sourceName, String keyWords,String Dateb,String Datee,int toXH,
			 String xHNewsClass,int xhid,int isHot,String url,int descriptionType,String descriptionName) {
		super();
		Identifier = identifier;
		User_Id = user_Id;
		NameCHN = nameCHN;
		NameENG = nameENG;
		TheState = theState;
		DIType = dIType;
		Content = content;
		Description = description;
		ReleaseTime = releaseTime;
		DITypeName = dITypeName;
		Source = source;
		UserName = userName;
		SourceName = sourceName;
		KeyWords = keyWords;
		dateb = Dateb;
		datee = Datee;
		ToXH = toXH;
		XHNewsClass = xHNewsClass;
		Xhid = xhid;
		IsHot = isHot;
		Url = url;
		DescriptionType = descriptionType;
		DescriptionName = descriptionName;
	}

}
