/*
 * Holds one user account's profile as mutable state: login data, company and contact details,
 * location, logistics and membership settings, and dealer information. Codes and flags are int
 * fields, while text and dates are String fields. Values are set either through setters after the
 * no-argument constructor or all at once by the long constructor, and none are validated or
 * converted. toString turns the whole object into JSON with Gson.
 */
package com.brirelix.entity;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 用户实体类
 * 
 * 
 */
public class UserInfo extends BaseEntity implements Serializable {

	/**
	 * Memberlevel is the only field the full constructor does not take, so after that constructor
	 * it stays 0 until setMemberlevel is called.
	 */
	private int Memberlevel;
	private String Identifier;
	private String UserName;
	private String Password;
	private int UserType;
	private int AreaID;
	private String AreaName;
	private String Company;
	private String Compellation;
	private String Telephone;
	private String MobilePhone;
	private String ShopName;
	/**
	 * CreateDate and CreateTime are separate Strings with no link between them; setting one leaves
	 * the other unchanged.
	 */
	private String CreateDate;
	private String LogisticsDescription;
	private String LogisticsCompanyTypeName;
	private int SupplyDemand;
	private String TypeDescription;
	private String CreateTime;
	private int LogisticsType;
	private String ModuleIdUnion;
	private String Address;
	private String DomainName;
	private String WebSite;
	/**
	 * Kept as text, so no numeric range applies; a value such as "12.5" or "" is stored as given.
	 */
	private String PixelX;
	private String PixelY;
	private String CompanySetDate;
	private int RoleID;
	private String CompanyInfo;
	private int LogisticsDefault;
	private int IsDefault;
	private String MSN;
	private String QQ;
	private String Email;
	private String Fax;
	private String PostDate;
	private String TailState;
	private String TailDate;
	private int RegisterFrom;
	private String PasswordDES;
	private String Keys;
	private int Ispersonal;
	private int IsRecommendCompany;
	private int IsVisible;
	/**
	 * the Dealer Information
	 * */
	private int DealerID;
	private String DealerName;
	private String FromDate;
	private String EndDate;
	private String LogoFilePath;
	// the 市 name
	private String CityName;
	private String DistrictName;

	/**
	 * Every non-static, non-transient field is written under its declared name, including any
	 * inherited from BaseEntity. To keep a field out of this JSON it must be marked transient.
	 * Null Strings are omitted, while ints always appear, as 0 when unset.
	 */
	@Override
	public String toString() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}

	public String getIdentifier() {
		return Identifier;
	}

	public void setIdentifier(String identifier) {
		Identifier = identifier;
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

	public String getCompany() {
		return Company;
	}

	public void setCompany(String company) {
		Company = company;
	}

	public String getCompellation() {
		return Compellation;
	}

	public void setCompellation(String compellation) {
		Compellation = compellation;
	}

	public String getTelephone() {
		return Telephone;
	}

	public void setTelephone(String telephone) {
		Telephone = telephone;
	}

	public String getMobilePhone() {
		return MobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		MobilePhone = mobilePhone;
	}

	public String getShopName() {
		return ShopName;
	}

	public void setShopName(String shopName) {
		ShopName = shopName;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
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

	public String getModuleIdUnion() {
		return ModuleIdUnion;
	}

	public void setModuleIdUnion(String moduleIdUnion) {
		ModuleIdUnion = moduleIdUnion;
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
	 * With two leading capitals the bean property name stays "MSN", and getQQ below likewise gives
	 * "QQ", while getEmail gives "email"; property-based bindings must use exactly those
	 * spellings.
	 */
	public String getMSN() {
		return MSN;
	}

	public void setMSN(String mSN) {
		MSN = mSN;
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

	public String getKeys() {
		return Keys;
	}

	public void setKeys(String keys) {
		Keys = keys;
	}

	/**
	 * These flags are int, not boolean, so the accessors use the get prefix and introspection
	 * names them "ispersonal" and "isRecommendCompany"; the isXxx accessor form applies only to
	 * boolean properties.
	 */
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
	 * FromDate and EndDate are unparsed strings, so nothing here checks their format or that
	 * FromDate comes before EndDate.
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

	public String getLogoFilePath() {
		return LogoFilePath;
	}

	public void setLogoFilePath(String logoFilePath) {
		LogoFilePath = logoFilePath;
	}

	public int getMemberlevel() {
		return Memberlevel;
	}

	public void setMemberlevel(int memberlevel) {
		Memberlevel = memberlevel;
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

	/**
	 * Takes 49 arguments in field declaration order, skipping Memberlevel. Long runs of same-typed
	 * parameters, such as email, fax, postDate, tailState and tailDate, all String, mean a
	 * misplaced argument compiles and lands in the wrong field.
	 */
	public UserInfo(String identifier, String userName, String password,
			int userType, int areaID, String areaName, String company,
			String compellation, String telephone, String mobilePhone,
			String shopName, String createDate, String logisticsDescription,
			String logisticsCompanyTypeName, int supplyDemand,
			String typeDescription, String createTime, int logisticsType,
			String moduleIdUnion, String address, String domainName,
			String webSite, String pixelX, String pixelY,
			String companySetDate, int roleID, String companyInfo,
			int logisticsDefault, int isDefault, String mSN, String qQ,
			String email, String fax, String postDate, String tailState,
			String tailDate, int registerFrom, String passwordDES,
			String keys, int ispersonal, int isRecommendCompany, int isVisible,
			int dealerID, String dealerName, String fromDate, String endDate,
			String logoFilePath, String cityName, String districtName) {
		super();
		Identifier = identifier;
		UserName = userName;
		Password = password;
		UserType = userType;
		AreaID = areaID;
		AreaName = areaName;
		Company = company;
		Compellation = compellation;
		Telephone = telephone;
		MobilePhone = mobilePhone;
		ShopName = shopName;
		CreateDate = createDate;
		LogisticsDescription = logisticsDescription;
		LogisticsCompanyTypeName = logisticsCompanyTypeName;
		SupplyDemand = supplyDemand;
		TypeDescription = typeDescription;
		CreateTime = createTime;
		LogisticsType = logisticsType;
		ModuleIdUnion = moduleIdUnion;
		Address = address;
		DomainName = domainName;
		WebSite = webSite;
		PixelX = pixelX;
		PixelY = pixelY;
		CompanySetDate = companySetDate;
		RoleID = roleID;
		CompanyInfo = companyInfo;
		LogisticsDefault = logisticsDefault;
		IsDefault = isDefault;
		MSN = mSN;
		QQ = qQ;
		Email = email;
		Fax = fax;
		PostDate = postDate;
		TailState = tailState;
		TailDate = tailDate;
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
		CityName = cityName;
		DistrictName = districtName;
	}

	/**
	 * Leaves every int at 0 and every String null. Because a constructor with arguments is
	 * declared, Java supplies no implicit no-argument one, so this is the only way to create an
	 * instance without the full argument list.
	 */
	public UserInfo() {
		super();
	}

}
