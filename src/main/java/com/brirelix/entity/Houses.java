/*
 * Holds one record as a mutable object whose private fields are each read and written through
 * their own getter and setter, with no checks, defaults or derived values. An instance is filled
 * either field by field after the no-argument constructor or all at once through the positional
 * constructor, and toString renders the current field values as JSON with Gson. Every int field is
 * 0 and every String field is null until set, and values such as MapX, Price and ReleaseTime are
 * held as text that is never parsed here.
 */
package com.brirelix.entity;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so Java derives the ID from the
 * class structure, and adding, removing or retyping a field makes instances serialized earlier
 * fail to deserialize.
 */
public class Houses extends BaseEntity implements Serializable{
	/**
	 * Field names start with a capital letter, and toString's JSON uses them exactly as declared,
	 * so renaming a field changes the key that readers of that JSON see, for example "Identifier"
	 * rather than "identifier".
	 */
	private int Identifier;
	private int User_Id;
	private String NameCHN;
	private String NameENG;
	/**
	 * Each int code here is stored apart from its text counterpart: TheState with StateName,
	 * WHType with TypeName, WHRegion with RegionName, ValidityDay with ValidityDayName, and
	 * UnitType with UnitName. Nothing links them, so a caller changing one must set the other
	 * itself.
	 */
	private int TheState;
	private int WHType;
	private int WHRegion;
	private String WHAddress;
	/**
	 * From here on most values, including WHArea, WHWeight, MapX, MapY, Price and ReleaseTime, are
	 * Strings, and no setter parses or checks them. Any text or null is stored as given, so any
	 * arithmetic on them must parse in the caller.
	 */
	private String WHArea;
	private String WHAreaRemaind;
	private String WHWeight;
	private String WHWeightRemaind;
	private String Description;
	private String ReleaseTime;
	private String MapX;
	private String MapY;
	private String Price;
	private String Person;
	private String PersonTel;
	private String StateName;
	private String MainPerson;
	private String TypeName;
	private String RegionName;
	private String CompanyName;
	private String CompanyInfo;
	private int PersonId;
	private int ApplyNum;
	private int ValidityDay;
	private String ValidityDayName;
	private int FromId;
	private String FromBegin;
	private String FromEnd;
	private String VTypes;
	private String Keys;
	private String Num1;
	private String Num2;
	private String Num11;
	private String Num12;
	private String CustomPerson;
	private String CustomPersonTel;
	private int UnitType;
	private String UnitName;
	private String WhImg;
	private String WHArealeast;
	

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

	public int getWHType() {
		return WHType;
	}

	public void setWHType(int wHType) {
		WHType = wHType;
	}

	public int getWHRegion() {
		return WHRegion;
	}

	public void setWHRegion(int wHRegion) {
		WHRegion = wHRegion;
	}

	public String getWHAddress() {
		return WHAddress;
	}

	public void setWHAddress(String wHAddress) {
		WHAddress = wHAddress;
	}

	public String getWHArea() {
		return WHArea;
	}

	public void setWHArea(String wHArea) {
		WHArea = wHArea;
	}

	public String getWHAreaRemaind() {
		return WHAreaRemaind;
	}

	public void setWHAreaRemaind(String wHAreaRemaind) {
		WHAreaRemaind = wHAreaRemaind;
	}

	public String getWHWeight() {
		return WHWeight;
	}

	public void setWHWeight(String wHWeight) {
		WHWeight = wHWeight;
	}

	public String getWHWeightRemaind() {
		return WHWeightRemaind;
	}

	public void setWHWeightRemaind(String wHWeightRemaind) {
		WHWeightRemaind = wHWeightRemaind;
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

	public String getPrice() {
		return Price;
	}

	public void setPrice(String price) {
		Price = price;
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

	public String getTypeName() {
		return TypeName;
	}

	public void setTypeName(String typeName) {
		TypeName = typeName;
	}

	public String getRegionName() {
		return RegionName;
	}

	public void setRegionName(String regionName) {
		RegionName = regionName;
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

	public int getApplyNum() {
		return ApplyNum;
	}

	public void setApplyNum(int applyNum) {
		ApplyNum = applyNum;
	}

	public int getValidityDay() {
		return ValidityDay;
	}

	public void setValidityDay(int validityDay) {
		ValidityDay = validityDay;
	}

	public String getValidityDayName() {
		return ValidityDayName;
	}

	public void setValidityDayName(String validityDayName) {
		ValidityDayName = validityDayName;
	}

	public int getFromId() {
		return FromId;
	}

	public void setFromId(int fromId) {
		FromId = fromId;
	}

	public String getFromBegin() {
		return FromBegin;
	}

	public void setFromBegin(String fromBegin) {
		FromBegin = fromBegin;
	}

	public String getFromEnd() {
		return FromEnd;
	}

	public void setFromEnd(String fromEnd) {
		FromEnd = fromEnd;
	}

	/**
	 * Bean introspection derives property names from these getters, and that is not always the
	 * field name with its first letter lowered. getVTypes gives "VTypes" because its first two
	 * letters are upper case, getMapX gives "mapX", and getUser_Id gives "user_Id", so tools that
	 * bind by property name must use those spellings.
	 */
	public String getVTypes() {
		return VTypes;
	}

	public void setVTypes(String vTypes) {
		VTypes = vTypes;
	}

	public String getKeys() {
		return Keys;
	}

	public void setKeys(String keys) {
		Keys = keys;
	}

	public String getNum1() {
		return Num1;
	}

	public void setNum1(String num1) {
		Num1 = num1;
	}

	public String getNum2() {
		return Num2;
	}

	public void setNum2(String num2) {
		Num2 = num2;
	}

	public String getNum11() {
		return Num11;
	}

	public void setNum11(String num11) {
		Num11 = num11;
	}

	public String getNum12() {
		return Num12;
	}

	public void setNum12(String num12) {
		Num12 = num12;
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

	public int getUnitType() {
		return UnitType;
	}

	public void setUnitType(int unitType) {
		UnitType = unitType;
	}

	public String getUnitName() {
		return UnitName;
	}

	public void setUnitName(String unitName) {
		UnitName = unitName;
	}

	public String getWhImg() {
		return WhImg;
	}

	public void setWhImg(String whImg) {
		WhImg = whImg;
	}

	public String getWHArealeast() {
		return WHArealeast;
	}

	public void setWHArealeast(String wHArealeast) {
		WHArealeast = wHArealeast;
	}

	@Override
	public String toString() {	
		// A new Gson is built on each call and serializes this object's fields by reflection. With
		// Gson's default settings, null String fields are left out while int fields always appear.
		// A fresh Houses with only Identifier set to 7 yields JSON with "Identifier":7, the other
		// int fields at 0, and none of this class's String fields.
		Gson gson = new Gson();
		return gson.toJson(this);
	}

	/**
	 * Leaves every field at its Java default, 0 or null, for the setters to fill one at a time.
	 */
	public Houses() {
		super();
	}

	/**
	 * Assigns its 44 arguments to the 44 fields in declaration order. Many neighbouring parameters
	 * are Strings, so two swapped arguments still compile and silently land in the wrong fields.
	 */
	public Houses(int identifier, int user_Id, String nameCHN,
			String nameENG, int theState, int wHType, int wHRegion,
			String wHAddress,String wHArea,String wHAreaRemaind,String wHWeight,String wHWeightRemaind,
			String description, String releaseTime, String mapx, String mapy,
			String price,String personName,String personTel,String theStateName,
			String mainPerson,String typeName,String regionName,
			String companeName,String companyInfo,
			int personId,int applynum,int validityDay,String validityDayName,
			int fromId,String fromBegin,String fromEnd,String vTypes,String keys,
			String num1,String num2,String num11,String num12,String customPerson,
			String customPersonTel,int unitType,String unitName,String whImg,String whArealeast) {
		super();
		Identifier = identifier;
		User_Id = user_Id;
		NameCHN = nameCHN;
		NameENG = nameENG;
		TheState = theState;
		WHType = wHType;
		WHRegion = wHRegion;
		WHAddress = wHAddress;
		WHArea = wHArea;
		WHAreaRemaind = wHAreaRemaind;
		WHWeight = wHWeight;
		WHWeightRemaind = wHWeightRemaind;
		Description = description;
		ReleaseTime = releaseTime;
		MapX = mapx;
		MapY = mapy;
		Price = price;
		// Parameter names differ from field names here and below: personName fills Person,
		// theStateName fills StateName, and companeName fills CompanyName.
		Person = personName;
		PersonTel = personTel;
		StateName = theStateName;
		MainPerson = mainPerson;
		TypeName = typeName;
		RegionName = regionName;
		CompanyName = companeName;
		CompanyInfo = companyInfo;
		PersonId = personId;
		ApplyNum = applynum;
		ValidityDay = validityDay;
		ValidityDayName = validityDayName;
		FromId = fromId;
		FromBegin = fromBegin;
		FromEnd = fromEnd;
		VTypes = vTypes;
		Keys = keys;
		Num1 = num1;
		Num2 = num2;
		Num11 = num11;
		Num12 = num12;
		CustomPerson = customPerson;
		CustomPersonTel = customPersonTel;
		UnitType = unitType;
		UnitName = unitName;
		WhImg = whImg;
		WHArealeast = whArealeast;
	}



	
}
