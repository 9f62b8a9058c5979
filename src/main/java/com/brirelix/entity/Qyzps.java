/*
 * Carries one flat set of values as a serializable bean. Every field is private and reached only
 * through its matching getter and setter, and only the implicit no-argument constructor exists, so
 * an instance starts empty and is filled one field at a time. Five fields are ints and read as 0
 * until set; the rest are Strings and read as null. No setter checks or converts its input, and no
 * field depends on another, so the setters can be called in any order.
 */
package com.brirelix.entity;

import java.io.Serializable;

public class Qyzps implements Serializable{
	/**
	 * Fixed at 1 so that serialized instances stay readable by this class after fields are added
	 * or removed; changing the number makes earlier serialized instances fail to load with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String RegisterAddress;
	private String LiveAddress;
	private String Business;
	private String BusinessName;
	private String CoopState;
	/**
	 * Dates here, including PublishDate and EndDate, are plain Strings, so no format is enforced
	 * and comparing two of them compares text, not time.
	 */
	private String UpdateDate;
	private String ModuleID;
	private String AgeArea;
	private String HopeJobNature;
	/**
	 * An int, so an unset value reads as 0 and cannot be told apart from a stored zero; the same
	 * holds for EducationID, MonthlyPay, JobNumber and AgeEnd.
	 */
	private int  WorkExperienceYear;
	private String Sex;
	private String WorkAddress;
	private int EducationID;
	private String PublishDate;
	private String EndDate;
	private int MonthlyPay;
	private String JobNote;
	private String JobRemark;
	private String JobRecommend;
	private String RecommendColor;
	private String Computer;
	private String AreaName;
	private String Language;
	private String BusinessTravel;
	private String Overseas;
	private String Insurance;
	private String HousingReserve;
	private String WorkingTime;
	private String Rest;
	private String JobResponsbilities;
	private String Compellation;
	/**
	 * AgeFrom is a String while AgeEnd below is an int, so comparing the two bounds needs this one
	 * parsed first; no setter checks that one bound is not above the other.
	 */
	private String AgeFrom;
	private int AgeEnd;
	private String Telephone;
	private String JobName;
	private String JobId;
	private String MobilePhone;
	private String MSN;
	private String QQ;
	private int JobNumber;
	private String Address;
	private String Company;
	private String CompanyShortName;
	/**
	 * Identifier is a String here, whereas Pslb, Rcqzs, Searchs and ShouCangs hold it as an int,
	 * so a value moved between them needs conversion.
	 */
	private String Identifier;

	public String getIdentifier() {
		return Identifier;
	}

	/**
	 * Setters assign without this. because Java names are case-sensitive, so the field Identifier
	 * and the parameter identifier are different variables; the same pattern runs through every
	 * setter below.
	 */
	public void setIdentifier(String identifier) {
		Identifier = identifier;
	}

	public String getCompany() {
		return Company;
	}

	public void setCompany(String company) {
		Company = company;
	}

	public String getCompanyShortName() {
		return CompanyShortName;
	}

	public void setCompanyShortName(String companyShortName) {
		CompanyShortName = companyShortName;
	}

	public String getJobRecommend() {
		return JobRecommend;
	}

	public void setJobRecommend(String jobRecommend) {
		JobRecommend = jobRecommend;
	}

	public String getRecommendColor() {
		return RecommendColor;
	}

	public void setRecommendColor(String recommendColor) {
		RecommendColor = recommendColor;
	}

	public String getAreaName() {
		return AreaName;
	}

	public void setAreaName(String areaName) {
		AreaName = areaName;
	}

	public String getTelephone() {
		return Telephone;
	}

	public void setTelephone(String telephone) {
		Telephone = telephone;
	}

	public String getJobName() {
		return JobName;
	}

	public void setJobName(String jobName) {
		JobName = jobName;
	}

	public String getJobId() {
		return JobId;
	}

	public void setJobId(String jobId) {
		JobId = jobId;
	}

	public String getMobilePhone() {
		return MobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		MobilePhone = mobilePhone;
	}

	public String getMSN() {
		return MSN;
	}

	/**
	 * The parameter is spelled mSN so that it differs from the field MSN; a parameter named MSN
	 * would shadow the field, and the assignment would then leave the field unchanged. The same
	 * applies to qQ in setQQ.
	 */
	public void setMSN(String mSN) {
		MSN = mSN;
	}

	public String getQQ() {
		return QQ;
	}

	public void setQQ(String qQ) {
		QQ = qQ;
	}

	/**
	 * Business and BusinessName are separate fields with no link kept between them, so updating
	 * one leaves the other unchanged.
	 */
	public String getBusiness() {
		return Business;
	}

	public void setBusiness(String business) {
		Business = business;
	}

	public String getBusinessName() {
		return BusinessName;
	}

	public void setBusinessName(String businessName) {
		BusinessName = businessName;
	}

	public String getUpdateDate() {
		return UpdateDate;
	}

	public void setUpdateDate(String updateDate) {
		UpdateDate = updateDate;
	}

	public String getModuleID() {
		return ModuleID;
	}

	public void setModuleID(String moduleID) {
		ModuleID = moduleID;
	}

	public String getCoopState() {
		return CoopState;
	}

	public void setCoopState(String coopState) {
		CoopState = coopState;
	}

	public int getJobNumber() {
		return JobNumber;
	}

	/**
	 * Any int is stored as given, including zero or negative values.
	 */
	public void setJobNumber(int jobNumber) {
		JobNumber = jobNumber;
	}

	public String getAgeArea() {
		return AgeArea;
	}

	public void setAgeArea(String ageArea) {
		AgeArea = ageArea;
	}

	public String getHopeJobNature() {
		return HopeJobNature;
	}

	public void setHopeJobNature(String hopeJobNature) {
		HopeJobNature = hopeJobNature;
	}

	public int getWorkExperienceYear() {
		return WorkExperienceYear;
	}

	public void setWorkExperienceYear(int workExperienceYear) {
		WorkExperienceYear = workExperienceYear;
	}

	public String getSex() {
		return Sex;
	}

	public void setSex(String sex) {
		Sex = sex;
	}

	public String getWorkAddress() {
		return WorkAddress;
	}

	public void setWorkAddress(String workAddress) {
		WorkAddress = workAddress;
	}

	public int getEducationID() {
		return EducationID;
	}

	public void setEducationID(int educationID) {
		EducationID = educationID;
	}

	public String getPublishDate() {
		return PublishDate;
	}

	public void setPublishDate(String publishDate) {
		PublishDate = publishDate;
	}

	public String getEndDate() {
		return EndDate;
	}

	public void setEndDate(String endDate) {
		EndDate = endDate;
	}

	public int getMonthlyPay() {
		return MonthlyPay;
	}

	/**
	 * Stores the pay exactly as passed; no unit or range is applied here.
	 */
	public void setMonthlyPay(int monthlyPay) {
		MonthlyPay = monthlyPay;
	}

	public String getJobNote() {
		return JobNote;
	}

	public void setJobNote(String jobNote) {
		JobNote = jobNote;
	}

	public String getJobRemark() {
		return JobRemark;
	}

	public void setJobRemark(String jobRemark) {
		JobRemark = jobRemark;
	}

	public String getComputer() {
		return Computer;
	}

	public void setComputer(String computer) {
		Computer = computer;
	}

	public String getLanguage() {
		return Language;
	}

	public void setLanguage(String language) {
		Language = language;
	}

	public String getRegisterAddress() {
		return RegisterAddress;
	}

	public void setRegisterAddress(String registerAddress) {
		RegisterAddress = registerAddress;
	}

	public String getLiveAddress() {
		return LiveAddress;
	}

	public void setLiveAddress(String liveAddress) {
		LiveAddress = liveAddress;
	}

	public String getBusinessTravel() {
		return BusinessTravel;
	}

	public void setBusinessTravel(String businessTravel) {
		BusinessTravel = businessTravel;
	}

	public String getOverseas() {
		return Overseas;
	}

	public void setOverseas(String overseas) {
		Overseas = overseas;
	}

	public String getInsurance() {
		return Insurance;
	}

	public void setInsurance(String insurance) {
		Insurance = insurance;
	}

	 

	public String getHousingReserve() {
		return HousingReserve;
	}

	public void setHousingReserve(String housingReserve) {
		HousingReserve = housingReserve;
	}

	public String getWorkingTime() {
		return WorkingTime;
	}

	public void setWorkingTime(String workingTime) {
		WorkingTime = workingTime;
	}

	public String getRest() {
		return Rest;
	}

	public void setRest(String rest) {
		Rest = rest;
	}

	public String getJobResponsbilities() {
		return JobResponsbilities;
	}

	public void setJobResponsbilities(String jobResponsbilities) {
		JobResponsbilities = jobResponsbilities;
	}

	public String getCompellation() {
		return Compellation;
	}

	public void setCompellation(String compellation) {
		Compellation = compellation;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getAgeFrom() {
		return AgeFrom;
	}

	public void setAgeFrom(String ageFrom) {
		AgeFrom = ageFrom;
	}

	public int getAgeEnd() {
		return AgeEnd;
	}

	public void setAgeEnd(int ageEnd) {
		AgeEnd = ageEnd;
	}
	
}
