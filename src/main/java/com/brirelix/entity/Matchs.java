package com.brirelix.entity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * 物流公司实体类
 */

public class Matchs extends BaseEntity implements Serializable {
	
	//物流信息匹配交易ID（物流信息ID和用户ID联合主键）
	private int Identifier;
	//物流信息说明
	private String LogisticsDescription;
	//物流类目名称
	private String LogisticsCompanyTypeName;
	//供需关系（1：求购、物流求运;2：供应、物流求运）
	private int SupplyDemand;
	//供需关系说明
	private String TypeDescription;
	//信息发布时间
	private String CreateTime;
	/**
	 * LogisticsType is a plain int with no range check. A 0 here looks the same as a field that
	 * was never set.
	 */
	private int LogisticsType;
	/**
	 * 用户登录用用户名
	 */
	private String UserName;
	/**
	 * 用户登录密码
	 */
	private String Password;
	/**
	 * 用户权限级别  0.超级管理员   1.管理员  2.普通用户
	 */
	private int UserType;
	/**
	 *用户所在地区名称
	 */
	private String AreaName;
	/**
	 *用户所有访问权限的模块的编号 如： 1,3,6,11,12,13,14,15,16,17,18,20
	 */
	private String ModuleIdUnion;
	/**
	 * 登陆公司名称
	 */
	private String Company;
	/**
	 *公司所在地区
	 */
	private String Address;
	/**
	 * 用户公司创建时填写的域名,必须唯一
	 */
	private String DomainName;
	/**
	 * 用户公司创建时填写的旺旺名
	 */
	private String ShopName;
	/**
	 *(公司)网站域名
	 */
	private String WebSite;
	/**
	 * 用户公司所在地经度
	 */
	private String PixelX;
	/**
	 * 用户公司所在地纬度
	 */
	private String PixelY;
	/**
	 * 公司注册年份
	 */
	private String CompanySetDate;
	/**
	 * 公司类型（物流站，物流企业）
	 */
	private int RoleID;
	/**
	 * 公司所在地区编号
	 */
	private int AreaID;
	/**
	 * 公司简介
	 */
	private String CompanyInfo;
	/**
	 * 默认物流公司
	 */
	private int LogisticsDefault;
	/**
	 *用户是否是默认用户，会员注册时程序自动生成关联的默认用户
	 */
	private int IsDefault;
	/**
	 * 公司MSN
	 */
	private String MSN;
	/**
	 * 公司手机
	 */
	private String MobilePhone;
	/**
	 * 公司电话
	 */
	private String Telephone;
	/**
	 * 公司QQ
	 */
	private String QQ;
	/**
	 * 公司邮件
	 */
	private String Email;
	/**
	 *公司传真
	 */
	private String Fax;
	/**
	 * 公司联系人.
	 */
	private String Compellation;
	/**
	 * 广告信息发布到期时间
	 */
	private String PostDate;
	/**
	 * 是否允许付尾款
	 */
	private String TailState;
	/**
	 * 付尾款的到期时间
	 */
	private String TailDate;
	/**
	 * 用户创建日期
	 */
	private String CreateDate;
	/**
	 * 用户注册来源（1：前台自由注册;0：洽谈会注册）
	 */
	private int RegisterFrom;
	/**
	 * 前台用密码模式进行加密的密码字段
	 */
	private String PasswordDES;
	/**
	 * 关键字
	 */
	private String Keys;
	/**
	 * 商铺是否是个人（个人商铺、商家商铺）
	 */
	private int Ispersonal;
	/**
	 * 用户公司是否是推荐公司
	 */
	private int IsRecommendCompany;
	/**
	 * 公司是否可见
	 */
	private int IsVisible;
	
	/**
	 * 经销商ID	123456
	 */
	private int DealerID;
	/**
	 * 经销商名称	123456
	 */
	private String DealerName;
	/**
	 *经销商服务开始时间	yyyy-MM-dd
	 */
	private String FromDate;
	/**
	 * 结束时间	yyyy-MM-dd
	 */
	private String EndDate;
	
	/**
	 *公司所在市	杭州
	 */
	private String CityName;
	/**
	 * 公司所在区	拱墅
	 */
	private String DistrictName;

	/**
	 * Gson writes every non-static, non-transient field except Password and PasswordDES, plus
	 * any fields inherited from BaseEntity. JSON keys are the field names exactly as declared,
	 * e.g. "UserName" and "ModuleIdUnion", so renaming a field changes the key that readers of
	 * this string see. Null Strings are left out by default, while int fields always appear, even
	 * as 0.
	 */
	@Override
    public String toString() {
        Gson gson = new Gson();
        JsonObject json = gson.toJsonTree(this).getAsJsonObject();
        json.remove("Password");
        json.remove("PasswordDES");
        return gson.toJson(json);
    }

	/**
	 * @return the identifier
	 */
	public int getIdentifier() {
		return Identifier;
	}

	/**
	 * @param identifier the identifier to set
	 */
	public void setIdentifier(int identifier) {
		Identifier = identifier;
	}

	/**
	 * @return the logisticsDescription
	 */
	public String getLogisticsDescription() {
		return LogisticsDescription;
	}

	/**
	 * @param logisticsDescription the logisticsDescription to set
	 */
	public void setLogisticsDescription(String logisticsDescription) {
		LogisticsDescription = logisticsDescription;
	}

	/**
	 * @return the logisticsCompanyTypeName
	 */
	public String getLogisticsCompanyTypeName() {
		return LogisticsCompanyTypeName;
	}

	/**
	 * @param logisticsCompanyTypeName the logisticsCompanyTypeName to set
	 */
	public void setLogisticsCompanyTypeName(String logisticsCompanyTypeName) {
		LogisticsCompanyTypeName = logisticsCompanyTypeName;
	}

	/**
	 * @return the supplyDemand
	 */
	public int getSupplyDemand() {
		return SupplyDemand;
	}

	/**
	 * @param supplyDemand the supplyDemand to set
	 */
	public void setSupplyDemand(int supplyDemand) {
		SupplyDemand = supplyDemand;
	}

	/**
	 * @return the typeDescription
	 */
	public String getTypeDescription() {
		return TypeDescription;
	}

	/**
	 * @param typeDescription the typeDescription to set
	 */
	public void setTypeDescription(String typeDescription) {
		TypeDescription = typeDescription;
	}

	/**
	 * @return the createTime
	 */
	public String getCreateTime() {
		return CreateTime;
	}

	/**
	 * @param createTime the createTime to set
	 */
	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	/**
	 * @return the logisticsType
	 */
	public int getLogisticsType() {
		return LogisticsType;
	}

	/**
	 * @param logisticsType the logisticsType to set
	 */
	public void setLogisticsType(int logisticsType) {
		LogisticsType = logisticsType;
	}

	/**
	 * @return the userName
	 */
	public String getUserName() {
		return UserName;
	}

	/**
	 * @param userName the userName to set
	 */
	public void setUserName(String userName) {
		UserName = userName;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return Password;
	}

	/**
	 * @param password the password to set
	 */
	public void setPassword(String password) {
		// Password and PasswordDES are separate fields. Setting one never updates the other.
		Password = password;
	}

	/**
	 * @return the userType
	 */
	public int getUserType() {
		return UserType;
	}

	/**
	 * @param userType the userType to set
	 */
	public void setUserType(int userType) {
		// No range check is made here. Values outside the listed 0–2 are stored unchanged.
		UserType = userType;
	}

	/**
	 * @return the areaName
	 */
	public String getAreaName() {
		return AreaName;
	}

	/**
	 * @param areaName the areaName to set
	 */
	public void setAreaName(String areaName) {
		AreaName = areaName;
	}

	/**
	 * @return the moduleIdUnion
	 */
	public String getModuleIdUnion() {
		return ModuleIdUnion;
	}

	/**
	 * @param moduleIdUnion the moduleIdUnion to set
	 */
	public void setModuleIdUnion(String moduleIdUnion) {
		// The list is stored exactly as given, e.g. "1,3,6,11". Nothing here splits, sorts or
		// de-duplicates it, so "1,1,3" is kept as is.
		ModuleIdUnion = moduleIdUnion;
	}

	/**
	 * @return the company
	 */
	public String getCompany() {
		return Company;
	}

	/**
	 * @param company the company to set
	 */
	public void setCompany(String company) {
		Company = company;
	}

	/**
	 * @return the address
	 */
	public String getAddress() {
		return Address;
	}

	/**
	 * @param address the address to set
	 */
	public void setAddress(String address) {
		Address = address;
	}

	/**
	 * @return the domainName
	 */
	public String getDomainName() {
		return DomainName;
	}

	/**
	 * @param domainName the domainName to set
	 */
	public void setDomainName(String domainName) {
		// The uniqueness noted on the field is not checked in this setter. Null or an already used
		// name is stored like any other value.
		DomainName = domainName;
	}

	/**
	 * @return the shopName
	 */
	public String getShopName() {
		return ShopName;
	}

	/**
	 * @param shopName the shopName to set
	 */
	public void setShopName(String shopName) {
		ShopName = shopName;
	}

	/**
	 * @return the webSite
	 */
	public String getWebSite() {
		return WebSite;
	}

	/**
	 * @param webSite the webSite to set
	 */
	public void setWebSite(String webSite) {
		WebSite = webSite;
	}

	/**
	 * @return the pixelX
	 */
	public String getPixelX() {
		return PixelX;
	}

	/**
	 * @param pixelX the pixelX to set
	 */
	public void setPixelX(String pixelX) {
		// Coordinates are kept as text and never parsed here, so any string is accepted. A
		// malformed number only shows up where a caller converts it.
		PixelX = pixelX;
	}

	/**
	 * @return the pixelY
	 */
	public String getPixelY() {
		return PixelY;
	}

	/**
	 * @param pixelY the pixelY to set
	 */
	public void setPixelY(String pixelY) {
		PixelY = pixelY;
	}

	/**
	 * @return the companySetDate
	 */
	public String getCompanySetDate() {
		return CompanySetDate;
	}

	/**
	 * @param companySetDate the companySetDate to set
	 */
	public void setCompanySetDate(String companySetDate) {
		CompanySetDate = companySetDate;
	}

	/**
	 * @return the roleID
	 */
	public int getRoleID() {
		return RoleID;
	}

	/**
	 * @param roleID the roleID to set
	 */
	public void setRoleID(int roleID) {
		RoleID = roleID;
	}

	/**
	 * @return the areaID
	 */
	public int getAreaID() {
		return AreaID;
	}

	/**
	 * @param areaID the areaID to set
	 */
	public void setAreaID(int areaID) {
		AreaID = areaID;
	}

	/**
	 * @return the companyInfo
	 */
	public String getCompanyInfo() {
		return CompanyInfo;
	}

	/**
	 * @param companyInfo the companyInfo to set
	 */
	public void setCompanyInfo(String companyInfo) {
		CompanyInfo = companyInfo;
	}

	/**
	 * @return the logisticsDefault
	 */
	public int getLogisticsDefault() {
		return LogisticsDefault;
	}

	/**
	 * @param logisticsDefault the logisticsDefault to set
	 */
	public void setLogisticsDefault(int logisticsDefault) {
		LogisticsDefault = logisticsDefault;
	}

	/**
	 * @return the isDefault
	 */
	public int getIsDefault() {
		return IsDefault;
	}

	/**
	 * @param isDefault the isDefault to set
	 */
	public void setIsDefault(int isDefault) {
		// Any int is accepted, not only 0 and 1. The same holds for the other int flags in this
		// class.
		IsDefault = isDefault;
	}

	/**
	 * @return the mSN
	 */
	public String getMSN() {
		return MSN;
	}

	/**
	 * @param mSN the mSN to set
	 */
	public void setMSN(String mSN) {
		MSN = mSN;
	}

	/**
	 * @return the mobilePhone
	 */
	public String getMobilePhone() {
		return MobilePhone;
	}

	/**
	 * @param mobilePhone the mobilePhone to set
	 */
	public void setMobilePhone(String mobilePhone) {
		MobilePhone = mobilePhone;
	}

	/**
	 * @return the telephone
	 */
	public String getTelephone() {
		return Telephone;
	}

	/**
	 * @param telephone the telephone to set
	 */
	public void setTelephone(String telephone) {
		Telephone = telephone;
	}

	/**
	 * @return the qQ
	 */
	public String getQQ() {
		return QQ;
	}

	/**
	 * @param qQ the qQ to set
	 */
	public void setQQ(String qQ) {
		QQ = qQ;
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		return Email;
	}

	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		Email = email;
	}

	/**
	 * @return the fax
	 */
	public String getFax() {
		return Fax;
	}

	/**
	 * @param fax the fax to set
	 */
	public void setFax(String fax) {
		Fax = fax;
	}

	/**
	 * @return the compellation
	 */
	public String getCompellation() {
		return Compellation;
	}

	/**
	 * @param compellation the compellation to set
	 */
	public void setCompellation(String compellation) {
		Compellation = compellation;
	}

	/**
	 * @return the postDate
	 */
	public String getPostDate() {
		return PostDate;
	}

	/**
	 * @param postDate the postDate to set
	 */
	public void setPostDate(String postDate) {
		PostDate = postDate;
	}

	/**
	 * @return the tailState
	 */
	public String getTailState() {
		return TailState;
	}

	/**
	 * @param tailState the tailState to set
	 */
	public void setTailState(String tailState) {
		// TailState is a String, unlike the int flags beside it. Compare it with equals, not ==.
		TailState = tailState;
	}

	/**
	 * @return the tailDate
	 */
	public String getTailDate() {
		return TailDate;
	}

	/**
	 * @param tailDate the tailDate to set
	 */
	public void setTailDate(String tailDate) {
		TailDate = tailDate;
	}

	/**
	 * @return the createDate
	 */
	public String getCreateDate() {
		return CreateDate;
	}

	/**
	 * @param createDate the createDate to set
	 */
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	/**
	 * @return the registerFrom
	 */
	public int getRegisterFrom() {
		return RegisterFrom;
	}

	/**
	 * @param registerFrom the registerFrom to set
	 */
	public void setRegisterFrom(int registerFrom) {
		// Only 1 and 0 are described on the field, but any int is stored.
		RegisterFrom = registerFrom;
	}

	/**
	 * @return the passwordDES
	 */
	public String getPasswordDES() {
		return PasswordDES;
	}

	/**
	 * @param passwordDES the passwordDES to set
	 */
	public void setPasswordDES(String passwordDES) {
		PasswordDES = passwordDES;
	}

	/**
	 * @return the keys
	 */
	public String getKeys() {
		return Keys;
	}

	/**
	 * @param keys the keys to set
	 */
	public void setKeys(String keys) {
		Keys = keys;
	}

	/**
	 * @return the ispersonal
	 */
	public int getIspersonal() {
		return Ispersonal;
	}

	/**
	 * @param ispersonal the ispersonal to set
	 */
	public void setIspersonal(int ispersonal) {
		Ispersonal = ispersonal;
	}

	/**
	 * @return the isRecommendCompany
	 */
	public int getIsRecommendCompany() {
		return IsRecommendCompany;
	}

	/**
	 * @param isRecommendCompany the isRecommendCompany to set
	 */
	public void setIsRecommendCompany(int isRecommendCompany) {
		IsRecommendCompany = isRecommendCompany;
	}

	/**
	 * @return the isVisible
	 */
	public int getIsVisible() {
		return IsVisible;
	}

	/**
	 * @param isVisible the isVisible to set
	 */
	public void setIsVisible(int isVisible) {
		IsVisible = isVisible;
	}

	/**
	 * @return the dealerID
	 */
	public int getDealerID() {
		return DealerID;
	}

	/**
	 * @param dealerID the dealerID to set
	 */
	public void setDealerID(int dealerID) {
		DealerID = dealerID;
	}

	/**
	 * @return the dealerName
	 */
	public String getDealerName() {
		return DealerName;
	}

	/**
	 * @param dealerName the dealerName to set
	 */
	public void setDealerName(String dealerName) {
		DealerName = dealerName;
	}

	/**
	 * @return the fromDate
	 */
	public String getFromDate() {
		return FromDate;
	}

	/**
	 * @param fromDate the fromDate to set
	 */
	public void setFromDate(String fromDate) {
		// FromDate and EndDate are stored as text in the noted yyyy-MM-dd form and are not parsed.
		// Nothing here keeps FromDate at or before EndDate.
		FromDate = fromDate;
	}

	/**
	 * @return the endDate
	 */
	public String getEndDate() {
		return EndDate;
	}

	/**
	 * @param endDate the endDate to set
	 */
	public void setEndDate(String endDate) {
		EndDate = endDate;
	}

	/**
	 * @return the cityName
	 */
	public String getCityName() {
		return CityName;
	}

	/**
	 * @param cityName the cityName to set
	 */
	public void setCityName(String cityName) {
		CityName = cityName;
	}

	/**
	 * @return the districtName
	 */
	public String getDistrictName() {
		return DistrictName;
	}

	/**
	 * @param districtName the districtName to set
	 */
	public void setDistrictName(String districtName) {
		DistrictName = districtName;
	}

	/**
	 * After this constructor every int field is 0 and every String is null until a setter runs.
	 * Under the field notes, UserType 0 reads as 超级管理员 and RegisterFrom 0 as 洽谈会注册, so an object
	 * left unset reports those values.
	 */
	public Matchs() {
		super();
	}
	
	
	

	/**
	 * All 47 arguments are positional, and many neighbours share a type, e.g. userName/password or
	 * pixelX/pixelY. A swap still compiles and silently stores data in the wrong field. Strings
	 * are stored by reference, and null is accepted for any of them.
	 */
	public Matchs(int identifier, String logisticsDescription,
			String logisticsCompanyTypeName, int supplyDemand,
			String typeDescription, String createTime, int logisticsType,
			String userName, String password, int userType, String areaName,
			String moduleIdUnion, String company, String address,
			String domainName, String shopName, String webSite, String pixelX,
			String pixelY, String companySetDate, int roleID, int areaID,
			String companyInfo, int logisticsDefault, int isDefault, String mSN,
			String mobilePhone, String telephone, String qQ, String email,
			String fax, String compellation, String postDate, String tailState,
			String tailDate, String createDate, int registerFrom,
			String passwordDES, String keys, int ispersonal,
			int isRecommendCompany, int isVisible, int dealerID,
			String dealerName, String endDate, String cityName,
			String districtName) {
		super();
		Identifier = identifier;
		LogisticsDescription = logisticsDescription;
		LogisticsCompanyTypeName = logisticsCompanyTypeName;
		SupplyDemand = supplyDemand;
		TypeDescription = typeDescription;
		CreateTime = createTime;
		LogisticsType = logisticsType;
		UserName = userName;
		Password = password;
		UserType = userType;
		AreaName = areaName;
		ModuleIdUnion = moduleIdUnion;
		Company = company;
		Address = address;
		DomainName = domainName;
		ShopName = shopName;
		WebSite = webSite;
		PixelX = pixelX;
		PixelY = pixelY;
		CompanySetDate = companySetDate;
		RoleID = roleID;
		AreaID = areaID;
		CompanyInfo = companyInfo;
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
		Keys = keys;
		Ispersonal = ispersonal;
		IsRecommendCompany = isRecommendCompany;
		IsVisible = isVisible;
		DealerID = dealerID;
		DealerName = dealerName;
		FromDate = null;
		EndDate = endDate;
		CityName = cityName;
		DistrictName = districtName;
	}

	

	

}
