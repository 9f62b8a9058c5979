/*
 * Carries one vehicle-source listing as a plain bean. Numeric codes for state, vehicle type,
 * regions, price type, price unit and goods type sit beside their display names, together with
 * route addresses, times, weights, contacts, company details and map coordinates. Values go in
 * field by field through the setters or all at once through the full constructor. They come out
 * through the getters or through toString, which turns the whole object into JSON with Gson.
 * Nothing here checks, parses or links fields, so a code and its name, or Weight and
 * WeightRemaind, agree only if the caller sets both.
 */
package com.brirelix.entity;

import com.google.gson.Gson;

import java.io.Serializable;

/*
* 车源
* */

public class Cars extends BaseEntity implements Serializable {
    /**
     * Int fields default to 0 on a fresh Cars(), so this class cannot tell a real 0 apart from a
     * value that was never set.
     */
    private int Identifier;//唯一标识
    private int User_Id;//用户Id
    private String NameCHN;//用户名
    /**
     * TheState and StateName are independent: setting the code never updates the name. The same
     * holds for VehicleType/VehicleTypeName, DepartureRegion/DepartureRegionName,
     * DestinationRegion/DestinationRegionName, PriceType/PriceTypeName, PriceUnit/PriceUnitName
     * and TransGoodsType/TransGoodsTypeName.
     */
    private int TheState;//状态
    private int VehicleType;//车辆类型
    private String VehicleDescription;//车辆描述
    private String Master;//车主名称
    /**
     * Times are held as text with no format check or parsing, so any ordering of BeginTime before
     * EndTime is left to the caller.
     */
    private String BeginTime;//出发时间
    private String EndTime;//预计到达时间
    /**
     * Weight, WeightRemaind, Length and Price are strings too. Arithmetic on them needs parsing
     * outside this class, and a non-numeric value is stored as given.
     */
    private String Weight;//吨位
    private String WeightRemaind;//剩余重量
    private String Length;//长度
    private int DepartureRegion;//出发地
    private String DepartureAddress;//出发地地址
    private int DestinationRegion;//目的地区域
    private String DestinationAddress;//目的地地址
    private String OtherRequire;//其他要求
    private String ReleaseTime;//发布时间
    private String Person;//联系人
    private String PersonTel;//联系电话
    private String StateName;//状态类型
    /**
     * MainPerson is stored apart from Person, Master and NameCHN; setting one of them fills none
     * of the others.
     */
    private String MainPerson;//主要联系人
    private String VehicleTypeName;//车辆类型名称
    private String DepartureRegionName;//出发地地区
    private String DestinationRegionName;//目的地地区
    private String CompanyName;//公司名称
    private String CompanyInfo;//公司信息
    /**
     * PersonId and User_Id are separate ints, and nothing here links them.
     */
    private int PersonId;//发布人id
    private String Price;//车源价格
    private int PriceType;//价格类型编号
    private int PriceUnit;//价格单位编号
    private String PriceTypeName;//价格类型名称
    private String PriceUnitName;//价格单位名称
    /**
     * Coordinates stay strings; nothing pairs MapX with MapY or checks that both are set.
     */
    private String MapX;//X轴坐标
    private String MapY;//Y轴坐标
    private int ApplyNum;//车源申请数量
    private int FromId;//信息来源ID
    /**
     * FromBegin and FromEnd are independent strings kept alongside the int FromId, with no check
     * that they match it.
     */
    private String FromBegin;//信息起始来源
    private String FromEnd;//信息结束来源
    /**
     * VTypes is a free-form string kept apart from the int VehicleType, and nothing here ties the
     * two together.
     */
    private String VTypes;//车辆类型编号
    private String Keys;//关键字
    private String CustomPerson;//发货人名称
    private String CustomPersonTel;//发货人电话
    private String TransGoodsTypeName;//转运货物类型名称
    /**
     * Per their comments, the unsuffixed province, city and county IDs belong to the departure
     * side and the ones ending in 2 to the destination. Each of the six is set on its own.
     */
    private int ProvinceId;//省份ID
    private int CityId;//城市ID
    private int CountyId;//县Id
    private int ProvinceId2;//目的地省份ID
    private int CityId2;//目的地城市ID
    private int CountyId2;//目的地县Id
    private int TransGoodsType;//转运货物类型编号

    /*
    * 是否收藏标记
    * */
    private int FavoriteType;
    private int InfoID;

    /**
     * Builds JSON by reflection, using a fresh Gson on each call that writes each field, including
     * any inherited from BaseEntity, under its Java name as the key, so renaming a field changes
     * the output. Gson leaves out null fields by default, so new Cars() with only setIdentifier(5)
     * gives "Identifier":5 and 0 for every other int declared here, with no keys for the
     * still-null strings.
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

    public int getTheState() {
        return TheState;
    }

    public void setTheState(int theState) {
        TheState = theState;
    }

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

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getWeightRemaind() {
        return WeightRemaind;
    }

    /**
     * Stores the remaining weight without comparing it to Weight, so a remaining value larger than
     * the total is accepted.
     */
    public void setWeightRemaind(String weightRemaind) {
        WeightRemaind = weightRemaind;
    }

    public String getLength() {
        return Length;
    }

    public void setLength(String length) {
        Length = length;
    }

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

    public String getPrice() {
        return Price;
    }

    /**
     * Price is kept apart from PriceType and PriceUnit; the display names for those codes must be
     * set through their own setters.
     */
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

    public int getApplyNum() {
        return ApplyNum;
    }

    /**
     * ApplyNum is only ever overwritten here, with no increment method, so counting one more
     * application means get, add one, then set.
     */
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

    public String getVTypes() {
        return VTypes;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the
     * assignment would write the parameter to itself and leave the field null.
     */
    public void setVTypes(String VTypes) {
        this.VTypes = VTypes;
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

    /**
     * Setting the destination province does not clear CityId2 or CountyId2, so a changed province
     * can sit with an old city and county unless those are reset too.
     */
    public void setProvinceId2(int provinceId2) {
        this.ProvinceId2 = provinceId2;
    }

    public int getCityId2() {
        return CityId2;
    }

    public void setCityId2(int cityId2) {
        this.CityId2 = cityId2;
    }

    public int getCountyId2() {
        return CountyId2;
    }

    public void setCountyId2(int countyId2) {
        this.CountyId2 = countyId2;
    }

    public int getFavoriteType() {
        return FavoriteType;
    }

    /**
     * FavoriteType is a plain int flag with no values defined in this class, and it starts at 0.
     */
    public void setFavoriteType(int favoriteType) {
        FavoriteType = favoriteType;
    }

    public int getInfoID() {
        return InfoID;
    }

    public void setInfoID(int infoID) {
        InfoID = infoID;
    }

    public int getTransGoodsType() {
        return TransGoodsType;
    }

    public void setTransGoodsType(int transGoodsType) {
        TransGoodsType = transGoodsType;
    }

    /**
     * Leaves every reference field null and every int at 0, for callers to fill through the
     * setters.
     */
    public Cars() {
    }

    /**
     * Assigns every field declared in this class from the parameter with the matching name. The
     * parameter list puts provinceId2 between cityId and countyId, not after countyId as in the
     * field order. Because all six region IDs are ints, passing them positionally in field order
     * would compile yet store the values in the wrong fields.
     */
    public Cars(int identifier, int user_Id, String nameCHN, int theState, int vehicleType, String vehicleDescription, String master, String beginTime, String endTime, String weight, String weightRemaind, String length, int departureRegion, String departureAddress, int destinationRegion, String destinationAddress, String otherRequire, String releaseTime, String person, String personTel, String stateName, String mainPerson, String vehicleTypeName, String departureRegionName, String destinationRegionName, String companyName, String companyInfo, int personId, String price, int priceType, int priceUnit, String priceTypeName, String priceUnitName, String mapX, String mapY, int applyNum, int fromId, String fromBegin, String fromEnd, String vTypes, String keys, String customPerson, String customPersonTel, String transGoodsTypeName, int provinceId, int cityId, int provinceId2, int countyId, int cityId2, int countyId2, int transGoodsType, int favoriteType, int infoID) {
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
        ProvinceId = provinceId;
        CityId = cityId;
        CountyId = countyId;
        ProvinceId2 = provinceId2;
        CityId2 = cityId2;
        CountyId2 = countyId2;
        TransGoodsType = transGoodsType;
        FavoriteType = favoriteType;
        InfoID = infoID;
    }
}
