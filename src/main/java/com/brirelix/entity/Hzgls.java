/*
 * Carries one mutable record of int identifiers and String details in private fields with plain
 * getters and setters, and renders itself as JSON through Gson in toString. It is filled either by
 * setters after the no-argument constructor or in one call through the eleven-argument
 * constructor, which assigns fields in declaration order.
 */
package com.brirelix.entity;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the serialized form's ID follows the class structure and
 * changes when fields are added or removed.
 */
public class Hzgls extends BaseEntity implements Serializable {
	private int Identifier;
	private int User_Id;
	private String CompanyName;
	private int PersonId;
	private String Person;
	private String PersonTel;
	/**
	 * AreaID and AreaName are stored independently, and nothing keeps the name in step with the
	 * ID.
	 */
	private int AreaID;
	private String AreaName;
	private String Address;
	private String PersonType;
	private String GoodsTypeName;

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

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}

	public int getPersonId() {
		return PersonId;
	}

	public void setPersonId(int personId) {
		PersonId = personId;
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

	public int getAreaID() {
		return AreaID;
	}

	public void setAreaID(int areaID) {
		AreaID = areaID;
	}

	public String getAreaName() {
		return AreaName;
	}

	public void setAreaName(String areaName) {
		AreaName = areaName;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getPersonType() {
		return PersonType;
	}

	public void setPersonType(String personType) {
		PersonType = personType;
	}

	public String getGoodsTypeName() {
		return GoodsTypeName;
	}

	public void setGoodsTypeName(String goodsTypeName) {
		GoodsTypeName = goodsTypeName;
	}

	@Override
	public String toString() {
		// A fresh Gson on each call reflects over the fields, so JSON keys match the capitalized
		// field names, such as "AreaID", and null Strings are omitted by default.
		Gson gson = new Gson();
		return gson.toJson(this);
	}

	public Hzgls() {
		super();
	}

	public Hzgls(int identifier, int user_Id, String companyName, int personId,
			String person, String personTel, int areaID, String areaName,
			String address, String personType, String goodsTypeName) {
		super();
		Identifier = identifier;
		User_Id = user_Id;
		CompanyName = companyName;
		PersonId = personId;
		Person = person;
		PersonTel = personTel;
		AreaID = areaID;
		AreaName = areaName;
		Address = address;
		PersonType = personType;
		GoodsTypeName = goodsTypeName;
	}

}
