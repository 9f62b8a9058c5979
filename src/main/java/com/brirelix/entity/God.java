/*
 * A mutable data holder for one flat record of many private String and int fields, each reached
 * through a public getter and setter, plus a no-argument constructor and one constructor that
 * takes every value at once. No method computes, validates, parses or converts anything, so every
 * getter returns exactly what was last stored, or the Java default (0 for int, null for String) if
 * nothing was. Data enters either in one call through the long constructor or field by field
 * through setters, and leaves only through getters; related fields such as a numeric type and its
 * display name never update each other, so callers keep them consistent. The class declares no
 * static state and no synchronization, so each instance is independent and concurrent writers to
 * one instance need outside coordination.
 */
package com.brirelix.entity;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM computes one from the class shape;
 * adding, removing or retyping a field or changing a method signature changes that value, and
 * bytes serialized before the change then fail to deserialize with InvalidClassException. If
 * BaseEntity does not itself implement Serializable, its fields are not written and it needs an
 * accessible no-argument constructor for deserialization to succeed.
 */
public class God extends BaseEntity implements Serializable {

	/**
	 * Area is its own String, separate from Areas, AreaID, AreaName and ArrayArea; each has its
	 * own accessor pair and none is derived from another.
	 */
	private String Area;
	/**
	 * This capitalized Images field is a different field from the lowercase images declared
	 * further down; getImages, setImages and the constructor's Images parameter all reach the
	 * lowercase one.
	 */
	private String Images;
	private String LogisticsId;
	/**
	 * UserId holds a String while User_Id below holds an int; they are separate fields with
	 * separate accessors, and setting one leaves the other unchanged.
	 */
	private String UserId;
	/**
	 * Field names start with a capital letter while setter parameters start lowercase, and because
	 * Java identifiers are case-sensitive the setters can assign without this.
	 */
	private int Identifier;
	private int User_Id;
	private String NameCHN;
	private int TheState;
	private int VehicleType;
	private String VehicleDescription;
	private String Master;
	private String BeginTime;
	private String EndTime;
	/**
	 * Weight, like most measures and prices here, is stored as a String, so "12.5", an empty
	 * string and null are all accepted as given; any numeric comparison or arithmetic needs the
	 * caller to parse it first.
	 */
	private String Weight;
	private String WeightRemaind;
	private String Length;
	/**
	 * Region values are ints with a separate String name field (DepartureRegion and
	 * DepartureRegionName, for example); nothing keeps the pair in step, so updating the id alone
	 * leaves the old name in place.
	 */
	private int DepartureRegion;
	private String DepartureAddress;
	private int DestinationRegion;
	private String DestinationAddress;
	private String OtherRequire;
	private String ReleaseTime;
	private String Person;
	private String PersonTel;
	private String StateName;
	private String MainPerson;
	private String VehicleTypeName;
	private String DepartureRegionName;
	private String DestinationRegionName;
	private String CompanyName;
	private String CompanyInfo;
	private int PersonId;
	/**
	 * Price is free text, while PriceType and PriceUnit are ints, each with its own name string;
	 * no setter checks that a type or unit id has a matching name.
	 */
	private String Price;
	private int PriceType;
	private int PriceUnit;
	private String PriceTypeName;
	private String PriceUnitName;
	private String MapX;
	private String MapY;
	private int ApplyNum;
	private int FromId;
	private String FromBegin;
	private String FromEnd;
	/**
	 * VTypes and the later Vtypes differ only in letter case, yet they are two fields with two
	 * accessor pairs and two constructor parameters, so a value written through one is never
	 * visible through the other.
	 */
	private String VTypes;
	private String Keys;
	private String CustomPerson;
	private String CustomPersonTel;
	private String TransGoodsTypeName;
	/**
	 * Two parallel sets of place ids follow, one without and one with a 2 suffix; each is an
	 * independent int that defaults to 0 when never set.
	 */
	private int ProvinceId;
	private int CityId;
	private int CountyId;
	private int ProvinceId2;
	private int CityId2;
	private int CountyId2;
	private int TransGoodsType;
	private int ESCompany;
	private String ESScope;
	private int ESRegion;
	private String ESAddress;
	private String ESRegionName;
	private String ESCompanyName;
	private String ExpressTypeName;
	private int ESType;
	/**
	 * The Is-prefixed values here and below are plain ints, so the class accepts any int, negative
	 * numbers included, and enforces no range.
	 */
	private int IsShangMen;
	private int SendRegion;
	private String SendAddress;
	private int ReceiveRegion;
	private String ReceiveAddress;
	private String Transprice;
	private int TransType;
	private String TransTypeName;
	private String CityName;
	private String DistrictName;
	private String CityName2;
	private String DistrictName2;
	private String NameENG;
	private int DCRegion;
	private String DCAddress;
	private int KehuCount;
	private String ServerRegion;
	private String Description;
	private String DCRegionName;
	private int ServerTypel;
	private String ServerTypeName;
	private String ServerTypes;
	private int ServerType;
	private String GoodsDescription;
	private String GoodsWeight;
	private int RequirementVehicleType;
	private String RequirementVehicleDescription;
	private String SendRegionName;
	private String ReceiveRegionName;
	private String GoodsBulk;
	private int GoodsType;
	private int TransferType;
	private int UnitType;
	private String UnitName;
	private int IsLongTime;
	private int IsLong;
	private String GoodsTypeN;
	private String TransferTypeN;
	private String Vtypes;
	private String Vtypes2;
	private String Num1;
	private String Num2;
	private String Num11;
	private String Num12;
	private int LPType;
	private int LPRegion;
	private String LPAddress;
	private String LPArea;
	private String LPAreaRemaind;
	private int ExistEnterprisesNum;
	private String LPRegionName;
	private String LPTypeName;
	private String ArrayArea;
	private int LPlevel;
	private String LogoFilePath;
	private int WHType;
	private int WHRegion;
	private String WHAddress;
	private String WHArea;
	private String WHAreaRemaind;
	private String WHWeight;
	private String WHWeightRemaind;
	private String TypeName;
	private String RegionName;
	private int ValidityDay;
	private String ValidityDayName;
	private String WhImg;
	private String WHArealeast;
	private int AreaID;
	private String AreaName;
	private String Address;
	private String PersonType;
	private String GoodsTypeName;
	private String LogisticsDescription;
	private String LogisticsCompanyTypeName;
	private int SupplyDemand;
	private String TypeDescription;
	private String CreateTime;
	private int LogisticsType;
	private String UserName;
	/**
	 * Password and PasswordDES are ordinary, non-transient String fields, so they are included in
	 * the serialized form of an instance along with everything else.
	 */
	private String Password;
	private int UserType;
	private String ModuleIdUnion;
	private String Company;
	private String DomainName;
	private String ShopName;
	private String WebSite;
	private String PixelX;
	private String PixelY;
	private String CompanySetDate;
	private int RoleID;
	private int LogisticsDefault;
	private int IsDefault;
	/**
	 * Contact fields such as MSN, MobilePhone, Telephone, QQ, Email and Fax are stored as given
	 * with no format check.
	 */
	private String MSN;
	private String MobilePhone;
	private String Telephone;
	private String QQ;
	private String Email;
	private String Fax;
	private String Compellation;
	private String PostDate;
	private String TailState;
	private String TailDate;
	private String CreateDate;
	private int RegisterFrom;
	private String PasswordDES;
	private int Ispersonal;
	private int IsRecommendCompany;
	private int IsVisible;
	private int DealerID;
	private String DealerName;
	private String FromDate;
	private String EndDate;
	private String TdScope;
	private int TdRegion;
	private String TdAddress;
	private String TdRegionName;
	private String Areas;
	private int FinanceType;
	private String Contents;
	private int LFRegion;
	private String LFRegionName;
	private String LFAddress;
	private String FinanceTypeName;
	private String TheFinanceTypeName;
	private String CompanyTypeName;
	private int TheFinanceType;
	private String ArrayTheFinanceType;
	private int Ftype;
	private String LogisticsTypeName;
	private String TheType;
	private int DIType;
	private String Content;
	private String DITypeName;
	private int Source;
	private String SourceName;
	private String KeyWords;
	/**
	 * dateb and datee start lowercase, unlike most fields, so their setters need this to tell the
	 * field from the parameter of the same name.
	 */
	private String dateb;
	private String datee;
	private int ToXH;
	private String XHNewsClass;
	private int Xhid;
	private int IsHot;
	private String Url;
	private int DescriptionType;
	private String DescriptionName;
	private int DSType;
	private String Line;
	private int AreaLevel;
	private int DSRegion;
	private String DSAddress;
	private String DSRegionName;
	private String RailwayDetail;
	private String STypeName;
	private int Stype;
	private int ParentId;
	private String ParentName;
	private String Xinghao;
	private String CompanyAddress;
	private String SbRegion;
	private String SbRegionName;
	private String Guige;
	/**
	 * Lowercase images is the field that getImages and setImages actually use.
	 */
	private String images;
	private String TypeName1;
	private int TypeId1;
	/**
	 * sortLetters also starts lowercase and is assigned through this in its setter and in the
	 * constructor.
	 */
	private String sortLetters;
	private int EnterprisesNum;


/**
 * Returns 0 for an instance built with the no-argument constructor and never set, which cannot be
 * told apart from an explicitly stored 0.
 */
public int getIdentifier() {
		return Identifier;
	}

/**
 * The parameter identifier and the field Identifier differ in case, so this plain assignment
 * writes the field; renaming the parameter to match the field would turn it into a self-assignment
 * of the parameter.
 */
public void setIdentifier(int identifier) {
		Identifier = identifier;
	}

	/**
	 * Under the JavaBeans Introspector this getter exposes a property named "user_Id", distinct
	 * from the "userId" property of getUserId, which returns a String.
	 */
	public int getUser_Id() {
		return User_Id;
	}

    

public void setUser_Id(int user_Id) {
		User_Id = user_Id;
	}


	/**
	 * NameCHN and NameENG are two independent name strings; setting one never fills in the other.
	 */
	public String getNameCHN() {
		return NameCHN;
	}

	public void setNameCHN(String nameCHN) {
		NameCHN = nameCHN;
	}

	/**
	 * TheState is an int with no accepted range; StateName is stored separately and is not
	 * refreshed when this value changes.
	 */
	public int getTheState() {
		return TheState;
	}

	public void setTheState(int theState) {
		TheState = theState;
	}

	/**
	 * VehicleType and VehicleTypeName form a pair the caller must keep aligned; for example
	 * setting VehicleType to 3 leaves VehicleTypeName as whatever was stored before.
	 */
	public int getVehicleType() {
		return VehicleType;
	}

	public void setVehicleType(int vehicleType) {
		VehicleType = vehicleType;
	}

	public String getVehicleDescription() {
		return VehicleDescription;
	}

	public void setVehicleDescription(String vehicleDescription) {
		VehicleDescription = vehicleDescription;
	}

	public String getMaster() {
		return Master;
	}

	public void setMaster(String master) {
		Master = master;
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

	/**
	 * Both Weight and WeightRemaind are Strings, so the class never checks that the remaining
	 * amount stays at or below the total.
	 */
	public String getWeight() {
		return Weight;
	}

	public void setWeight(String weight) {
		Weight = weight;
	}

	public String getWeightRemaind() {
		return WeightRemaind;
	}

	public void setWeightRemaind(String weightRemaind) {
		WeightRemaind = weightRemaind;
	}

	public String getLength() {
		return Length;
	}

	public void setLength(String length) {
		Length = length;
	}

	/**
	 * Returns the raw region id; DepartureRegionName is read through its own getter.
	 */
	public int getDepartureRegion() {
		return DepartureRegion;
	}

	public void setDepartureRegion(int departureRegion) {
		DepartureRegion = departureRegion;
	}

	public String getDepartureAddress() {
		return DepartureAddress;
	}

	public void setDepartureAddress(String departureAddress) {
		DepartureAddress = departureAddress;
	}

	public int getDestinationRegion() {
		return DestinationRegion;
	}

	public void setDestinationRegion(int destinationRegion) {
		DestinationRegion = destinationRegion;
	}

	public String getDestinationAddress() {
		return DestinationAddress;
	}

	public void setDestinationAddress(String destinationAddress) {
		DestinationAddress = destinationAddress;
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

	public String getDepartureRegionName() {
		return DepartureRegionName;
	}

	public void setDepartureRegionName(String departureRegionName) {
		DepartureRegionName = departureRegionName;
	}

	public String getDestinationRegionName() {
		return DestinationRegionName;
	}

	public void setDestinationRegionName(String destinationRegionName) {
		DestinationRegionName = destinationRegionName;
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

	/**
	 * Returns the stored text unchanged, so a caller that needs a number must handle null, empty
	 * or non-numeric content itself.
	 */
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

	/**
	 * Map coordinates are kept as text; no parsing or range check happens here.
	 */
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

	/**
	 * ApplyNum has no increment method, so callers read, add and write back; two threads doing
	 * getApplyNum()+1 then setApplyNum on one instance can overwrite each other's update.
	 */
	public int getApplyNum() {
		return ApplyNum;
	}

	public void setApplyNum(int applyNum) {
		ApplyNum = applyNum;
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
	 * Under the JavaBeans Introspector, which keeps a name unchanged when its first two letters
	 * are uppercase, this getter exposes "VTypes", while getVtypes exposes "vtypes", so tools that
	 * map by property name treat them as two properties.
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

	/**
	 * Province, city and county ids are independent ints; nothing here checks that a city belongs
	 * to the stored province.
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
	 * Introspector property name is "ESCompany", kept uppercase because the first two letters are
	 * capitals.
	 */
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

	/**
	 * Returns whatever int was stored; the class attaches no fixed meaning to particular values.
	 */
	public int getIsShangMen() {
		return IsShangMen;
	}

	public void setIsShangMen(int isShangMen) {
		IsShangMen = isShangMen;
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

	/**
	 * Transprice is a String separate from Price, and neither one is computed from the other.
	 */
	public String getTransprice() {
		return Transprice;
	}

	public void setTransprice(String transprice) {
		Transprice = transprice;
	}

	public int getTransType() {
		return TransType;
	}

	public void setTransType(int transType) {
		TransType = transType;
	}

	public String getTransTypeName() {
		return TransTypeName;
	}

	public void setTransTypeName(String transTypeName) {
		TransTypeName = transTypeName;
	}

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	public String getDistrictName() {
		return DistrictName;
	}

	public void setDistrictName(String districtName) {
		DistrictName = districtName;
	}

	public String getCityName2() {
		return CityName2;
	}

	public void setCityName2(String cityName2) {
		CityName2 = cityName2;
	}

	public String getDistrictName2() {
		return DistrictName2;
	}

	public void setDistrictName2(String districtName2) {
		DistrictName2 = districtName2;
	}

	public String getNameENG() {
		return NameENG;
	}

	public void setNameENG(String nameENG) {
		NameENG = nameENG;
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

	/**
	 * KehuCount is a plain int counter with no bounds; negative values are stored as given.
	 */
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

	public String getDCRegionName() {
		return DCRegionName;
	}

	public void setDCRegionName(String dCRegionName) {
		DCRegionName = dCRegionName;
	}

	/**
	 * ServerTypel and ServerType are two separate int fields, and ServerTypes is a third, String
	 * field; each has its own accessors.
	 */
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

	public int getServerType() {
		return ServerType;
	}

	public void setServerType(int serverType) {
		ServerType = serverType;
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

	public void setRequirementVehicleDescription(String requirementVehicleDescription) {
		RequirementVehicleDescription = requirementVehicleDescription;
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

	public String getGoodsBulk() {
		return GoodsBulk;
	}

	public void setGoodsBulk(String goodsBulk) {
		GoodsBulk = goodsBulk;
	}

	public int getGoodsType() {
		return GoodsType;
	}

	public void setGoodsType(int goodsType) {
		GoodsType = goodsType;
	}

	public int getTransferType() {
		return TransferType;
	}

	public void setTransferType(int transferType) {
		TransferType = transferType;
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

	/**
	 * IsLongTime and IsLong are separate ints; setting one does not change the other.
	 */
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

	/**
	 * This is the lowercase-v Vtypes field, distinct from VTypes; Vtypes2 is yet another field.
	 */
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

	/**
	 * Num1, Num2, Num11 and Num12 are four unrelated String fields; Num11 is not derived from
	 * Num1.
	 */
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

	/**
	 * Introspector keeps "LPType" as the property name because the first two letters are
	 * uppercase.
	 */
	public int getLPType() {
		return LPType;
	}

	public void setLPType(int lPType) {
		LPType = lPType;
	}

	public int getLPRegion() {
		return LPRegion;
	}

	public void setLPRegion(int lPRegion) {
		LPRegion = lPRegion;
	}

	public String getLPAddress() {
		return LPAddress;
	}

	public void setLPAddress(String lPAddress) {
		LPAddress = lPAddress;
	}

	public String getLPArea() {
		return LPArea;
	}

	public void setLPArea(String lPArea) {
		LPArea = lPArea;
	}

	public String getLPAreaRemaind() {
		return LPAreaRemaind;
	}

	public void setLPAreaRemaind(String lPAreaRemaind) {
		LPAreaRemaind = lPAreaRemaind;
	}

	public int getExistEnterprisesNum() {
		return ExistEnterprisesNum;
	}

	public void setExistEnterprisesNum(int existEnterprisesNum) {
		ExistEnterprisesNum = existEnterprisesNum;
	}

	public String getLPRegionName() {
		return LPRegionName;
	}

	public void setLPRegionName(String lPRegionName) {
		LPRegionName = lPRegionName;
	}

	public String getLPTypeName() {
		return LPTypeName;
	}

	public void setLPTypeName(String lPTypeName) {
		LPTypeName = lPTypeName;
	}

	public String getArrayArea() {
		return ArrayArea;
	}

	public void setArrayArea(String arrayArea) {
		ArrayArea = arrayArea;
	}

	/**
	 * The property name seen by the Introspector is "LPlevel", with the leading capitals kept.
	 */
	public int getLPlevel() {
		return LPlevel;
	}

	public void setLPlevel(int lPlevel) {
		LPlevel = lPlevel;
	}

	public String getLogoFilePath() {
		return LogoFilePath;
	}

	public void setLogoFilePath(String logoFilePath) {
		LogoFilePath = logoFilePath;
	}

	/**
	 * The WH-prefixed group pairs an int type and region with String address, area, weight and
	 * remaining-amount values, none of them validated against each other.
	 */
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

	/**
	 * WhImg is stored as a String of any content; the Introspector property name is "whImg".
	 */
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

	public String getLogisticsDescription() {
		return LogisticsDescription;
	}

	public void setLogisticsDescription(String logisticsDescription) {
		LogisticsDescription = logisticsDescription;
	}

	public String getLogisticsCompanyTypeName() {
		return LogisticsCompanyTypeName;
	}

	public void setLogisticsCompanyTypeName(String logisticsCompanyTypeName) {
		LogisticsCompanyTypeName = logisticsCompanyTypeName;
	}

	public int getSupplyDemand() {
		return SupplyDemand;
	}

	public void setSupplyDemand(int supplyDemand) {
		SupplyDemand = supplyDemand;
	}

	public String getTypeDescription() {
		return TypeDescription;
	}

	public void setTypeDescription(String typeDescription) {
		TypeDescription = typeDescription;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public int getLogisticsType() {
		return LogisticsType;
	}

	public void setLogisticsType(int logisticsType) {
		LogisticsType = logisticsType;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	/**
	 * Returns the stored String as it is; PasswordDES is a separate field and is never derived
	 * from this one here.
	 */
	public String getPassword() {
		return Password;
	}

	public void setPassword(String password) {
		Password = password;
	}

	public int getUserType() {
		return UserType;
	}

	public void setUserType(int userType) {
		UserType = userType;
	}

	public String getModuleIdUnion() {
		return ModuleIdUnion;
	}

	public void setModuleIdUnion(String moduleIdUnion) {
		ModuleIdUnion = moduleIdUnion;
	}

	public String getCompany() {
		return Company;
	}

	public void setCompany(String company) {
		Company = company;
	}

	public String getDomainName() {
		return DomainName;
	}

	public void setDomainName(String domainName) {
		DomainName = domainName;
	}

	public String getShopName() {
		return ShopName;
	}

	public void setShopName(String shopName) {
		ShopName = shopName;
	}

	public String getWebSite() {
		return WebSite;
	}

	public void setWebSite(String webSite) {
		WebSite = webSite;
	}

	public String getPixelX() {
		return PixelX;
	}

	public void setPixelX(String pixelX) {
		PixelX = pixelX;
	}

	public String getPixelY() {
		return PixelY;
	}

	public void setPixelY(String pixelY) {
		PixelY = pixelY;
	}

	public String getCompanySetDate() {
		return CompanySetDate;
	}

	public void setCompanySetDate(String companySetDate) {
		CompanySetDate = companySetDate;
	}

	/**
	 * RoleID is a plain int with no range check.
	 */
	public int getRoleID() {
		return RoleID;
	}

	public void setRoleID(int roleID) {
		RoleID = roleID;
	}

	public int getLogisticsDefault() {
		return LogisticsDefault;
	}

	public void setLogisticsDefault(int logisticsDefault) {
		LogisticsDefault = logisticsDefault;
	}

	/**
	 * IsDefault and LogisticsDefault are separate ints; the class does not enforce that only one
	 * record is marked as default.
	 */
	public int getIsDefault() {
		return IsDefault;
	}

	public void setIsDefault(int isDefault) {
		IsDefault = isDefault;
	}

	public String getMSN() {
		return MSN;
	}

	public void setMSN(String mSN) {
		MSN = mSN;
	}

	public String getMobilePhone() {
		return MobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		MobilePhone = mobilePhone;
	}

	public String getTelephone() {
		return Telephone;
	}

	public void setTelephone(String telephone) {
		Telephone = telephone;
	}

	/**
	 * Introspector property name is "QQ", since both letters are uppercase.
	 */
	public String getQQ() {
		return QQ;
	}

	public void setQQ(String qQ) {
		QQ = qQ;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getFax() {
		return Fax;
	}

	public void setFax(String fax) {
		Fax = fax;
	}

	public String getCompellation() {
		return Compellation;
	}

	public void setCompellation(String compellation) {
		Compellation = compellation;
	}

	public String getPostDate() {
		return PostDate;
	}

	public void setPostDate(String postDate) {
		PostDate = postDate;
	}

	public String getTailState() {
		return TailState;
	}

	public void setTailState(String tailState) {
		TailState = tailState;
	}

	public String getTailDate() {
		return TailDate;
	}

	public void setTailDate(String tailDate) {
		TailDate = tailDate;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public int getRegisterFrom() {
		return RegisterFrom;
	}

	public void setRegisterFrom(int registerFrom) {
		RegisterFrom = registerFrom;
	}

	public String getPasswordDES() {
		return PasswordDES;
	}

	public void setPasswordDES(String passwordDES) {
		PasswordDES = passwordDES;
	}

	public int getIspersonal() {
		return Ispersonal;
	}

	public void setIspersonal(int ispersonal) {
		Ispersonal = ispersonal;
	}

	public int getIsRecommendCompany() {
		return IsRecommendCompany;
	}

	public void setIsRecommendCompany(int isRecommendCompany) {
		IsRecommendCompany = isRecommendCompany;
	}

	public int getIsVisible() {
		return IsVisible;
	}

	public void setIsVisible(int isVisible) {
		IsVisible = isVisible;
	}

	public int getDealerID() {
		return DealerID;
	}

	public void setDealerID(int dealerID) {
		DealerID = dealerID;
	}

	public String getDealerName() {
		return DealerName;
	}

	public void setDealerName(String dealerName) {
		DealerName = dealerName;
	}

	/**
	 * FromDate and EndDate are Strings with no ordering check, so an EndDate earlier than FromDate
	 * is stored without complaint; FromBegin/FromEnd, BeginTime/EndTime and dateb/datee are
	 * further independent pairs.
	 */
	public String getFromDate() {
		return FromDate;
	}

	public void setFromDate(String fromDate) {
		FromDate = fromDate;
	}

	public String getEndDate() {
		return EndDate;
	}

	public void setEndDate(String endDate) {
		EndDate = endDate;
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

	public String getTdRegionName() {
		return TdRegionName;
	}

	public void setTdRegionName(String tdRegionName) {
		TdRegionName = tdRegionName;
	}

	/**
	 * Areas is separate from Area and ArrayArea and is returned exactly as stored.
	 */
	public String getAreas() {
		return Areas;
	}

	public void setAreas(String areas) {
		Areas = areas;
	}



	public int getFinanceType() {
		return FinanceType;
	}

	public void setFinanceType(int financeType) {
		FinanceType = financeType;
	}

	public String getContents() {
		return Contents;
	}

	public void setContents(String contents) {
		Contents = contents;
	}

	public int getLFRegion() {
		return LFRegion;
	}

	public void setLFRegion(int lFRegion) {
		LFRegion = lFRegion;
	}

	public String getLFRegionName() {
		return LFRegionName;
	}

	public void setLFRegionName(String lFRegionName) {
		LFRegionName = lFRegionName;
	}

	public String getLFAddress() {
		return LFAddress;
	}

	public void setLFAddress(String lFAddress) {
		LFAddress = lFAddress;
	}

	public String getFinanceTypeName() {
		return FinanceTypeName;
	}

	public void setFinanceTypeName(String financeTypeName) {
		FinanceTypeName = financeTypeName;
	}

	public String getTheFinanceTypeName() {
		return TheFinanceTypeName;
	}

	public void setTheFinanceTypeName(String theFinanceTypeName) {
		TheFinanceTypeName = theFinanceTypeName;
	}

	public String getCompanyTypeName() {
		return CompanyTypeName;
	}

	public void setCompanyTypeName(String companyTypeName) {
		CompanyTypeName = companyTypeName;
	}

	/**
	 * TheFinanceType, FinanceType and Ftype are three distinct int fields, each read and written
	 * only through its own accessors.
	 */
	public int getTheFinanceType() {
		return TheFinanceType;
	}

	public void setTheFinanceType(int theFinanceType) {
		TheFinanceType = theFinanceType;
	}

	public String getArrayTheFinanceType() {
		return ArrayTheFinanceType;
	}

	public void setArrayTheFinanceType(String arrayTheFinanceType) {
		ArrayTheFinanceType = arrayTheFinanceType;
	}

	public int getFtype() {
		return Ftype;
	}

	public void setFtype(int ftype) {
		Ftype = ftype;
	}

	/**
	 * Returns the String UserId, not the int User_Id.
	 */
	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	/**
	 * LogisticsId is a String while LogisticsType is an int; they are unrelated fields.
	 */
	public String getLogisticsId() {
		return LogisticsId;
	}

	public void setLogisticsId(String logisticsId) {
		LogisticsId = logisticsId;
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

	public int getDIType() {
		return DIType;
	}

	public void setDIType(int dIType) {
		DIType = dIType;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public String getDITypeName() {
		return DITypeName;
	}

	public void setDITypeName(String dITypeName) {
		DITypeName = dITypeName;
	}

	/**
	 * Source is an int and SourceName its separately stored text; they are not kept in step.
	 */
	public int getSource() {
		return Source;
	}

	public void setSource(int source) {
		Source = source;
	}



	public String getSourceName() {
		return SourceName;
	}

	public void setSourceName(String sourceName) {
		SourceName = sourceName;
	}

	public String getKeyWords() {
		return KeyWords;
	}

	public void setKeyWords(String keyWords) {
		KeyWords = keyWords;
	}



	/**
	 * Introspector property name is "dateb", matching the lowercase field.
	 */
	public String getDateb() {
		return dateb;
	}

	/**
	 * this is required because the parameter hides the field; without it the assignment would
	 * write the parameter back to itself and the field would stay unchanged.
	 */
	public void setDateb(String dateb) {
		this.dateb = dateb;
	}

	public String getDatee() {
		return datee;
	}

	/**
	 * Same shadowing rule as setDateb: the parameter shares the field's name, so this.datee
	 * targets the field.
	 */
	public void setDatee(String datee) {
		this.datee = datee;
	}

	/**
	 * Introspector property names here are "toXH" for this getter, "XHNewsClass" for
	 * getXHNewsClass and "xhid" for getXhid, so tools matching by name must use those exact
	 * spellings.
	 */
	public int getToXH() {
		return ToXH;
	}

	public void setToXH(int toXH) {
		ToXH = toXH;
	}

	public String getXHNewsClass() {
		return XHNewsClass;
	}

	public void setXHNewsClass(String xHNewsClass) {
		XHNewsClass = xHNewsClass;
	}

	public int getXhid() {
		return Xhid;
	}

	public void setXhid(int xhid) {
		Xhid = xhid;
	}

	public int getIsHot() {
		return IsHot;
	}

	public void setIsHot(int isHot) {
		IsHot = isHot;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

	public int getDescriptionType() {
		return DescriptionType;
	}

	public void setDescriptionType(int descriptionType) {
		DescriptionType = descriptionType;
	}

	public String getDescriptionName() {
		return DescriptionName;
	}

	public void setDescriptionName(String descriptionName) {
		DescriptionName = descriptionName;
	}

	/**
	 * Introspector property name is "DSType".
	 */
	public int getDSType() {
		return DSType;
	}

	public void setDSType(int dSType) {
		DSType = dSType;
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

	public String getDSRegionName() {
		return DSRegionName;
	}

	public void setDSRegionName(String dSRegionName) {
		DSRegionName = dSRegionName;
	}

	public String getRailwayDetail() {
		return RailwayDetail;
	}

	public void setRailwayDetail(String railwayDetail) {
		RailwayDetail = railwayDetail;
	}

	/**
	 * Introspector names this property "STypeName", while getStype yields "stype"; they read
	 * different fields.
	 */
	public String getSTypeName() {
		return STypeName;
	}

	public void setSTypeName(String sTypeName) {
		STypeName = sTypeName;
	}

	public int getStype() {
		return Stype;
	}

	public void setStype(int stype) {
		Stype = stype;
	}

	public int getParentId() {
		return ParentId;
	}

	public void setParentId(int parentId) {
		ParentId = parentId;
	}

	public String getParentName() {
		return ParentName;
	}

	public void setParentName(String parentName) {
		ParentName = parentName;
	}

	public String getXinghao() {
		return Xinghao;
	}

	public void setXinghao(String xinghao) {
		Xinghao = xinghao;
	}

	public String getCompanyAddress() {
		return CompanyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		CompanyAddress = companyAddress;
	}

	/**
	 * Unlike most region values in this class, SbRegion is a String rather than an int.
	 */
	public String getSbRegion() {
		return SbRegion;
	}

	public void setSbRegion(String sbRegion) {
		SbRegion = sbRegion;
	}

	public String getSbRegionName() {
		return SbRegionName;
	}

	public void setSbRegionName(String sbRegionName) {
		SbRegionName = sbRegionName;
	}

	public String getGuige() {
		return Guige;
	}

	public void setGuige(String guige) {
		Guige = guige;
	}


	/**
	 * Reads the lowercase images field, which the constructor fills from its Images parameter.
	 */
	public String getImages() {
		return images;
	}

	/**
	 * Writes the lowercase images field; this is needed because the parameter has the same name.
	 */
	public void setImages(String images) {
		this.images = images;
	}

	public String getTypeName1() {
		return TypeName1;
	}

	public void setTypeName1(String typeName1) {
		TypeName1 = typeName1;
	}

	public int getTypeId1() {
		return TypeId1;
	}

	public void setTypeId1(int typeId1) {
		TypeId1 = typeId1;
	}

	/**
	 * Returns null until set, since the no-argument constructor leaves it at its default.
	 */
	public String getSortLetters() {
		return sortLetters;
	}

	/**
	 * Parameter and field share a name, so this.sortLetters is what reaches the field.
	 */
	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	/**
	 * Reads Area, not Areas or AreaName; each is its own field.
	 */
	public String getArea() {
		return Area;
	}

	public void setArea(String area) {
		Area = area;
	}


	/**
	 * EnterprisesNum and ExistEnterprisesNum are separate ints with no relation enforced between
	 * them.
	 */
	public int getEnterprisesNum() {
		return EnterprisesNum;
	}

	public void setEnterprisesNum(int enterprisesNum) {
		EnterprisesNum = enterprisesNum;
	}





	/**
	 * TransGoodsType is an int, and TransGoodsTypeName is stored separately and not refreshed when
	 * this changes.
	 */
	public int getTransGoodsType() {
		return TransGoodsType;
	}

	public void setTransGoodsType(int transGoodsType) {
		TransGoodsType = transGoodsType;
	}

	/**
	 * Leaves every field at its Java default, 0 for int and null for String, after BaseEntity's
	 * no-argument constructor runs implicitly; the JavaBeans pattern of creating an empty object
	 * and then calling setters needs this public constructor.
	 */
	public God() {

    }








	/**
	 * Parameter order does not follow field order everywhere: provinceId2 comes before countyId,
	 * arrayArea sits between wHAddress and wHArea, regionName follows validityDay, sourceName
	 * follows keyWords and dSRegionName precedes dSAddress. Many neighbouring parameters share a
	 * type, so passing values in field order compiles but silently stores them in the wrong
	 * fields.
	 */
	public God(int identifier, int user_Id, String nameCHN, int theState,
			   int vehicleType, String vehicleDescription, String master,
			   String beginTime, String endTime, String weight,
			   String weightRemaind, String length, int departureRegion,
			   String departureAddress, int destinationRegion,
			   String destinationAddress, String otherRequire,
			   String releaseTime, String person, String personTel,
			   String stateName, String mainPerson, String vehicleTypeName,
			   String departureRegionName, String destinationRegionName,
			   String companyName, String companyInfo, int personId,
			   String price, int priceType, int priceUnit,
			   String priceTypeName, String priceUnitName, String mapX,
			   String mapY, int applyNum, int fromId, String fromBegin,
			   String fromEnd, String vTypes, String keys,
			   String customPerson, String customPersonTel,
			   String transGoodsTypeName, int provinceId, int cityId,int provinceId2,
			   int countyId, int cityId2, int countyId2, int transGoodsType,
			   int eSCompany, String eSScope, int eSRegion, String eSAddress,
			   String eSRegionName, String eSCompanyName,
			   String expressTypeName, int eSType, int isShangMen,
			   int sendRegion, String sendAddress, int receiveRegion,
			   String receiveAddress, String transprice, int transType,
			   String transTypeName, String cityName, String districtName,
			   String cityName2, String districtName2, String nameENG,
			   int dCRegion, String dCAddress, int kehuCount,
			   String serverRegion, String description, String dCRegionName, int serverTypel,
			   String serverTypeName, String serverTypes, int serverType,
			   String goodsDescription, String goodsWeight,
			   int requirementVehicleType, String requirementVehicleDescription,
			   String sendRegionName, String receiveRegionName,
			   String goodsBulk, int goodsType, int transferType,
			   int unitType, String unitName, int isLongTime, int isLong,
			   String goodsTypeN, String transferTypeN, String vtypes,
			   String vtypes2, String num1, String num2, String num11,
			   String num12, int lPType, int lPRegion, String lPAddress,
			   String lPArea, String lPAreaRemaind, int existEnterprisesNum,
			   String lPRegionName, String lPTypeName, int lPlevel,
			   String logoFilePath, int wHType, int wHRegion,
			   String wHAddress,String arrayArea, String wHArea, String wHAreaRemaind,
			   String wHWeight, String wHWeightRemaind, String typeName,
			   int validityDay, String regionName, String validityDayName,
			   String whImg, String wHArealeast, int areaID, String areaName,
			   String address, String personType, String goodsTypeName,
			   String logisticsDescription,
			   String logisticsCompanyTypeName, int supplyDemand,
			   String typeDescription, String createTime, int logisticsType,
			   String userName, String password, int userType,
			   String moduleIdUnion, String company, String domainName,
			   String shopName, String webSite, String pixelX, String pixelY,
			   String companySetDate, int roleID, int logisticsDefault,
			   int isDefault, String mSN, String mobilePhone,
			   String telephone, String qQ, String email, String fax,
			   String compellation, String postDate, String tailState,
			   String tailDate, String createDate, int registerFrom,
			   String passwordDES, int ispersonal, int isRecommendCompany,
			   int isVisible, int dealerID, String dealerName,
			   String fromDate, String endDate, String tdScope, int tdRegion,
			   String tdAddress, String tdRegionName, String areas, int financeType,
			   String contents, int lFRegion, String lFRegionName,
			   String lFAddress, String financeTypeName,
			   String theFinanceTypeName, String companyTypeName,
			   int theFinanceType, String arrayTheFinanceType, int ftype, String logisticsTypeName, String theType,
				int dIType, String content,
			   String dITypeName, int source, String keyWords,
			   String sourceName, String Dateb, String Datee,
			   int toXH, String xHNewsClass, int xhid, int isHot, String url,
			   int descriptionType, String descriptionName, int dSType,
			   String line, int areaLevel, int dSRegion, String dSRegionName,
			   String dSAddress, String railwayDetail,String sTypeName,int stype,int parentId,
			   String parentName, String xinghao ,String companyAddress ,String sbRegion, String
sbRegionName, String guige,String Images,
			   String typeName1, int typeId1,String SortLetters,int enterprisesNum

	) {
		// Runs BaseEntity's no-argument constructor before any field here is assigned, the same as
		// the implicit call the compiler would otherwise insert.
		super();
		Identifier = identifier;
		User_Id = user_Id;
		NameCHN = nameCHN;
		TheState = theState;
		VehicleType = vehicleType;
		VehicleDescription = vehicleDescription;
		Master = master;
		BeginTime = beginTime;
		EndTime = endTime;
		Weight = weight;
		WeightRemaind = weightRemaind;
		Length = length;
		DepartureRegion = departureRegion;
		DepartureAddress = departureAddress;
		DestinationRegion = destinationRegion;
		DestinationAddress = destinationAddress;
		OtherRequire = otherRequire;
		ReleaseTime = releaseTime;
		Person = person;
		PersonTel = personTel;
		StateName = stateName;
		MainPerson = mainPerson;
		VehicleTypeName = vehicleTypeName;
		DepartureRegionName = departureRegionName;
		DestinationRegionName = destinationRegionName;
		CompanyName = companyName;
		CompanyInfo = companyInfo;
		PersonId = personId;
		Price = price;
		PriceType = priceType;
		PriceUnit = priceUnit;
		PriceTypeName = priceTypeName;
		PriceUnitName = priceUnitName;
		MapX = mapX;
		MapY = mapY;
		ApplyNum = applyNum;
		FromId = fromId;
		FromBegin = fromBegin;
		FromEnd = fromEnd;
		VTypes = vTypes;
		Keys = keys;
		CustomPerson = customPerson;
		CustomPersonTel = customPersonTel;
		TransGoodsTypeName = transGoodsTypeName;
		// These assignments go by name, so ProvinceId, CityId, CountyId and ProvinceId2 come out
		// right only when callers pass arguments in the signature's order, where provinceId2 is
		// the third id and countyId the fourth.
		ProvinceId = provinceId;
		CityId = cityId;
		CountyId = countyId;
		ProvinceId2 = provinceId2;
		CityId2 = cityId2;
		CountyId2 = countyId2;
		TransGoodsType = transGoodsType;
		ESCompany = eSCompany;
		ESScope = eSScope;
		ESRegion = eSRegion;
		ESAddress = eSAddress;
		ESRegionName = eSRegionName;
		ESCompanyName = eSCompanyName;
		ExpressTypeName = expressTypeName;
		ESType = eSType;
		IsShangMen = isShangMen;
		SendRegion = sendRegion;
		SendAddress = sendAddress;
		ReceiveRegion = receiveRegion;
		ReceiveAddress = receiveAddress;
		Transprice = transprice;
		TransType = transType;
		TransTypeName = transTypeName;
		CityName = cityName;
		DistrictName = districtName;
		CityName2 = cityName2;
		DistrictName2 = districtName2;
		NameENG = nameENG;
		DCRegion = dCRegion;
		DCAddress = dCAddress;
		KehuCount = kehuCount;
		ServerRegion = serverRegion;
		Description = description;
		DCRegionName = dCRegionName;
		ServerTypel = serverTypel;
		ServerTypeName = serverTypeName;
		ServerTypes = serverTypes;
		ServerType = serverType;
		GoodsDescription = goodsDescription;
		GoodsWeight = goodsWeight;
		RequirementVehicleType = requirementVehicleType;
		RequirementVehicleDescription = requirementVehicleDescription;
		SendRegionName = sendRegionName;
		ReceiveRegionName = receiveRegionName;
		GoodsBulk = goodsBulk;
		GoodsType = goodsType;
		TransferType = transferType;
		UnitType = unitType;
		UnitName = unitName;
		IsLongTime = isLongTime;
		IsLong = isLong;
		GoodsTypeN = goodsTypeN;
		TransferTypeN = transferTypeN;
		Vtypes = vtypes;
		Vtypes2 = vtypes2;
		Num1 = num1;
		Num2 = num2;
		Num11 = num11;
		Num12 = num12;
		LPType = lPType;
		LPRegion = lPRegion;
		LPAddress = lPAddress;
		LPArea = lPArea;
		LPAreaRemaind = lPAreaRemaind;
		ExistEnterprisesNum = existEnterprisesNum;
		LPRegionName = lPRegionName;
		LPTypeName = lPTypeName;
		// arrayArea is assigned here in field order, but in the signature it is the argument right
		// after wHAddress.
		ArrayArea=arrayArea;
		LPlevel = lPlevel;
		LogoFilePath = logoFilePath;
		WHType = wHType;
		WHRegion = wHRegion;
		WHAddress = wHAddress;
		WHArea = wHArea;
		WHAreaRemaind = wHAreaRemaind;
		WHWeight = wHWeight;
		WHWeightRemaind = wHWeightRemaind;
		TypeName = typeName;
		// In the signature regionName comes between validityDay and validityDayName, not next to
		// typeName.
		RegionName = regionName;
		ValidityDay = validityDay;
		ValidityDayName = validityDayName;
		WhImg = whImg;
		WHArealeast = wHArealeast;
		AreaID = areaID;
		AreaName = areaName;
		Address = address;
		PersonType = personType;
		GoodsTypeName = goodsTypeName;
		LogisticsDescription = logisticsDescription;
		LogisticsCompanyTypeName = logisticsCompanyTypeName;
		SupplyDemand = supplyDemand;
		TypeDescription = typeDescription;
		CreateTime = createTime;
		LogisticsType = logisticsType;
		UserName = userName;
		Password = password;
		UserType = userType;
		ModuleIdUnion = moduleIdUnion;
		Company = company;
		DomainName = domainName;
		ShopName = shopName;
		WebSite = webSite;
		PixelX = pixelX;
		PixelY = pixelY;
		CompanySetDate = companySetDate;
		RoleID = roleID;
		LogisticsDefault = logisticsDefault;
		IsDefault = isDefault;
		MSN = mSN;
		MobilePhone = mobilePhone;
		Telephone = telephone;
		QQ = qQ;
		Email = email;
		Fax = fax;
		Compellation = compellation;
		PostDate = postDate;
		TailState = tailState;
		TailDate = tailDate;
		CreateDate = createDate;
		RegisterFrom = registerFrom;
		PasswordDES = passwordDES;
		Ispersonal = ispersonal;
		IsRecommendCompany = isRecommendCompany;
		IsVisible = isVisible;
		DealerID = dealerID;
		DealerName = dealerName;
		FromDate = fromDate;
		EndDate = endDate;
		TdScope = tdScope;
		TdRegion = tdRegion;
		TdAddress = tdAddress;
		TdRegionName = tdRegionName;
		Areas = areas;
		FinanceType = financeType;
		Contents = contents;
		LFRegion = lFRegion;
		LFRegionName = lFRegionName;
		LFAddress = lFAddress;
		FinanceTypeName = financeTypeName;
		TheFinanceTypeName = theFinanceTypeName;
		CompanyTypeName = companyTypeName;
		TheFinanceType = theFinanceType;
		ArrayTheFinanceType = arrayTheFinanceType;
		Ftype = ftype;
		LogisticsTypeName = logisticsTypeName;
		TheType = theType;
		DIType = dIType;
		Content = content;
		DITypeName = dITypeName;
		Source = source;
		// In the signature keyWords precedes sourceName, so a caller passing them in field order
		// swaps two Strings without a compile error.
		SourceName = sourceName;
		KeyWords = keyWords;
		// The capitalized parameters Dateb and Datee differ in case from the lowercase fields, so
		// no this is needed here.
		dateb = Dateb;
		datee = Datee;
		ToXH = toXH;
		XHNewsClass = xHNewsClass;
		Xhid = xhid;
		IsHot = isHot;
		Url = url;
		DescriptionType = descriptionType;
		DescriptionName = descriptionName;
		DSType = dSType;
		Line = line;
		AreaLevel = areaLevel;
		DSRegion = dSRegion;
		// In the signature dSRegionName comes before dSAddress, the reverse of the field order
		// used here.
		DSAddress = dSAddress;
		DSRegionName = dSRegionName;
		RailwayDetail = railwayDetail;
		STypeName = sTypeName;
		Stype = stype;
		ParentId = parentId;
		ParentName = parentName;
		Xinghao = xinghao;
		CompanyAddress = companyAddress;
		SbRegion = sbRegion;
		SbRegionName = sbRegionName;
		Guige = guige;
		// Here Images names the parameter, which hides the field of the same spelling, and its
		// value goes to the lowercase images field that getImages reads.
		this.images = Images;
		TypeName1 = typeName1;
		TypeId1 = typeId1;
		// SortLetters, the capitalized parameter, feeds the lowercase sortLetters field.
		this.sortLetters = SortLetters;
		// enterprisesNum is the final argument of the signature, so every caller of this
		// constructor must supply all preceding values first.
		EnterprisesNum = enterprisesNum;
	}


}
