/*
 * Holds five ints and eleven Strings as a serializable bean extending BaseEntity. It mirrors
 * Searchs field for field, except that LogisticsType is an int. Values arrive either through the
 * sixteen-argument constructor, which copies each parameter into its same-named field in order
 * without checks, or through the setters. toString turns the whole object into JSON.
 */
package com.brirelix.entity;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so serialized instances carry a computed one that changes when
 * fields or methods change, and older serialized forms then fail to load.
 */
public class ShouCangs extends BaseEntity implements Serializable{
	private int Identifier;
	private int User_Id;
	private String Company;
	private String Address;
	private String AreaName;
	private String Compellation;
	private int AreaID;
	private String Telephone;
	private String MobilePhone;
	private int PersonId;
	private String NameCHN;
	private String ReleaseTime;
	private int LogisticsType;
	private String LogisticsTypeName;
	private String TheType;
	private String Keys;
	 
	@Override
	public String toString() {
		// Gson writes LogisticsType as a JSON number, 0 when never set, and omits any null String
		// field; keys are the field names exactly as declared, such as NameCHN.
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
	public String getCompany() {
		return Company;
	}
	public void setCompany(String company) {
		Company = company;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getAreaName() {
		return AreaName;
	}
	public void setAreaName(String areaName) {
		AreaName = areaName;
	}
	public String getCompellation() {
		return Compellation;
	}
	public void setCompellation(String compellation) {
		Compellation = compellation;
	}
	public int getAreaID() {
		return AreaID;
	}
	public void setAreaID(int areaID) {
		AreaID = areaID;
	}
	public String getTelephone() {
		return Telephone;
	}
	public void setTelephone(String telephone) {
		Telephone = telephone;
	}
	public String getMobilePhone() {
		return MobilePhone;
	}
	public void setMobilePhone(String mobilePhone) {
		MobilePhone = mobilePhone;
	}
	public int getPersonId() {
		return PersonId;
	}
	public void setPersonId(int personId) {
		PersonId = personId;
	}
	public String getNameCHN() {
		return NameCHN;
	}
	public void setNameCHN(String nameCHN) {
		NameCHN = nameCHN;
	}
	public String getReleaseTime() {
		return ReleaseTime;
	}
	public void setReleaseTime(String releaseTime) {
		ReleaseTime = releaseTime;
	}
	public int getLogisticsType() {
		return LogisticsType;
	}
	/**
	 * Takes an int, so a caller copying from a Searchs object, whose getLogisticsType returns a
	 * String, has to parse the value first, and a non-numeric value cannot be stored.
	 */
	public void setLogisticsType(int logisticsType) {
		LogisticsType = logisticsType;
	}
	public String getLogisticsTypeName() {
		return LogisticsTypeName;
	}
	public void setLogisticsTypeName(String logisticsTypeName) {
		LogisticsTypeName = logisticsTypeName;
	}
	public String getTheType() {
		return TheType;
	}
	public void setTheType(String theType) {
		TheType = theType;
	}
	public String getKeys() {
		return Keys;
	}
	public void setKeys(String keys) {
		Keys = keys;
	}
	/**
	 * Leaves all five ints at 0 and all eleven Strings null.
	 */
	public ShouCangs() {
		super();
	}
	public ShouCangs(int identifier, int user_Id, String company,
			String address, String areaName, String compellation, int areaID,
			String telephone, String mobilePhone, int personId, String nameCHN,
			String releaseTime, int logisticsType, String logisticsTypeName,
			String theType, String keys) {
		super();
		Identifier = identifier;
		User_Id = user_Id;
		Company = company;
		Address = address;
		AreaName = areaName;
		Compellation = compellation;
		AreaID = areaID;
		Telephone = telephone;
		MobilePhone = mobilePhone;
		PersonId = personId;
		NameCHN = nameCHN;
		ReleaseTime = releaseTime;
		LogisticsType = logisticsType;
		LogisticsTypeName = logisticsTypeName;
		TheType = theType;
		Keys = keys;
	}
	 
}
