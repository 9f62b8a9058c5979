/*
 * Holds one goods-order listing, together with the filters used to search for such listings, in
 * one mutable bean. Fields cover the cargo, the send and receive locations as numeric codes plus
 * display names, the price and its unit, contact details, and search inputs such as vehicle type
 * lists, keywords and range values. No method validates, converts or derives anything: values go
 * in through setters or the all-arguments constructor and come back out unchanged. toString
 * renders the whole object as JSON through Gson, keyed by the field names as declared.
 */
package com.brirelix.entity;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 货物订单
 */
public class Goods extends BaseEntity implements Serializable{
	private int Identifier;
	/**
	 * Spelled User_ID, unlike User_Id in Gives, so the JSON key produced by toString differs
	 * between the two classes; the constructor parameter here is still named user_Id.
	 */
	private int User_ID;
	private String NameCHN;
	private String NameENG;
	private int TheState;
	private String GoodsDescription;
	/**
	 * Weight, volume and price are strings, so a value such as "12.5" is stored and serialized as
	 * the JSON string "12.5", not as a number. Any arithmetic needs parsing by the caller.
	 */
	private String GoodsWeight;// 货物重量
	private int RequirementVehicleType;
	private String RequirementVehicleDescription;
	/**
	 * SendRegion and ReceiveRegion are integer codes paired with SendRegionName and
	 * ReceiveRegionName. The class never links a code to its name, so both must be set together.
	 */
	private int SendRegion;
	private String SendAddress;
	private int ReceiveRegion;
	private String ReceiveAddress;
	/**
	 * Begin, end and release times are plain strings with no format check, so ordering or
	 * comparing them is left to callers.
	 */
	private String BeginTime;
	private String EndTime;
	private String OtherRequire;
	private String ReleaseTime;
	private String Person;// 发布人名
	private String PersonTel;// 发布人电话
	private String StateName;
	private String MainPerson;
	private String VehicleTypeName;
	private String SendRegionName;
	private String ReceiveRegionName;
	private String CompanyName;
	private String CompanyInfo;
	private int PersonId;
	private int ApplyNum;// 点击量
	private String GoodsBulk;//货物体积
	private int GoodsType;//货物类型
	private int TransferType;//搬运方式
	private String Price;//单价
	/**
	 * UnitType is the numeric unit code and UnitName its label; they are stored separately and
	 * nothing here checks that they match.
	 */
	private int UnitType;//单价单位
	private String UnitName;//计量名称
	/**
	 * Both flags are plain ints with no range check, so any integer is accepted, and an unset flag
	 * reads as 0.
	 */
	private int IsLongTime;//是否长期
	private int IsLong;//是否长久
	private String GoodsTypeN;//货物类型名称
	private String TransferTypeN;//搬运方式名称
	/**
	 * FromId defaults to 0 when never set, so callers cannot tell an unset source id from an id of
	 * 0.
	 */
	private int FromId;//货源编号
	private String MapX;
	private String MapY;
	private String FromBegin;
	private String FromEnd;
	/**
	 * Vtypes and Vtypes2 are kept as single strings rather than lists, so any splitting into
	 * individual ids happens outside this class.
	 */
	private String Vtypes;  //搜索货车类型ID
	private String Vtypes2; //搜索货车类型ID
	private String Keys;    //搜索关键词
	/**
	 * Num1, Num2, Num11 and Num12 are independent strings, and the class enforces no relation
	 * between them.
	 */
	private String Num1;
	private String Num2;
	private String Num11;
	private String Num12;
	private String CustomPerson;// 客户联系人
	private String CustomPersonTel;// 客户联系人电话
	/**
	 * The three departure codes and the three destination codes (ProvinceId2, CityId2, CountyId2)
	 * are independent ints; nothing checks that a city lies in the given province.
	 */
	private int ProvinceId;//出发地：省
	private int CityId;//出发地：city
	private int CountyId;//出发地：区县
	private int ProvinceId2;//目的地：省
	private int CityId2;//目的地：city
	private int CountyId2;//目的地：区县
	private int GoodsType2;//货物重量级别
	
	/**
	 * Creates a new Gson per call and serializes every non-transient field, including any from
	 * BaseEntity, with the field name as the key. Null strings are dropped under default settings,
	 * while unset ints show as 0. A search-only object therefore still prints values such as
	 * "ProvinceId":0.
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
	 * Setters assign without this because the capitalized field name differs from the lowercase
	 * parameter. Renaming a parameter to match its field would turn the assignment into a
	 * self-assignment.
	 */
	public void setIdentifier(int identifier) {
		Identifier = identifier;
	}
	public int getUser_ID() {
		return User_ID;
	}
	public void setUser_ID(int user_ID) {
		User_ID = user_ID;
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
	public String getGoodsDescription() {
		return GoodsDescription;
	}
	public void setGoodsDescription(String goodsDescription) {
		GoodsDescription = goodsDescription;
	}
	public String getGoodsWeight() {
		return GoodsWeight;
	}
	public void setGoodsWeight(String goodsWeight) {
		GoodsWeight = goodsWeight;
	}
	public int getRequirementVehicleType() {
		return RequirementVehicleType;
	}
	public void setRequirementVehicleType(int requirementVehicleType) {
		RequirementVehicleType = requirementVehicleType;
	}
	public String getRequirementVehicleDescription() {
		return RequirementVehicleDescription;
	}
	public void setRequirementVehicleDescription(
			String requirementVehicleDescription) {
		RequirementVehicleDescription = requirementVehicleDescription;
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
	public String getBeginTime() {
		return BeginTime;
	}
	public void setBeginTime(String beginTime) {
		BeginTime = beginTime;
	}
	public String getEndTime() {
		return EndTime;
	}
	public void setEndTime(String endTime) {
		EndTime = endTime;
	}
	public String getOtherRequire() {
		return OtherRequire;
	}
	public void setOtherRequire(String otherRequire) {
		OtherRequire = otherRequire;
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
	public String getVehicleTypeName() {
		return VehicleTypeName;
	}
	public void setVehicleTypeName(String vehicleTypeName) {
		VehicleTypeName = vehicleTypeName;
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
	public int getApplyNum() {
		return ApplyNum;
	}
	public void setApplyNum(int applyNum) {
		ApplyNum = applyNum;
	}
	public String getGoodsBulk() {
		return GoodsBulk;
	}
	public void setGoodsBulk(String goodsBulk) {
		GoodsBulk = goodsBulk;
	}
	public int getGoodsType() {
		return GoodsType;
	}
	/**
	 * GoodsType holds the type code and GoodsTypeN its name, just as TransferType pairs with
	 * TransferTypeN; each half of a pair is set through its own setter.
	 */
	public void setGoodsType(int goodsType) {
		GoodsType = goodsType;
	}
	public int getTransferType() {
		return TransferType;
	}
	public void setTransferType(int transferType) {
		TransferType = transferType;
	}
	public String getPrice() {
		return Price;
	}
	public void setPrice(String price) {
		Price = price;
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
	public int getIsLongTime() {
		return IsLongTime;
	}
	public void setIsLongTime(int isLongTime) {
		IsLongTime = isLongTime;
	}
	public int getIsLong() {
		return IsLong;
	}
	public void setIsLong(int isLong) {
		IsLong = isLong;
	}
	public String getGoodsTypeN() {
		return GoodsTypeN;
	}
	public void setGoodsTypeN(String goodsTypeN) {
		GoodsTypeN = goodsTypeN;
	}
	public String getTransferTypeN() {
		return TransferTypeN;
	}
	public void setTransferTypeN(String transferTypeN) {
		TransferTypeN = transferTypeN;
	}
	public int getFromId() {
		return FromId;
	}
	public void setFromId(int fromId) {
		FromId = fromId;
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
	public String getVtypes() {
		return Vtypes;
	}
	public void setVtypes(String vtypes) {
		Vtypes = vtypes;
	}
	public String getVtypes2() {
		return Vtypes2;
	}
	public void setVtypes2(String vtypes2) {
		Vtypes2 = vtypes2;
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
	/**
	 * The location-id getters return 0 when never set, so 0 is the value seen for any location
	 * level that was not filled in.
	 */
	public int getProvinceId() {
		return ProvinceId;
	}
	public void setProvinceId(int provinceId) {
		ProvinceId = provinceId;
	}
	public int getCityId() {
		return CityId;
	}
	public void setCityId(int cityId) {
		CityId = cityId;
	}
	public int getCountyId() {
		return CountyId;
	}
	public void setCountyId(int countyId) {
		CountyId = countyId;
	}
	public int getProvinceId2() {
		return ProvinceId2;
	}
	public void setProvinceId2(int provinceId2) {
		ProvinceId2 = provinceId2;
	}
	public int getCityId2() {
		return CityId2;
	}
	public void setCityId2(int cityId2) {
		CityId2 = cityId2;
	}
	public int getCountyId2() {
		return CountyId2;
	}
	public void setCountyId2(int countyId2) {
		CountyId2 = countyId2;
	}
	/**
	 * GoodsType2 is a separate field from GoodsType, so setting one does not affect the other.
	 */
	public int getGoodsType2() {
		return GoodsType2;
	}
	public void setGoodsType2(int goodsType2) {
		GoodsType2 = goodsType2;
	}
	/**
	 * After the BaseEntity constructor runs, every String is left null and every int 0.
	 */
	public Goods() {
		super();
	}
	/**
	 * Positional constructor whose parameters follow the field declaration order. Long runs of
	 * same-typed parameters, such as the six location ids at the end, mean a misplaced argument
	 * still compiles and lands in the wrong field.
	 */
	public Goods(int identifier, int user_Id, String nameCHN, String nameENG,
			int theState, String goodsDescription, String goodsWeight,
			int requirementVehicleType, String requirementVehicleDescription,
			int sendRegion, String sendAddress, int receiveRegion,
			String receiveAddress, String beginTime, String endTime,
			String otherRequire, String releaseTime, String person,
			String personTel, String stateName, String mainPerson,
			String vehicleTypeName, String sendRegionName,
			String receiveRegionName, String companyName, String companyInfo,
			int personId, int applyNum, String goodsBulk, int goodsType,
			int transferType, String price, int unitType, String unitName,
			int isLongTime, int isLong, String goodsTypeN,
			String transferTypeN, int fromId, String mapX, String mapY,
			String fromBegin, String fromEnd, String vtypes, String vtypes2,
			String keys, String num1, String num2, String num11, String num12,
			String customPerson, String customPersonTel, int provinceId,
			int cityId, int countyId, int provinceId2, int cityId2,
			int countyId2, int goodsType2) {
		super();
		Identifier = identifier;
		// The lowercase parameter user_Id is stored in the field User_ID.
		User_ID = user_Id;
		NameCHN = nameCHN;
		NameENG = nameENG;
		TheState = theState;
		GoodsDescription = goodsDescription;
		GoodsWeight = goodsWeight;
		RequirementVehicleType = requirementVehicleType;
		RequirementVehicleDescription = requirementVehicleDescription;
		SendRegion = sendRegion;
		SendAddress = sendAddress;
		ReceiveRegion = receiveRegion;
		ReceiveAddress = receiveAddress;
		BeginTime = beginTime;
		EndTime = endTime;
		OtherRequire = otherRequire;
		ReleaseTime = releaseTime;
		Person = person;
		PersonTel = personTel;
		StateName = stateName;
		MainPerson = mainPerson;
		VehicleTypeName = vehicleTypeName;
		SendRegionName = sendRegionName;
		ReceiveRegionName = receiveRegionName;
		CompanyName = companyName;
		CompanyInfo = companyInfo;
		PersonId = personId;
		ApplyNum = applyNum;
		GoodsBulk = goodsBulk;
		GoodsType = goodsType;
		TransferType = transferType;
		Price = price;
		UnitType = unitType;
		UnitName = unitName;
		IsLongTime = isLongTime;
		IsLong = isLong;
		GoodsTypeN = goodsTypeN;
		TransferTypeN = transferTypeN;
		FromId = fromId;
		MapX = mapX;
		MapY = mapY;
		FromBegin = fromBegin;
		FromEnd = fromEnd;
		Vtypes = vtypes;
		Vtypes2 = vtypes2;
		Keys = keys;
		Num1 = num1;
		Num2 = num2;
		Num11 = num11;
		Num12 = num12;
		CustomPerson = customPerson;
		CustomPersonTel = customPersonTel;
		ProvinceId = provinceId;
		CityId = cityId;
		CountyId = countyId;
		ProvinceId2 = provinceId2;
		CityId2 = cityId2;
		CountyId2 = countyId2;
		// Any field added to the class must also be added to this parameter list and body, or this
		// constructor leaves it at its default.
		GoodsType2 = goodsType2;
	}
	
	

}
