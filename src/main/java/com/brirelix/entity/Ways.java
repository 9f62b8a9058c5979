/*
 * Holds one freight listing: route, regions and addresses, contact people, company, price with its
 * type and unit, goods type and vehicle details. Codes such as the transport type, price type,
 * price unit, regions and goods type are ints. Their display names sit in separate String fields
 * that nothing here keeps in step, so whoever fills an instance must set both. An instance is
 * either built empty and filled through setters or built in one call through the all-field
 * constructor, and toString renders it as JSON through Gson.
 */
package com.brirelix.entity;

import com.google.gson.Gson;

import java.io.Serializable;

public class Ways extends BaseEntity implements Serializable{
	private int Identifier;// 物流编号
	private int User_Id;
	private String NameCHN;// 物流标题
	private String NameENG;// 简拼
	private int TheState;// 状态
	/**
	 * This is an int code; TypeName is its label and must be set on its own, because changing the
	 * code leaves the label as it was.
	 */
	private int DSType;// 物流类型：1、公路运输；2、铁路运输；3、水路运输
	private String TypeName;// 物流类型名
	private String Line;// 线路
	private int AreaLevel;
	
	/**
	 * Region codes are ints, so an unset region reads as 0 rather than null; the readable place
	 * name is kept in SendRegionName.
	 */
	private int SendRegion;// 发货地
	private String SendAddress;// 详细地址
	
	private int ReceiveRegion;// 收货地
	private String ReceiveAddress;// 详细地址
	
	/**
	 * DSRegion and DSAddress form a third region-and-address pair beside the send and receive
	 * ones, and DSRegionName holds its label.
	 */
	private int DSRegion;// 发货地
	private String DSAddress;// 承运范围
	
	
	private String Description;
	private String ReleaseTime;
	/**
	 * The coordinates are kept as text, so no range or number check happens; a caller that needs
	 * numbers must parse MapX and MapY itself.
	 */
	private String MapX;// 经度
	private String MapY;// 纬度
	private String Person;//联系人
	private String PersonTel;//联系人电话
	/**
	 * This is the label for TheState and is not derived from it.
	 */
	private String StateName;// 状态名
	private String MainPerson;//负责人

	private String DSRegionName;// 发货地
	private String SendRegionName;// 发货地
	private String ReceiveRegionName;// 收货地
	private String CompanyName;//公司
	private String CompanyInfo;//描述
	/**
	 * An int id kept beside the MainPerson name; the two are set independently.
	 */
	private int PersonId;//负责人编号
	
	private String Keys;
	private String RailwayDetail;//铁路运输描述
	/**
	 * The price is text, so a value like "120.5" is stored exactly as typed and no rounding or
	 * numeric check happens here.
	 */
	private String Price;//价格
	/**
	 * PriceType and PriceUnit are int codes whose labels go in PriceTypeName and PriceUnitName.
	 * With the codes noted on these fields, PriceType 1 and PriceUnit 2 pair an inquiry with cubic
	 * metres, yet the two label fields still hold whatever was last set into them.
	 */
	private int PriceType;//价格类型 1、询价 2、发货
	private int PriceUnit;//价格单位 1、吨 2、立方米 3、公里 4、次
	
	private String PriceTypeName;//价格类型 
	private String PriceUnitName;//价格单位
	
	/**
	 * A second contact pair, separate from Person and PersonTel.
	 */
	private String CustomPerson;//自由轨道联系人
	private String CustomPersonTel;//自由轨道联系人电话
	
	private String TransGoodsTypeName;//货物类型名称
	/**
	 * An int code paired with TransGoodsTypeName above; it reads 0 when unset.
	 */
	private int TransGoodsType;
	
	/**
	 * Length and Weight are text, so their units and number format are whatever the caller
	 * supplies; VehicleType, by contrast, is an int code.
	 */
	private String Length;//车长
	private String Weight;// 载重
	private int VehicleType;//车型
	@Override
	public String toString() {
		// Gson reads the fields by reflection, so the JSON keys are the field names as declared,
		// such as "Identifier" and "User_Id", and renaming a field changes its key. Fields
		// inherited from BaseEntity are included too. By default Gson skips null fields but writes
		// every int, so a fresh instance given only setIdentifier(5) prints "Identifier":5 with 0
		// for each other int field and no String keys.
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
	public int getDSType() {
		return DSType;
	}
	public void setDSType(int dSType) {
		DSType = dSType;
	}
	public String getTypeName() {
		return TypeName;
	}
	public void setTypeName(String typeName) {
		TypeName = typeName;
	}
	public String getLine() {
		return Line;
	}
	public void setLine(String line) {
		Line = line;
	}
	public int getAreaLevel() {
		return AreaLevel;
	}
	public void setAreaLevel(int areaLevel) {
		AreaLevel = areaLevel;
	}
	public int getSendRegion() {
		return SendRegion;
	}
	public void setSendRegion(int sendRegion) {
		SendRegion = sendRegion;
	}
	public String getSendAddress() {
		return SendAddress;
	}
	public void setSendAddress(String sendAddress) {
		SendAddress = sendAddress;
	}
	public int getReceiveRegion() {
		return ReceiveRegion;
	}
	public void setReceiveRegion(int receiveRegion) {
		ReceiveRegion = receiveRegion;
	}
	public String getReceiveAddress() {
		return ReceiveAddress;
	}
	public void setReceiveAddress(String receiveAddress) {
		ReceiveAddress = receiveAddress;
	}
	public int getDSRegion() {
		return DSRegion;
	}
	public void setDSRegion(int dSRegion) {
		DSRegion = dSRegion;
	}
	public String getDSAddress() {
		return DSAddress;
	}
	public void setDSAddress(String dSAddress) {
		DSAddress = dSAddress;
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
	public String getDSRegionName() {
		return DSRegionName;
	}
	public void setDSRegionName(String dSRegionName) {
		DSRegionName = dSRegionName;
	}
	public String getSendRegionName() {
		return SendRegionName;
	}
	public void setSendRegionName(String sendRegionName) {
		SendRegionName = sendRegionName;
	}
	public String getReceiveRegionName() {
		return ReceiveRegionName;
	}
	public void setReceiveRegionName(String receiveRegionName) {
		ReceiveRegionName = receiveRegionName;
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
	
	public String getRailwayDetail() {
		return RailwayDetail;
	}
	public void setRailwayDetail(String railwayDetail) {
		RailwayDetail = railwayDetail;
	}
	public String getPrice() {
		return Price;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public int getPriceType() {
		return PriceType;
	}
	public void setPriceType(int priceType) {
		PriceType = priceType;
	}
	public int getPriceUnit() {
		return PriceUnit;
	}
	public void setPriceUnit(int priceUnit) {
		PriceUnit = priceUnit;
	}
	public String getPriceTypeName() {
		return PriceTypeName;
	}
	public void setPriceTypeName(String priceTypeName) {
		PriceTypeName = priceTypeName;
	}
	public String getPriceUnitName() {
		return PriceUnitName;
	}
	public void setPriceUnitName(String priceUnitName) {
		PriceUnitName = priceUnitName;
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
	public String getTransGoodsTypeName() {
		return TransGoodsTypeName;
	}
	public void setTransGoodsTypeName(String transGoodsTypeName) {
		TransGoodsTypeName = transGoodsTypeName;
	}
	public int getVehicleType() {
		return VehicleType;
	}
	public void setVehicleType(int vehicleType) {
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
	public int getTransGoodsType() {
		return TransGoodsType;
	}
	public void setTransGoodsType(int transGoodsType) {
		TransGoodsType = transGoodsType;
	}
	
	/**
	 * Leaves every int at 0 and every String null; the setters then fill it.
	 */
	public Ways() {
		super();
	}
	/**
	 * The arguments are positional and follow the field declaration order across all 43 fields.
	 * Many neighbouring parameters share a type, such as priceType and priceUnit or the run of
	 * region-name Strings, so swapped arguments compile without complaint and land in the wrong
	 * fields. A new field must be added here in the same position, or it keeps its default.
	 */
	public Ways(int identifier, int user_Id, String nameCHN, String nameENG,
			int theState, int dSType, String typeName, String line,
			int areaLevel, int sendRegion, String sendAddress,
			int receiveRegion, String receiveAddress, int dSRegion,
			String dSAddress, String description, String releaseTime,
			String mapX, String mapY, String person, String personTel,
			String stateName, String mainPerson, String dSRegionName,
			String sendRegionName, String receiveRegionName,
			String companyName, String companyInfo, int personId,
			String keys, String railwayDetail, String price, int priceType,
			int priceUnit, String priceTypeName, String priceUnitName,
			String customPerson, String customPersonTel,
			String transGoodsTypeName, int transGoodsType, String length,
			String weight, int vehicleType) {
		super();
		// Each parameter is stored as given with no checking, so null Strings and 0 codes are
		// accepted.
		Identifier = identifier;
		User_Id = user_Id;
		NameCHN = nameCHN;
		NameENG = nameENG;
		TheState = theState;
		DSType = dSType;
		TypeName = typeName;
		Line = line;
		AreaLevel = areaLevel;
		SendRegion = sendRegion;
		SendAddress = sendAddress;
		ReceiveRegion = receiveRegion;
		ReceiveAddress = receiveAddress;
		DSRegion = dSRegion;
		DSAddress = dSAddress;
		Description = description;
		ReleaseTime = releaseTime;
		MapX = mapX;
		MapY = mapY;
		Person = person;
		PersonTel = personTel;
		StateName = stateName;
		MainPerson = mainPerson;
		DSRegionName = dSRegionName;
		SendRegionName = sendRegionName;
		ReceiveRegionName = receiveRegionName;
		CompanyName = companyName;
		CompanyInfo = companyInfo;
		PersonId = personId;
		Keys = keys;
		RailwayDetail = railwayDetail;
		Price = price;
		PriceType = priceType;
		PriceUnit = priceUnit;
		PriceTypeName = priceTypeName;
		PriceUnitName = priceUnitName;
		CustomPerson = customPerson;
		CustomPersonTel = customPersonTel;
		TransGoodsTypeName = transGoodsTypeName;
		TransGoodsType = transGoodsType;
		Length = length;
		Weight = weight;
		VehicleType = vehicleType;
	}

}
