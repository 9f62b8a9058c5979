/*
 * Carries one record in 29 fields: 8 int codes, among them ESCompany, ESRegion, TheState, ESType
 * and PersonId, and 21 String fields for names, addresses, contacts, MapX/MapY and search Keys.
 * Values go in through the full constructor, whose 29 parameters follow the field order, or
 * through the setters, and come out through the getters. toString turns the whole object into JSON
 * with Gson, so the field names themselves become the JSON keys. No method checks, converts or
 * links any value; each setter stores exactly what it is given.
 */
package com.brirelix.entity;

import com.google.gson.Gson;

import java.io.Serializable;

public class Expresss extends BaseEntity  implements Serializable{
	
	private int	Identifier;	//快递流水号
	private int	User_Id;	//用户流水号
	private String	NameCHN;	//快递网点名称(中文)
	private String	NameENG;	//快递网点名称(英文)
	/**
	 * Held as an int, so any value can be stored; nothing in this class limits it to particular
	 * codes.
	 */
	private int	TheState;//是否已经审核
	private int	ESCompany;	//所属公司
	private String	ESScope;	//面向范围
	private int	ESRegion;	//快递网点位置
	private String	ESAddress;	//网点地址
	private String	Description;	//服务描述
	private String	ReleaseTime;	//发布时间
	/**
	 * MapX and MapY are text, so no numeric parsing or range check happens here, and Gson writes
	 * them as JSON strings, e.g. "116.4" rather than 116.4.
	 */
	private String	MapX;	//地图X坐标
	private String	MapY;	//地图Y坐标
	private String	Person;	//负责人
	private String	PersonTel;	//负责人电话
	/**
	 * Stored apart from TheState, and setting one never changes the other; the same holds for
	 * ESRegionName, ESCompanyName, ExpressTypeName and Person against ESRegion, ESCompany, ESType
	 * and PersonId.
	 */
	private String	StateName;	//审核状态
	private String	MainPerson;	//主要负责人
	private String	ESRegionName;	//网点位置
	private String	ESCompanyName;	//所属公司
	private String	CompanyName;	//公司名称
	private String	CompanyInfo;	//公司简介
	private int	PersonId;	//负责人流水号
	private String	Keys;	//搜索关键字
	private String	ArrayArea;	//可送区域
	private String	CustomPerson;	//联系人
	private String	CustomPersonTel;	//联系电话
	private String	ExpressTypeName;	//快递类型名称
	private int	ESType;	//快递类型
	private int	IsShangMen;	//是否全城上门
	
	/**
	 * Builds a new Gson on each call and serializes this object's fields, inherited ones included,
	 * under their declared names; by default null Strings are left out while ints always appear.
	 * For example, a fresh Expresss given only Identifier 5 prints the 8 int fields,
	 * "Identifier":5 and the rest 0, and no String keys. Renaming a field changes its JSON key.
	 */
	@Override
	public String toString() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}

	public int getIdentifier() {
		return Identifier;
	}

	public void setIdentifier(int identifier) {
		// The parameter differs from the field only in case, which is what lets the bare name
		// refer to the field without this.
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

	public int getESCompany() {
		return ESCompany;
	}

	public void setESCompany(int eSCompany) {
		ESCompany = eSCompany;
	}

	public String getESScope() {
		return ESScope;
	}

	public void setESScope(String eSScope) {
		ESScope = eSScope;
	}

	public int getESRegion() {
		return ESRegion;
	}

	public void setESRegion(int eSRegion) {
		ESRegion = eSRegion;
	}

	public String getESAddress() {
		return ESAddress;
	}

	public void setESAddress(String eSAddress) {
		ESAddress = eSAddress;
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

	public String getMainPerson() {
		return MainPerson;
	}

	public void setMainPerson(String mainPerson) {
		MainPerson = mainPerson;
	}

	public String getESRegionName() {
		return ESRegionName;
	}

	public void setESRegionName(String eSRegionName) {
		ESRegionName = eSRegionName;
	}

	public String getESCompanyName() {
		return ESCompanyName;
	}

	public void setESCompanyName(String eSCompanyName) {
		ESCompanyName = eSCompanyName;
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

	public String getExpressTypeName() {
		return ExpressTypeName;
	}

	public void setExpressTypeName(String expressTypeName) {
		ExpressTypeName = expressTypeName;
	}

	public int getESType() {
		return ESType;
	}

	public void setESType(int eSType) {
		ESType = eSType;
	}

	public int getIsShangMen() {
		return IsShangMen;
	}

	public void setIsShangMen(int isShangMen) {
		IsShangMen = isShangMen;
	}

	/**
	 * Leaves all 8 int fields at 0 and all 21 String fields null until the setters fill them.
	 */
	public Expresss() {
		super();
	}

	/**
	 * Takes one argument per field, 29 in declaration order; neighbouring String parameters such
	 * as nameCHN and nameENG are not told apart by the compiler, so callers must keep the order
	 * exactly.
	 */
	public Expresss(int identifier, int user_Id, String nameCHN,
			String nameENG, int theState, int eSCompany, String eSScope,
			int eSRegion, String eSAddress, String description,
			String releaseTime, String mapX, String mapY, String person,
			String personTel, String stateName, String mainPerson,
			String eSRegionName, String eSCompanyName, String companyName,
			String companyInfo, int personId, String keys, String arrayArea,
			String customPerson, String customPersonTel,
			String expressTypeName, int eSType, int isShangMen) {
		// super() must run first; after it each argument is stored in its field with no checks.
		super();
		Identifier = identifier;
		User_Id = user_Id;
		NameCHN = nameCHN;
		NameENG = nameENG;
		TheState = theState;
		ESCompany = eSCompany;
		ESScope = eSScope;
		ESRegion = eSRegion;
		ESAddress = eSAddress;
		Description = description;
		ReleaseTime = releaseTime;
		MapX = mapX;
		MapY = mapY;
		Person = person;
		PersonTel = personTel;
		StateName = stateName;
		MainPerson = mainPerson;
		ESRegionName = eSRegionName;
		ESCompanyName = eSCompanyName;
		CompanyName = companyName;
		CompanyInfo = companyInfo;
		PersonId = personId;
		Keys = keys;
		ArrayArea = arrayArea;
		CustomPerson = customPerson;
		CustomPersonTel = customPersonTel;
		ExpressTypeName = expressTypeName;
		ESType = eSType;
		IsShangMen = isShangMen;
	}

}
