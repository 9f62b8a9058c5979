/*
 * Holds one record of the fields declared below as a mutable bean. Callers fill it either through
 * the no-argument constructor and then the setters, or in one step through the full constructor,
 * and read it back through the getters. No setter checks or converts its argument, so ints stay 0
 * and Strings stay null until they are set. Beyond plain storage, its only behavior is toString,
 * which renders the current field values as JSON through Gson.
 */
package com.brirelix.entity;

import com.google.gson.Gson;

import java.io.Serializable;

public class Mdwds extends BaseEntity  implements Serializable{

	
	/**
	 * Identifier is a String here, so its JSON value is quoted, unlike Moneys, where Identifier is
	 * an int.
	 */
	private String  Identifier;//招商信息ID
	private int     User_Id	;//用户id
	private String  NameCHN;//标题 	
	private int     TheState;//状态 	
	private String  TdScope;//招商方式 名称	直销，寻求总(区)经销商 渠(通)道建设，招商合作，招商加盟，品牌寻求总代理
	/**
	 * TdRegion holds only the numeric code, and TdRegionName is a separate field that nothing here
	 * derives from it, so callers that change one must also set the other themselves.
	 */
	private int     TdRegion;//区域编号	54
	private String  TdAddress;//招商区域
	private String  Description;//说明	
	private String  ReleaseTime;//发布时间	
	private String  MapX;//地图X坐标
	private String  MapY;//地图Y坐标
	private String  Person;//联系人	
	private String  PersonTel;//联系电话	
	private String  StateName;//状态名称	已验证
	private String  TdRegionName;//区域名称
	private String  CompanyName;//公司名称	
	private String  CompanyInfo;//公司简介
	private int     PersonId	;//联系人ID
	private String  Keys;//关键字 	
	private String  ArrayArea;//地区 	陕西-宝鸡-陈仓区
	private String  CustomPerson;//委托人 	
	private String  CustomPersonTel;//委托人联系方式 	
	private String  TypeName;//名称 	
	private String  Areas;//Y	
	private int 	TypeId;//编号	2

	/**
	 * Gson writes every non-static, non-transient field, including any inherited from BaseEntity,
	 * under its declared name, so keys read "User_Id", "NameCHN" and so on, and renaming a field
	 * changes the key. Under Gson's defaults null Strings are dropped while ints always appear: a
	 * fresh Mdwds with only setNameCHN("a") called yields "NameCHN":"a" alongside "User_Id":0,
	 * "TheState":0 and the other int fields at 0, and has no "Description" key.
	 */
	@Override
    public String toString() {
        // The Gson object is made per call rather than kept in a field, so it never becomes part
        // of the JSON output or of Java serialization.
        Gson gson = new Gson();
        return gson.toJson(this);
    }


	public String getIdentifier() {
		return Identifier;
	}


	public void setIdentifier(String identifier) {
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


	public int getTheState() {
		return TheState;
	}


	public void setTheState(int theState) {
		TheState = theState;
	}


	public String getTdScope() {
		return TdScope;
	}


	public void setTdScope(String tdScope) {
		TdScope = tdScope;
	}


	public int getTdRegion() {
		return TdRegion;
	}


	public void setTdRegion(int tdRegion) {
		TdRegion = tdRegion;
	}


	public String getTdAddress() {
		return TdAddress;
	}


	public void setTdAddress(String tdAddress) {
		TdAddress = tdAddress;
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


	public String getTdRegionName() {
		return TdRegionName;
	}


	public void setTdRegionName(String tdRegionName) {
		TdRegionName = tdRegionName;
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


	public int getPersonId() {
		return PersonId;
	}


	public void setPersonId(int personId) {
		PersonId = personId;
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


	public int getTypeId() {
		return TypeId;
	}


	public void setTypeId(int typeId) {
		TypeId = typeId;
	}


	public String getAreas() {
		return Areas;
	}


	public void setAreas(String areas) {
		Areas = areas;
	}


	public String getTypeName() {
		return TypeName;
	}


	public void setTypeName(String typeName) {
		TypeName = typeName;
	}


	/**
	 * Leaves every field at its Java default, ready to be filled piecemeal through the setters.
	 */
	public Mdwds() {
		super();
	}


	/**
	 * Assigns all 25 fields in declaration order. Arguments are positional and many neighbouring
	 * parameters are Strings, so swapping two of them, such as mapX and mapY or person and
	 * personTel, still compiles and silently stores the values in the wrong fields.
	 */
	public Mdwds(String identifier, int user_Id, String nameCHN, int theState,
			String tdScope, int tdRegion, String tdAddress, String description,
			String releaseTime, String mapX, String mapY, String person,
			String personTel, String stateName, String tdRegionName,
			String companyName, String companyInfo, int personId, String keys,
			String arrayArea, String customPerson, String customPersonTel,
			String typeName, String areas,int typeId) {
		super();
		Identifier = identifier;
		User_Id = user_Id;
		NameCHN = nameCHN;
		TheState = theState;
		TdScope = tdScope;
		TdRegion = tdRegion;
		TdAddress = tdAddress;
		Description = description;
		ReleaseTime = releaseTime;
		MapX = mapX;
		MapY = mapY;
		Person = person;
		PersonTel = personTel;
		StateName = stateName;
		TdRegionName = tdRegionName;
		CompanyName = companyName;
		CompanyInfo = companyInfo;
		PersonId = personId;
		Keys = keys;
		ArrayArea = arrayArea;
		CustomPerson = customPerson;
		CustomPersonTel = customPersonTel;
		TypeName = typeName;
		Areas = areas;
		TypeId = typeId;
	}


	
	
}
