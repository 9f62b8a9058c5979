/*
 * Holds a profile of personal, education, contact and work-history values as a serializable bean
 * that extends BaseEntity. Each private field has its own getter and setter, and the class defines
 * no constructor, so the compiler's no-argument one is used and values arrive one at a time
 * through the setters. Numeric fields such as Sex, Age, CurAddress and RegisterAddress are ints
 * that read as 0 until set. Text and date fields are Strings that read as null. No setter
 * validates its value or links one field to another.
 */
package com.brirelix.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so serialization uses one computed from the class structure;
 * adding or removing a field or method changes it, and instances written before the change then
 * fail to read back.
 */
public class Rcqzs extends BaseEntity implements Serializable{

private int Identifier    ;
/**
 * Sex is an int here, whereas Qyzps keeps Sex as a String, so values cannot be copied between the
 * two without conversion.
 */
private int Sex    ;
private String AreaName    ;
private String RealName    ;
private int Age    ;
private int workExperienceYear    ;
private int EducationID    ;
private String GraduateDate    ;
private String GraduateSchool    ;
private String SpecialityName    ;
private String WorkAddress    ;
private String PostName    ;
/**
 * MonthlyPay is an int while MyMonthlyPay below is a separate String; setting one does not change
 * the other.
 */
private int MonthlyPay    ;
/**
 * The name Telphone is used in the field, getter and setter alike, so code that reaches it by
 * property name must use telphone, not telephone.
 */
private String Telphone    ;
private String MobilePhone    ;
private String Email    ;
private String QQ    ;
private String MSN    ;
private String SpecialityTypeID    ;
private String UpdateTime    ;
/**
 * CurAddress is an int and CurAddressName a separate String; RegisterAddress and
 * RegisterAddressName follow the same split, and nothing here keeps either pair in step.
 */
private int CurAddress    ;
private int Nationality    ;
/**
 * BirthDay, GraduateDate, UpdateTime, FromDate and EndDate are Strings, so no date format is
 * enforced and ordering them compares text.
 */
private String BirthDay    ;
private int RegisterAddress    ;
/**
 * PersonType, JobType, CurState, CivilState and Political are ints that read as 0 until set, so a
 * stored 0 cannot be told apart from an unset value.
 */
private int PersonType;
private String ForeignLanguage    ;
private String ForeignLanguageLevel    ;
private String ComputerLevel    ;
private String DriverLicense    ;
private String WorkExperience    ;
private String WorkFromYear    ;
private int JobType    ;
private String PersonalEvaluation    ;
private String PersonalStrong    ;
/**
 * Height and Weight accept any int, including zero or negatives; no unit or range is applied here.
 */
private int Height    ;
private int Weight    ;
/**
 * UserName sits beside RealName as an independent field; neither setter derives one from the
 * other.
 */
private String UserName;
private String PostType;
private int CurState;
private String CurAddressName;
	private String Company;
	private String Description;
	private String MyMonthlyPay;
	private String FromDate;
	private String EndDate;
	private int CivilState;
	private int Political;
	 
	private String RegisterAddressName;
	public String getRegisterAddressName() {
		return RegisterAddressName;
	}

	public void setRegisterAddressName(String registerAddressName) {
		RegisterAddressName = registerAddressName;
	}

	public int getIdentifier() {
		return Identifier;
	}

	public void setIdentifier(int identifier) {
		Identifier = identifier;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getAreaName() {
		return AreaName;
	}

	public void setAreaName(String areaName) {
		AreaName = areaName;
	}

	public String getRealName() {
		return RealName;
	}

	public void setRealName(String realName) {
		RealName = realName;
	}

	public int getSex() {
		return Sex;
	}

	/**
	 * Accepts any int; the value is not checked against any set of codes, so out-of-range values
	 * are stored as given.
	 */
	public void setSex(int sex) {
		Sex = sex;
	}

	public int getAge() {
		return Age;
	}

	public void setAge(int age) {
		Age = age;
	}

	 

	public int getEducationID() {
		return EducationID;
	}

	public void setEducationID(int educationID) {
		EducationID = educationID;
	}

	public String getGraduateDate() {
		return GraduateDate;
	}

	public void setGraduateDate(String graduateDate) {
		GraduateDate = graduateDate;
	}

	public String getGraduateSchool() {
		return GraduateSchool;
	}

	public void setGraduateSchool(String graduateSchool) {
		GraduateSchool = graduateSchool;
	}

	public String getSpecialityName() {
		return SpecialityName;
	}

	public void setSpecialityName(String specialityName) {
		SpecialityName = specialityName;
	}

	public String getPostName() {
		return PostName;
	}

	public void setPostName(String postName) {
		PostName = postName;
	}

	public int getMonthlyPay() {
		return MonthlyPay;
	}

	public void setMonthlyPay(int monthlyPay) {
		MonthlyPay = monthlyPay;
	}

	public String getTelphone() {
		return Telphone;
	}

	public void setTelphone(String telphone) {
		Telphone = telphone;
	}

	public String getMobilePhone() {
		return MobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		MobilePhone = mobilePhone;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getQQ() {
		return QQ;
	}

	public void setQQ(String qQ) {
		QQ = qQ;
	}

	public String getMSN() {
		return MSN;
	}

	public void setMSN(String mSN) {
		MSN = mSN;
	}

	public String getSpecialityTypeID() {
		return SpecialityTypeID;
	}

	public void setSpecialityTypeID(String specialityTypeID) {
		SpecialityTypeID = specialityTypeID;
	}

	public String getUpdateTime() {
		return UpdateTime;
	}

	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
	}

	public int getCurAddress() {
		return CurAddress;
	}

	public void setCurAddress(int curAddress) {
		CurAddress = curAddress;
	}

	public int getNationality() {
		return Nationality;
	}

	public void setNationality(int nationality) {
		Nationality = nationality;
	}

	public String getBirthDay() {
		return BirthDay;
	}

	public void setBirthDay(String birthDay) {
		BirthDay = birthDay;
	}

	public int getRegisterAddress() {
		return RegisterAddress;
	}

	public void setRegisterAddress(int registerAddress) {
		RegisterAddress = registerAddress;
	}

	public int getPersonType() {
		return PersonType;
	}

	public void setPersonType(int personType) {
		PersonType = personType;
	}

	public String getForeignLanguage() {
		return ForeignLanguage;
	}

	public void setForeignLanguage(String foreignLanguage) {
		ForeignLanguage = foreignLanguage;
	}

	public String getForeignLanguageLevel() {
		return ForeignLanguageLevel;
	}

	public void setForeignLanguageLevel(String foreignLanguageLevel) {
		ForeignLanguageLevel = foreignLanguageLevel;
	}

	public String getComputerLevel() {
		return ComputerLevel;
	}

	public void setComputerLevel(String computerLevel) {
		ComputerLevel = computerLevel;
	}

	public String getDriverLicense() {
		return DriverLicense;
	}

	public void setDriverLicense(String driverLicense) {
		DriverLicense = driverLicense;
	}

	public String getWorkExperience() {
		return WorkExperience;
	}

	public void setWorkExperience(String workExperience) {
		WorkExperience = workExperience;
	}

	public String getWorkFromYear() {
		return WorkFromYear;
	}

	public void setWorkFromYear(String workFromYear) {
		WorkFromYear = workFromYear;
	}

	public int getJobType() {
		return JobType;
	}

	public void setJobType(int jobType) {
		JobType = jobType;
	}

	public String getWorkAddress() {
		return WorkAddress;
	}

	public void setWorkAddress(String workAddress) {
		WorkAddress = workAddress;
	}

	public String getPersonalEvaluation() {
		return PersonalEvaluation;
	}

	public void setPersonalEvaluation(String personalEvaluation) {
		PersonalEvaluation = personalEvaluation;
	}

	public String getPersonalStrong() {
		return PersonalStrong;
	}

	public void setPersonalStrong(String personalStrong) {
		PersonalStrong = personalStrong;
	}

	public int getHeight() {
		return Height;
	}

	public void setHeight(int height) {
		Height = height;
	}

	public int getWeight() {
		return Weight;
	}

	public void setWeight(int weight) {
		Weight = weight;
	}

	public int getWorkExperienceYear() {
		return workExperienceYear;
	}

	public void setWorkExperienceYear(int workExperienceYear) {
		// This field alone begins in lower case, so its setter must write this.workExperienceYear
		// to get past the same-named parameter; the other setters assign directly because their
		// capitalised field names differ from the lower-case parameters.
		this.workExperienceYear = workExperienceYear;
	}

	public String getPostType() {
		return PostType;
	}

	public void setPostType(String postType) {
		PostType = postType;
	}

	public int getCurState() {
		return CurState;
	}

	public void setCurState(int curState) {
		CurState = curState;
	}

	public String getCurAddressName() {
		return CurAddressName;
	}

	public void setCurAddressName(String curAddressName) {
		CurAddressName = curAddressName;
	}

	public String getCompany() {
		return Company;
	}

	public void setCompany(String company) {
		Company = company;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getMyMonthlyPay() {
		return MyMonthlyPay;
	}

	public void setMyMonthlyPay(String myMonthlyPay) {
		MyMonthlyPay = myMonthlyPay;
	}

	/**
	 * FromDate and EndDate are stored independently, and nothing checks that FromDate comes before
	 * EndDate.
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

	public int getCivilState() {
		return CivilState;
	}

	public void setCivilState(int civilState) {
		CivilState = civilState;
	}

	public int getPolitical() {
		return Political;
	}

	public void setPolitical(int political) {
		// Like every setter here, this one returns nothing and stores the value in place, so
		// setter calls cannot be chained.
		Political = political;
	}
}
