/*
 * Carries one record of the financing fields declared below as a mutable bean, filled either by
 * the no-argument constructor plus setters or by the full constructor, and read through the
 * getters. Several values come in pairs of a numeric code and a display name, such as FinanceType
 * with FinanceTypeName, TheFinanceType with TheFinanceTypeName and LFRegion with LFRegionName. The
 * class stores each half of a pair independently and never derives one from the other. toString
 * turns the current state into JSON through Gson.
 */
package com.brirelix.entity;

import com.google.gson.Gson;

import java.io.Serializable;

public class Moneys extends BaseEntity  implements Serializable{
	
	private int     Identifier;//求购信息ID
	private int     User_Id;//	用户ID	
	private String  NameCHN;//标题	
	private String  NameENG;//标题（英文）	
	private int     TheState;//状态	
	/**
	 * FinanceType is a plain int with no range check, so any value can be stored, including 0 on a
	 * record whose term was never set.
	 */
	private int     FinanceType;//融资期限	Y  1-3个月   3-6个月   6-12个月  			
	private String  Contents;//信息内容	Y	
	private int     LFRegion;//区域（一级区域）	
	private String  LFRegionName;//区域名称（一级区域）	
	private String  LFAddress;//地址	Y	
	private String  Description;//说明	Y	
	private String  ReleaseTime;//发布时间	Y	
	private String  Person;//联系人	Y	
	private String  PersonTel;//联系电话	Y	
	private String  StateName;//状态名称	
	private String  MainPerson;//主要信息联系人	Y	
	private String  FinanceTypeName;//融资期限名称	
	private String  TheFinanceTypeName;//资金类型名称	
	private String  CompanyName;//公司名称	
	private String  CompanyInfo;//公司简介	Y	
	private String  CompanyTypeName;//公司类型名称	
	private int     PersonId;//联系人ID
	/**
	 * ApplyNum is only stored; no method here increments it, so any count must be worked out and
	 * set by the caller.
	 */
	private int     ApplyNum;//申报数量	
	private int     TheFinanceType;//资金类型	
	private String  Keys;//关键字	
	private String  ArrayArea;//地区	Y
	private String  CustomPerson;//委托人姓名	
	private String  CustomPersonTel;//委托人联系方式	
	/**
	 * MapX and MapY are Strings, so nothing here parses them or checks their range, and a
	 * malformed coordinate is kept exactly as given.
	 */
	private String  MapX;//地图中的X坐标
	private String  MapY;//地图中的Y坐标
	/**
	 * ArrayTheFinanceType is a String, not an array; nothing here splits or parses it, so its
	 * format is whatever the code that sets it uses.
	 */
	private String  ArrayTheFinanceType;
	private int Ftype;//融资方式	


	/**
	 * JSON keys are the exact field names, including capitalised and underscored ones such as
	 * "User_Id", "LFRegion" and "Ftype", so a rename changes what readers of this text see. Under
	 * Gson's defaults a field left null, such as Contents on a fresh Moneys, is omitted, whereas
	 * every int appears, so FinanceType, ApplyNum and Ftype show as 0 even when they were never
	 * set.
	 */
	@Override
    public String toString() {
        // The Gson object is built on each call instead of being held in a field, so it is never
        // itself part of the serialized output.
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



	public int getFinanceType() {
		return FinanceType;
	}



	public void setFinanceType(int financeType) {
		FinanceType = financeType;
	}



	public String getContents() {
		return Contents;
	}



	public void setContents(String contents) {
		Contents = contents;
	}



	public int getLFRegion() {
		return LFRegion;
	}



	public void setLFRegion(int lFRegion) {
		LFRegion = lFRegion;
	}



	public String getLFRegionName() {
		return LFRegionName;
	}



	public void setLFRegionName(String lFRegionName) {
		LFRegionName = lFRegionName;
	}



	public String getLFAddress() {
		return LFAddress;
	}



	public void setLFAddress(String lFAddress) {
		LFAddress = lFAddress;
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



	public String getPerson() {
		return Person;
	}



	public void setPerson(String person) {
		Person = person;
	}



	public String getPersonTel() {
		return PersonTel;
	}



	public void setPersonTel(String personTel) {
		PersonTel = personTel;
	}



	public String getStateName() {
		return StateName;
	}



	public void setStateName(String stateName) {
		StateName = stateName;
	}



	public String getMainPerson() {
		return MainPerson;
	}



	public void setMainPerson(String mainPerson) {
		MainPerson = mainPerson;
	}



	public String getFinanceTypeName() {
		return FinanceTypeName;
	}



	public void setFinanceTypeName(String financeTypeName) {
		FinanceTypeName = financeTypeName;
	}



	public String getTheFinanceTypeName() {
		return TheFinanceTypeName;
	}



	public void setTheFinanceTypeName(String theFinanceTypeName) {
		TheFinanceTypeName = theFinanceTypeName;
	}



	public String getCompanyName() {
		return CompanyName;
	}



	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}



	public String getCompanyInfo() {
		return CompanyInfo;
	}



	public void setCompanyInfo(String companyInfo) {
		CompanyInfo = companyInfo;
	}



	public String getCompanyTypeName() {
		return CompanyTypeName;
	}



	public void setCompanyTypeName(String companyTypeName) {
		CompanyTypeName = companyTypeName;
	}



	public int getPersonId() {
		return PersonId;
	}



	public void setPersonId(int personId) {
		PersonId = personId;
	}



	public int getApplyNum() {
		return ApplyNum;
	}



	public void setApplyNum(int applyNum) {
		ApplyNum = applyNum;
	}



	public int getTheFinanceType() {
		return TheFinanceType;
	}



	public void setTheFinanceType(int theFinanceType) {
		TheFinanceType = theFinanceType;
	}



	public String getKeys() {
		return Keys;
	}



	public void setKeys(String keys) {
		Keys = keys;
	}



	public String getArrayArea() {
		return ArrayArea;
	}



	public void setArrayArea(String arrayArea) {
		ArrayArea = arrayArea;
	}



	public String getCustomPerson() {
		return CustomPerson;
	}



	public void setCustomPerson(String customPerson) {
		CustomPerson = customPerson;
	}



	public String getCustomPersonTel() {
		return CustomPersonTel;
	}



	public void setCustomPersonTel(String customPersonTel) {
		CustomPersonTel = customPersonTel;
	}



	public String getMapX() {
		return MapX;
	}



	public void setMapX(String mapX) {
		MapX = mapX;
	}



	public String getMapY() {
		return MapY;
	}



	public void setMapY(String mapY) {
		MapY = mapY;
	}



	public String getArrayTheFinanceType() {
		return ArrayTheFinanceType;
	}



	public void setArrayTheFinanceType(String arrayTheFinanceType) {
		ArrayTheFinanceType = arrayTheFinanceType;
	}



	public int getFtype() {
		return Ftype;
	}



	public void setFtype(int ftype) {
		Ftype = ftype;
	}



	/**
	 * Starts with all ints at 0 and all Strings null, so toString on this state shows none of this
	 * class's String keys.
	 */
	public Moneys() {
		super();
	}



	/**
	 * Assigns all 32 fields in declaration order. The compiler gives no help when neighbouring
	 * parameters of the same type are swapped, such as mapX with mapY or person with personTel, so
	 * call sites must follow this exact order.
	 */
	public Moneys(int identifier, int user_Id, String nameCHN, String nameENG,
			int theState, int financeType, String contents, int lFRegion,
			String lFRegionName, String lFAddress, String description,
			String releaseTime, String person, String personTel,
			String stateName, String mainPerson, String financeTypeName,
			String theFinanceTypeName, String companyName, String companyInfo,
			String companyTypeName, int personId, int applyNum,
			int theFinanceType, String keys, String arrayArea,
			String customPerson, String customPersonTel, String mapX,
			String mapY, String arrayTheFinanceType, int ftype) {
		super();
		Identifier = identifier;
		User_Id = user_Id;
		NameCHN = nameCHN;
		NameENG = nameENG;
		TheState = theState;
		FinanceType = financeType;
		Contents = contents;
		LFRegion = lFRegion;
		LFRegionName = lFRegionName;
		LFAddress = lFAddress;
		Description = description;
		ReleaseTime = releaseTime;
		Person = person;
		PersonTel = personTel;
		StateName = stateName;
		MainPerson = mainPerson;
		FinanceTypeName = financeTypeName;
		TheFinanceTypeName = theFinanceTypeName;
		CompanyName = companyName;
		CompanyInfo = companyInfo;
		CompanyTypeName = companyTypeName;
		PersonId = personId;
		ApplyNum = applyNum;
		TheFinanceType = theFinanceType;
		Keys = keys;
		ArrayArea = arrayArea;
		CustomPerson = customPerson;
		CustomPersonTel = customPersonTel;
		MapX = mapX;
		MapY = mapY;
		ArrayTheFinanceType = arrayTheFinanceType;
		Ftype = ftype;
	}
	

	

}
