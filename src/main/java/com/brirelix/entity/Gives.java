/*
 * Holds one published truck-source listing as a mutable bean. It carries region and address codes,
 * contact details, display names for coded values, map coordinates and search inputs. Every field
 * is private and is reached only through its getter and setter or the all-arguments constructor.
 * No method checks or derives a value, so whatever a caller stores comes back unchanged. toString
 * turns the whole object into JSON with Gson, using the field names exactly as declared as keys.
 */
package com.brirelix.entity;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 给货车源
 */
public class Gives extends BaseEntity implements Serializable {
	/**
	 * Integer fields start at 0 when the no-argument constructor is used, so a 0 here cannot be
	 * told apart from a value that was never set.
	 */
	private int Identifier;
	private int User_Id;// 用户
	private String NameCHN;
	private String NameENG;
	private int TheState;
	/**
	 * DCRegion holds a numeric region code while DCRegionName holds its text; nothing here keeps
	 * the two in step, so a caller that changes one must change the other.
	 */
	private int DCRegion;// 配送区域或截货区域
	private String DCAddress;// 配送地址
	private int KehuCount;
	private String ServerRegion;
	private String Description;
	private String ReleaseTime;
	/**
	 * Map coordinates are kept as strings, so this class does no number parsing or range check on
	 * them.
	 */
	private String MapX;
	private String MapY;
	private String Person;// 发布人名
	private String PersonTel;// 发布人电话
	private String StateName;
	private String MainPerson;
	private String DCRegionName;
	private String CompanyName;
	private String CompanyInfo;
	private int PersonId;// 用户
	/**
	 * No method here increments the count; any change goes through setApplyNum with a complete new
	 * value.
	 */
	private int ApplyNum;// 点击量
	/**
	 * ServerTypel and ServerType are separate int fields with their own accessors, so setting one
	 * leaves the other unchanged.
	 */
	private int ServerTypel;
	private String ServerTypeName;
	private String ServerTypes;
	private String Keys;
	private String CustomPerson;// 客户联系人
	private String CustomPersonTel;// 客户联系人电话
	private int ServerType;// 服务类型

	/**
	 * Builds a new Gson on each call and serializes this object by reflection. Every non-transient
	 * field, including any declared in BaseEntity, becomes a JSON key spelled exactly as the field
	 * is declared, so renaming a field changes the key. Under default Gson settings, null String
	 * fields are left out and int fields appear even when 0. A fresh object therefore gives
	 * something like {"Identifier":0,"User_Id":0,...}.
	 */
	@Override
	public String toString() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}

	public int getIdentifier() {
		return Identifier;
	}

	/**
	 * Setters assign without this because each field starts with a capital letter and its
	 * parameter with a lowercase one. If a parameter were renamed to match its field, it would
	 * shadow the field and the assignment would do nothing.
	 */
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

	public int getDCRegion() {
		return DCRegion;
	}

	public void setDCRegion(int dCRegion) {
		DCRegion = dCRegion;
	}

	public String getDCAddress() {
		return DCAddress;
	}

	public void setDCAddress(String dCAddress) {
		DCAddress = dCAddress;
	}

	public int getKehuCount() {
		return KehuCount;
	}

	public void setKehuCount(int kehuCount) {
		KehuCount = kehuCount;
	}

	public String getServerRegion() {
		return ServerRegion;
	}

	public void setServerRegion(String serverRegion) {
		ServerRegion = serverRegion;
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

	public String getDCRegionName() {
		return DCRegionName;
	}

	public void setDCRegionName(String dCRegionName) {
		DCRegionName = dCRegionName;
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

	public int getServerTypel() {
		return ServerTypel;
	}

	public void setServerTypel(int serverTypel) {
		ServerTypel = serverTypel;
	}

	public String getServerTypeName() {
		return ServerTypeName;
	}

	public void setServerTypeName(String serverTypeName) {
		ServerTypeName = serverTypeName;
	}

	public String getServerTypes() {
		return ServerTypes;
	}

	public void setServerTypes(String serverTypes) {
		ServerTypes = serverTypes;
	}

	public String getKeys() {
		return Keys;
	}

	public void setKeys(String keys) {
		Keys = keys;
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

	public int getServerType() {
		return ServerType;
	}

	public void setServerType(int serverType) {
		ServerType = serverType;
	}

	/**
	 * Leaves every field at its Java default: null for each String and 0 for each int.
	 */
	public Gives() {
	}

	/**
	 * Arguments are positional and follow the field declaration order. Many neighbours share a
	 * type, so swapping two of them, for example person and personTel, still compiles and silently
	 * stores each value in the other field.
	 */
	public Gives(int identifier, int user_Id, String nameCHN, String nameENG,
			int theState, int dCRegion, String dCAddress, int kehuCount,
			String serverRegion, String description, String releaseTime,
			String mapX, String mapY, String person, String personTel,
			String stateName, String mainPerson, String dCRegionName,
			String companyName, String companyInfo, int personId,
			int applyNum, int serverTypel, String serverTypeName,
			String serverTypes, String keys, String customPerson,
			String customPersonTel, int serverType) {
		// Runs the BaseEntity constructor before any field of this class is assigned.
		super();
		Identifier = identifier;
		User_Id = user_Id;
		NameCHN = nameCHN;
		NameENG = nameENG;
		TheState = theState;
		DCRegion = dCRegion;
		DCAddress = dCAddress;
		KehuCount = kehuCount;
		ServerRegion = serverRegion;
		Description = description;
		ReleaseTime = releaseTime;
		MapX = mapX;
		MapY = mapY;
		Person = person;
		PersonTel = personTel;
		StateName = stateName;
		MainPerson = mainPerson;
		DCRegionName = dCRegionName;
		CompanyName = companyName;
		CompanyInfo = companyInfo;
		PersonId = personId;
		ApplyNum = applyNum;
		ServerTypel = serverTypel;
		ServerTypeName = serverTypeName;
		ServerTypes = serverTypes;
		Keys = keys;
		CustomPerson = customPerson;
		CustomPersonTel = customPersonTel;
		ServerType = serverType;
	}

}
