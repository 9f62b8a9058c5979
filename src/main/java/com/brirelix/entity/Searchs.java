/*
 * Holds four ints and twelve Strings as a serializable bean extending BaseEntity. Values arrive
 * either all at once through the sixteen-argument constructor or one field at a time through the
 * setters, and toString turns the object into JSON text. The constructor assigns each parameter to
 * the field of the same name with no checks, so argument order must match the parameter list
 * exactly. Swapping two String arguments still compiles and stores them in each other's fields.
 */
package com.brirelix.entity;

import com.google.gson.Gson;

import java.io.Serializable;

public class Searchs extends BaseEntity implements Serializable{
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
	private String LogisticsType;
	private String LogisticsTypeName;
	private String TheType;
	private String Keys;
	
 
 
	@Override
	public String toString() {
		// A new Gson is built on each call and serializes every non-static, non-transient field by
		// reflection, including any fields inherited from BaseEntity. Keys are the exact field
		// names, such as User_Id. Null Strings are left out by default, while ints always appear,
		// as 0 if unset.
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
	public String getLogisticsType() {
		return LogisticsType;
	}
	public void setLogisticsType(String logisticsType) {
		// LogisticsType is a String here, while ShouCangs holds the same name as an int, so JSON
		// from the two classes gives it as text and as a number respectively.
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
	 * Leaves ints at 0 and Strings null; Gson also uses a no-argument constructor, when one
	 * exists, to rebuild an object from JSON.
	 */
	public Searchs() {
		super();
	}
	public Searchs(int identifier, int user_Id, String company, String address,
			String areaName, String compellation, int areaID, String telephone,
			String mobilePhone, int personId, String nameCHN,
			String releaseTime, String logisticsType,
			String logisticsTypeName, String theType, String keys) {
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
