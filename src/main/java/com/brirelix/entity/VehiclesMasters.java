/*
 * Holds one vehicle record together with its owning company and contact person as plain mutable
 * state: ids are ints, and names, contact number, vehicle type, size figures and area are Strings.
 * Values come from the twelve-argument constructor or from setters after the no-argument one,
 * without checks, and toString renders the object as JSON through Gson.
 */
package com.brirelix.entity;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 车辆及车主实体类
 * 
 * 
 */
public class VehiclesMasters extends BaseEntity implements Serializable {

	private int Identifier;
	private int User_Id;
	private String CompanyName;
	private int PersonId;
	private String Person;
	private String PersonTel;
	private String NameCHN;
	private String Master;
	private String VehicleType;
	/**
	 * Length and Weight are free text with no unit or numeric form enforced, so "4.2" and "4.2m"
	 * are both stored as given.
	 */
	private String Length;
	private String Weight;
	private String AreaName;

	@Override
	public String toString() {
		// Null String fields are omitted from the output, while the three int fields always
		// appear, as 0 when unset; inherited BaseEntity fields are written too.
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

	public String getNameCHN() {
		return NameCHN;
	}

	public void setNameCHN(String nameCHN) {
		NameCHN = nameCHN;
	}

	public String getMaster() {
		return Master;
	}

	public void setMaster(String master) {
		Master = master;
	}

	public String getVehicleType() {
		return VehicleType;
	}

	public void setVehicleType(String vehicleType) {
		VehicleType = vehicleType;
	}

	public String getLength() {
		return Length;
	}

	public void setLength(String length) {
		Length = length;
	}

	public String getWeight() {
		return Weight;
	}

	public void setWeight(String weight) {
		Weight = weight;
	}

	public String getAreaName() {
		return AreaName;
	}

	public void setAreaName(String areaName) {
		AreaName = areaName;
	}
	public VehiclesMasters() {
		super();
	}

	/**
	 * Arguments are assigned in field order. Master, vehicleType, length, weight and areaName are
	 * consecutive String parameters, so a caller who swaps two of them gets no compile error.
	 */
	public VehiclesMasters(int identifier, int user_Id, String companyName,
			int personId, String person, String personTel, String nameCHN,
			String master, String vehicleType, String length, String weight,
			String areaName) {
		super();
		Identifier = identifier;
		User_Id = user_Id;
		CompanyName = companyName;
		PersonId = personId;
		Person = person;
		PersonTel = personTel;
		NameCHN = nameCHN;
		Master = master;
		VehicleType = vehicleType;
		Length = length;
		Weight = weight;
		AreaName = areaName;
	}

}
