/*
 * Holds one flat record of a listing together with its publishing user's account, company, contact
 * and membership details, as plain fields with matching getters and setters. Values come in either
 * through the all-fields constructor or one setter at a time, and nothing here checks, converts or
 * links them. toString turns the whole object into JSON with Gson, including fields inherited from
 * BaseEntity, so the field declarations themselves decide the JSON keys. Dates and times are kept
 * as strings exactly as supplied.
 */
package com.brirelix.entity;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * adding, removing or retyping a field makes earlier serialized instances fail to load.
 */
public class GoodsMasters extends BaseEntity implements Serializable{
	/**
	 * 通过Gson封装对象
	 */
	@Override
	public String toString() {
		// Gson reads the fields by reflection rather than through the getters, so the keys are the
		// declared names such as Identifier and SupplyDemand. Under Gson's default settings, null
		// String fields are left out and unset int fields appear as 0. A new Gson instance is
		// built on every call, and every field is written out, Password, PasswordDES and Keys
		// included.
		Gson gson=new Gson();
		return gson.toJson(this);
	}

	/**
	 * Starts as null until it is set, and Gson then omits it from toString's JSON.
	 */
	private   String  Identifier; //记录ID
	private   String  LogisticsDescription;//货源供应名称
	private   String  LogisticsCompanyTypeName;//物流公司类型
	/**
	 * Nothing checks the code against the listed values; with the no-arg constructor it stays 0,
	 * which matches none of them.
	 */
	private   int     SupplyDemand;//供应需求：1：供应；2：需求；3：物流企业
	/**
	 * Stored separately from SupplyDemand, and nothing here keeps this name in step with the code.
	 */
	private   String  TypeDescription;//供应需求名称
	/**
	 * CreateTime and CreateDate are separate strings with no enforced format; setting one does not
	 * touch the other.
	 */
	private   String  CreateTime;//发布时间
	private   int     LogisticsType;//物流企业类型
	private   String  UserName;//用户名
	private   String  Password;//密码
	private   int     UserType;//用户类型
	private   String  AreaName;//区域
	/**
	 * Held as one string; splitting it into codes is left to the reader of this field, and the
	 * order is kept exactly as supplied.
	 */
	private   String  ModuleIdUnion; //首页显示信息的类别编码，比如：01,02,03表示按顺序显示货源，公司，人才
	private   String  Company;//公司
	private   String  Address;//地址
	private   String  DomainName;//域名
	private   String  ShopName;//店铺名
	private   String  WebSite;//网站地址
	/**
	 * The coordinates are strings, so numeric use needs parsing by the caller; an unset coordinate
	 * is null, not 0.
	 */
	private   String  PixelX;//系统游戏中X坐标
	private   String  PixelY;//系统游戏中Y坐标
	private   String  CompanySetDate;//公司建立时间
	/**
	 * RoleID and AreaID are plain ints; AreaID and AreaName are independent, so updating one
	 * leaves the other unchanged.
	 */
	private   int     RoleID;//角色ID
	private   int     AreaID;//区域ID
	private   String  CompanyInfo;//公司信息
	/**
	 * The codes are not validated, and an unset value defaults to 0, which is the first listed
	 * option.
	 */
	private   int     LogisticsDefault;//物流默认：0客户；1供应；2基本资料
	private   int     IsDefault;//是否默认
	private   String  MSN;//联系MSN
	private   String  MobilePhone;//手机号码
	private   String  Telephone;//固定号码
	private   String  QQ;//QQ号码
	private   String  Email;//电子邮件
	private   String  Fax;//传真号
	private   String  Compellation;//真实姓名
	private   String  PostDate;//交纳保证金时间
	/**
	 * Held as a String while the other yes/no style fields here, such as IsDefault and IsVisible,
	 * are ints, so readers cannot treat it the same way without converting it.
	 */
	private   String  TailState;//是否交纳保证金
	private   String  TailDate;//试用期时间
	private   String  CreateDate;//创建时间
	/**
	 * Any int is accepted; nothing restricts it to the listed values, and an unset value stays 0.
	 */
	private   int     RegisterFrom;//注册:1、2、3、4
	/**
	 * Stored exactly as given; no encryption or decryption happens in this class, and the same
	 * goes for Keys.
	 */
	private   String  PasswordDES;//加密密码
	private   String  Keys;//密钥
	private   int     Ispersonal;//是否个人
	private   int     IsRecommendCompany;//是否推荐
	private   int     IsVisible;//是否可见
	private   int     DealerID;//经销商ID
	private   String  DealerName;//经销商名称
	private   String  FromDate;//起始时间
	private   String  EndDate;//结束时间
	private   String  LogoFilePath;//LOGO文件路径
	/**
	 * Kept as one comma-separated string; this class never splits or trims it.
	 */
	private   String  Type;//类型，以逗号分割
	private   int     ProductionCompany;//生产企业
	
	/**
	 * Leaves every String field null and every int field 0, ready to be filled through the
	 * setters.
	 */
	public GoodsMasters() {
		super();
	}
	/**
	 * Copies each argument into the field of the same name in declaration order. Many neighbouring
	 * parameters share a type, for example userName, password and then userType. Passing two
	 * Strings in swapped order therefore compiles and silently fills the wrong fields, so callers
	 * must match this parameter list exactly.
	 */
	public GoodsMasters(String identifier, String logisticsDescription,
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
			String dealerName, String fromDate, String endDate,
			String logoFilePath, String type, int productionCompany) {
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
		FromDate = fromDate;
		EndDate = endDate;
		LogoFilePath = logoFilePath;
		Type = type;
		ProductionCompany = productionCompany;
	}
	/**
	 * Each getter and setter below reads or replaces one field. Setters do no null or range
	 * checks, so setSupplyDemand(7), for example, is stored as 7.
	 */
	public String getIdentifier() {
		return Identifier;
	}
	public void setIdentifier(String identifier) {
		Identifier = identifier;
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
	public String getAreaName() {
		return AreaName;
	}
	public void setAreaName(String areaName) {
		AreaName = areaName;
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
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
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
	public int getRoleID() {
		return RoleID;
	}
	public void setRoleID(int roleID) {
		RoleID = roleID;
	}
	public int getAreaID() {
		return AreaID;
	}
	public void setAreaID(int areaID) {
		AreaID = areaID;
	}
	public String getCompanyInfo() {
		return CompanyInfo;
	}
	public void setCompanyInfo(String companyInfo) {
		CompanyInfo = companyInfo;
	}
	public int getLogisticsDefault() {
		return LogisticsDefault;
	}
	public void setLogisticsDefault(int logisticsDefault) {
		LogisticsDefault = logisticsDefault;
	}
	public int getIsDefault() {
		return IsDefault;
	}
	public void setIsDefault(int isDefault) {
		IsDefault = isDefault;
	}
	/**
	 * Accessor names keep the field's capitalisation, as in getMSN and getQQ, while toString's
	 * JSON uses the field names MSN and QQ directly.
	 */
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
	/**
	 * Returns whatever string was stored, with no decryption; setPasswordDES likewise stores its
	 * argument unchanged.
	 */
	public String getPasswordDES() {
		return PasswordDES;
	}
	public void setPasswordDES(String passwordDES) {
		PasswordDES = passwordDES;
	}
	public String getKeys() {
		return Keys;
	}
	public void setKeys(String keys) {
		Keys = keys;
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
	public String getLogoFilePath() {
		return LogoFilePath;
	}
	public void setLogoFilePath(String logoFilePath) {
		LogoFilePath = logoFilePath;
	}
	public String getType() {
		return Type;
	}
	public void setType(String type) {
		Type = type;
	}
	public int getProductionCompany() {
		return ProductionCompany;
	}
	/**
	 * A field added to this class shows up in toString's JSON automatically through Gson, but the
	 * constructor and the accessors have to be extended by hand.
	 */
	public void setProductionCompany(int productionCompany) {
		ProductionCompany = productionCompany;
	}
	
                
}
