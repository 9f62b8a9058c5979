/*
 * Holds one record entirely as Strings: many of the fields Fares has, plus TheState, StateName and
 * Weight, and two sets of proId, cityId and countyId next to CityName and DistrictName fields.
 * Unlike Fares it neither extends BaseEntity nor overrides toString, and it declares no
 * constructor, so it is built empty and filled through the setters. Each getter returns exactly
 * what its setter stored.
 */
package com.brirelix.entity;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so every field starts as null; toString comes
 * from Object and gives the class name and hash code, not field values.
 */
public class Fares2 implements Serializable {
	/**
	 * Identifier is text here, unlike the int in Fares, so an empty or non-numeric value is
	 * accepted.
	 */
	private String Identifier; // 流水号
	private String SendRegion; // 发货地
	private String SendAddress; // 发货地址
	private String ReceiveRegion; // 收货地
	private String ReceiveAddress; // 收货地址
	private String Transprice; // 运价
	private String TransType; // 运输方式
	private String ReleaseTime; // 发布时间
	private String Keys; // 搜索关键字
	private String TransGoodsType; // 货物类别
	private String TheState; // 是否已经审核
	private String StateName; // 审核状态
	private String VehicleType; // 车辆类型
	private String Weight; // 载重
	private String Length; // 长度
	/**
	 * Because every field is a String, a value like "abc" for Weight or PriceUnit is stored
	 * without complaint; any numeric use needs parsing by the caller.
	 */
	private String PriceUnit; // 计价类型

	/**
	 * Lowercase names, unlike the fields above; the setters for these six need this. because their
	 * parameters share the field name.
	 */
	private String proId;
	private String cityId;
	private String countyId;

	private String CityName;
	private String DistrictName;

	/**
	 * A second, parallel set with the suffix 2, set independently of proId, cityId and countyId.
	 */
	private String proId2;
	private String cityId2;
	private String countyId2;

	private String CityName2;
	private String DistrictName2;

	public String getIdentifier() {
		return Identifier;
	}

	public void setIdentifier(String identifier) {
		Identifier = identifier;
	}

	public String getSendRegion() {
		return SendRegion;
	}

	public void setSendRegion(String sendRegion) {
		SendRegion = sendRegion;
	}

	public String getSendAddress() {
		return SendAddress;
	}

	public void setSendAddress(String sendAddress) {
		SendAddress = sendAddress;
	}

	public String getReceiveRegion() {
		return ReceiveRegion;
	}

	public void setReceiveRegion(String receiveRegion) {
		ReceiveRegion = receiveRegion;
	}

	public String getReceiveAddress() {
		return ReceiveAddress;
	}

	public void setReceiveAddress(String receiveAddress) {
		ReceiveAddress = receiveAddress;
	}

	public String getTransprice() {
		return Transprice;
	}

	public void setTransprice(String transprice) {
		Transprice = transprice;
	}

	public String getTransType() {
		return TransType;
	}

	public void setTransType(String transType) {
		TransType = transType;
	}

	public String getReleaseTime() {
		return ReleaseTime;
	}

	public void setReleaseTime(String releaseTime) {
		ReleaseTime = releaseTime;
	}

	public String getKeys() {
		return Keys;
	}

	public void setKeys(String keys) {
		Keys = keys;
	}

	public String getTransGoodsType() {
		return TransGoodsType;
	}

	public void setTransGoodsType(String transGoodsType) {
		TransGoodsType = transGoodsType;
	}

	public String getTheState() {
		return TheState;
	}

	public void setTheState(String theState) {
		TheState = theState;
	}

	public String getStateName() {
		return StateName;
	}

	public void setStateName(String stateName) {
		StateName = stateName;
	}

	public String getVehicleType() {
		return VehicleType;
	}

	public void setVehicleType(String vehicleType) {
		VehicleType = vehicleType;
	}

	public String getWeight() {
		return Weight;
	}

	public void setWeight(String weight) {
		Weight = weight;
	}

	public String getLength() {
		return Length;
	}

	public void setLength(String length) {
		Length = length;
	}

	public String getPriceUnit() {
		return PriceUnit;
	}

	public void setPriceUnit(String priceUnit) {
		PriceUnit = priceUnit;
	}

	public String getProId() {
		return proId;
	}

	public void setProId(String proId) {
		// Without this. the parameter would be assigned to itself and proId would stay null.
		this.proId = proId;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCountyId() {
		return countyId;
	}

	public void setCountyId(String countyId) {
		this.countyId = countyId;
	}

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String cityName) {
		// Field and parameter differ in case, so no this. is needed here.
		CityName = cityName;
	}

	public String getDistrictName() {
		return DistrictName;
	}

	public void setDistrictName(String districtName) {
		DistrictName = districtName;
	}

	public String getProId2() {
		return proId2;
	}

	public void setProId2(String proId2) {
		this.proId2 = proId2;
	}

	public String getCityId2() {
		return cityId2;
	}

	public void setCityId2(String cityId2) {
		this.cityId2 = cityId2;
	}

	public String getCountyId2() {
		return countyId2;
	}

	public void setCountyId2(String countyId2) {
		this.countyId2 = countyId2;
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

}
