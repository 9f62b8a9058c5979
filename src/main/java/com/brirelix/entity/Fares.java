/*
 * Carries one record in 20 fields: 7 int codes such as SendRegion, ReceiveRegion, TransType,
 * TransGoodsType, VehicleType and PriceUnit, and 13 String fields for addresses, price, names and
 * Length. Data enters through the 20-argument constructor or the setters and leaves through the
 * getters or through toString, which renders the fields as JSON with Gson. Nothing here links a
 * code to its name field or validates any value.
 */
package com.brirelix.entity;

import com.google.gson.Gson;

import java.io.Serializable;

public class Fares extends BaseEntity implements Serializable{

	private int Identifier;
	private int SendRegion;
	private String SendAddress;
	private int ReceiveRegion;
	/**
	 * Transprice is text, so no arithmetic or numeric check is possible without parsing, and an
	 * entry like "120.5" is stored and emitted verbatim.
	 */
	private String ReceiveAddress;
	private String Transprice;
	private int TransType;
	private String TransTypeName;
	private String ReleaseTime;
	private String Keys;
	private int TransGoodsType;
	private String TransGoodsTypeName;
	private String VehicleTypeName;
	/**
	 * CityName and DistrictName form one set and CityName2 and DistrictName2 a second; all four
	 * are set independently of SendRegion and ReceiveRegion.
	 */
	private String CityName;
	private String DistrictName;
	private String CityName2;
	private String DistrictName2;
	private int VehicleType;
	/**
	 * Length is a String while VehicleType and PriceUnit are ints, so only Length can hold
	 * non-numeric text or be null.
	 */
	private String Length;
	private int PriceUnit;

	/**
	 * Creates a Gson per call and emits fields under their declared names; with default settings
	 * null Strings are dropped, so a Fares from the no-argument constructor prints only its 7 int
	 * fields, each 0, plus any non-null inherited fields.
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

	public int getTransGoodsType() {
		return TransGoodsType;
	}

	public void setTransGoodsType(int transGoodsType) {
		TransGoodsType = transGoodsType;
	}

	public String getTransGoodsTypeName() {
		return TransGoodsTypeName;
	}

	public void setTransGoodsTypeName(String transGoodsTypeName) {
		TransGoodsTypeName = transGoodsTypeName;
	}

	public String getVehicleTypeName() {
		return VehicleTypeName;
	}

	public void setVehicleTypeName(String vehicleTypeName) {
		VehicleTypeName = vehicleTypeName;
	}

	public int getPriceUnit() {
		return PriceUnit;
	}

	public void setPriceUnit(int priceUnit) {
		PriceUnit = priceUnit;
	}

	public String getLength() {
		return Length;
	}

	public void setLength(String length) {
		Length = length;
	}

	public int getVehicleType() {
		return VehicleType;
	}

	public void setVehicleType(int vehicleType) {
		VehicleType = vehicleType;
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

	/**
	 * All 7 ints start at 0 and all 13 Strings at null.
	 */
	public Fares() {
		super();
	}

	/**
	 * Takes 20 arguments in field order, with dehicleType stored in VehicleType; since several int
	 * and String parameters sit side by side, a swapped pair still compiles.
	 */
	public Fares(int identifier, int sendRegion, String sendAddress,
			int receiveRegion, String receiveAddress, String transprice,
			int transType, String transTypeName, String releaseTime,
			String keys, int transGoodsType, String transGoodsTypeName,
			String vehicleTypeName, String cityName, String districtName,
			String cityName2, String districtName2, int dehicleType,
			String length, int priceUnit) {
		super();
		Identifier = identifier;
		SendRegion = sendRegion;
		SendAddress = sendAddress;
		ReceiveRegion = receiveRegion;
		ReceiveAddress = receiveAddress;
		Transprice = transprice;
		TransType = transType;
		TransTypeName = transTypeName;
		ReleaseTime = releaseTime;
		Keys = keys;
		TransGoodsType = transGoodsType;
		TransGoodsTypeName = transGoodsTypeName;
		VehicleTypeName = vehicleTypeName;
		CityName = cityName;
		DistrictName = districtName;
		CityName2 = cityName2;
		DistrictName2 = districtName2;
		VehicleType = dehicleType;
		Length = length;
		PriceUnit = priceUnit;
	}

}
