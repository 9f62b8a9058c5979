/*
 * Holds one park record as plain fields with getters and setters: its Chinese and English names,
 * state, type, region, address, areas, enterprise counts, map position, responsible people and
 * company. It is filled either through the all-fields constructor or setter by setter, with no
 * checks or conversions. toString renders it to JSON through Gson from the declared fields,
 * inherited BaseEntity fields included. Codes and their display names, such as TheState and
 * StateName, are stored side by side and never derived from each other.
 */
package com.brirelix.entity;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * No serialVersionUID is declared here either, so changing the set of fields changes the computed
 * serialization version.
 */
public class Gvzs extends BaseEntity implements Serializable{
	/**
	 * 通过Gson封装对象
	 */
	@Override
	public String toString() {
		// JSON keys are the exact field names, so the lowercase xingban field comes out as
		// "xingban" while its neighbours start with a capital letter. Renaming any field changes
		// the JSON that consumers receive.
		Gson gson = new Gson();
		return gson.toJson(this);
	}
	
	/**
	 * An int here, while GoodsMasters and House use String identifiers, so a key cannot pass
	 * between them without conversion.
	 */
	private	int	Identifier;//		记录标识
	private	int	User_Id;//		用户标识
	private	String	NameCHN;//		中文园名称
	private	String	NameENG;//		英文园名称
	/**
	 * TheState and StateName, LPType and LPTypeName, and LPRegion and LPRegionName are each set
	 * independently; nothing keeps a name matching its code.
	 */
	private	int	TheState;//		所处状态
	private	int	LPType;//		园区类型
	private	int	LPRegion;//		所属地区
	private	String	LPAddress;//		园区地址
	/**
	 * The area values here are Strings while CDArea and CCArea below are ints, so comparing or
	 * adding them needs parsing first.
	 */
	private	String	LPArea;//		园区面积
	private	String	LPAreaRemaind;//		园区剩余面积
	/**
	 * Not checked against EnterprisesNum, so the existing count can exceed the planned count
	 * without any error here.
	 */
	private	int	ExistEnterprisesNum;//		已入驻的企业数
	private	String	Description;//		描述
	private	String	ReleaseTime;//		发布时间
	/**
	 * Longitude and latitude are kept as text rather than numbers; an unset position is null, not
	 * 0.
	 */
	private	String	MapX;//		坐标位置X：经度
	private	String	MapY;//		坐标位置Y：纬度
	private	String	Person;//		相关负责人(中文)
	private	String	PersonTel;//		相关负责人电话
	private	String	StateName;//		所处状态(中文)
	private	String	MainPerson;//		主人公
	private	String	LPRegionName;//		地区名称
	private	String	LPTypeName;//		园区类型名称
	private	String	CompanyName;//		公司名称
	private	String	CompanyInfo;//		公司信息
	private	int	PersonId;//		相关负责人人员标识
	private	int	ApplyNum;//		创建供应需求次数
	private	String	Keys;//		检索关键字
	/**
	 * Never split here; whoever reads it separates the regions on the commas.
	 */
	private	String	ArrayArea;//		地区组，以英文逗号分割
	private	String	CustomPerson;//		定制品牌负责人
	private	String	CustomPersonTel;//		定制品牌负责人电话
	private	int	LPlevel;//		园区层次
	private	String	LogoFilePath;//		LOGO路径
	private	int	EnterprisesNum;//		规划企业数
	private	int	CDArea;//	园区打底面积	
	private	int	CCArea;//	可建面积	
	private	int	FSrange;//	餐饮配套范围	
	/**
	 * The only field whose name starts with a lowercase letter; getXingban, setXingban and the
	 * constructor's Xingban parameter all map to it.
	 */
	private	int	xingban;//	园区配套规模	
	private	String	DistrictName;//	地区名称
	public Gvzs() {
		super();
	}
	/**
	 * releaseTime comes before description in this parameter list, the reverse of the field order,
	 * and both are Strings. A call written in field order therefore compiles but swaps the two
	 * values. Every other parameter is assigned to the field with the matching name.
	 */
	public Gvzs(int identifier, int user_Id, String nameCHN, String nameENG,
			int theState, int lPType, int lPRegion, String lPAddress,
			String lPArea, String lPAreaRemaind, int existEnterprisesNum,String releaseTime,
			String description, String mapX, String mapY, String person,
			String personTel, String stateName, String mainPerson,
			String lPRegionName, String lPTypeName, String companyName,
			String companyInfo, int personId, int applyNum, String keys,
			String arrayArea, String customPerson, String customPersonTel,
			int lPlevel, String logoFilePath, int enterprisesNum, int cDArea,
			int cCArea, int fSrange, int Xingban, String districtName) {
		super();
		Identifier = identifier;
		User_Id = user_Id;
		NameCHN = nameCHN;
		NameENG = nameENG;
		TheState = theState;
		LPType = lPType;
		LPRegion = lPRegion;
		LPAddress = lPAddress;
		LPArea = lPArea;
		LPAreaRemaind = lPAreaRemaind;
		ExistEnterprisesNum = existEnterprisesNum;
		Description = description;
		ReleaseTime = releaseTime;
		MapX = mapX;
		MapY = mapY;
		Person = person;
		PersonTel = personTel;
		StateName = stateName;
		MainPerson = mainPerson;
		LPRegionName = lPRegionName;
		LPTypeName = lPTypeName;
		CompanyName = companyName;
		CompanyInfo = companyInfo;
		PersonId = personId;
		ApplyNum = applyNum;
		Keys = keys;
		ArrayArea = arrayArea;
		CustomPerson = customPerson;
		CustomPersonTel = customPersonTel;
		LPlevel = lPlevel;
		LogoFilePath = logoFilePath;
		EnterprisesNum = enterprisesNum;
		CDArea = cDArea;
		CCArea = cCArea;
		FSrange = fSrange;
		xingban = Xingban;
		DistrictName = districtName;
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
	public String getKeys() {
		return Keys;
	}
	public void setKeys(String keys) {
		Keys = keys;
	}
	public String getArrayArea() {
		return ArrayArea;
	}
	public void setArrayArea(String arrayArea) {
		ArrayArea = arrayArea;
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
	 * DistrictName and LPRegionName are separate fields; setting one does not fill the other.
	 */
	public String getDistrictName() {
		return DistrictName;
	}
	public void setDistrictName(String districtName) {
		DistrictName = districtName;
	}
	public int getCDArea() {
		return CDArea;
	}
	public void setCDArea(int cDArea) {
		CDArea = cDArea;
	}
	public int getCCArea() {
		return CCArea;
	}
	public void setCCArea(int cCArea) {
		CCArea = cCArea;
	}
	public int getFSrange() {
		return FSrange;
	}
	public void setFSrange(int fSrange) {
		FSrange = fSrange;
	}
	public int getXingban() {
		return xingban;
	}
	public void setXingban(int Xingban) {
		this.xingban = Xingban;
	}
	public int getEnterprisesNum() {
		return EnterprisesNum;
	}
	public void setEnterprisesNum(int enterprisesNum) {
		EnterprisesNum = enterprisesNum;
	}
	
}
