/*
 * Holds one space record as plain fields with getters and setters and no checks: its identifier,
 * owning user id, name, state, address and map coordinates.
 */
package com.brirelix.entity;

/**
 * Unlike the other entities, it neither extends BaseEntity nor implements Serializable, and it
 * keeps Object's default toString, so printing it shows no field values.
 */
public class House {
	private String	Identifier;//	空间标识,精确定位
	private	int	User_Id;//	用户标识,企业
	private	String	MName;//	空间名称
	private	int	MType;//	空间状态
	private	String	MAddress;//	空间地址
	/**
	 * Both coordinates are doubles that default to 0.0, so an unset location reads as 0,0.
	 */
	private	double	MMapx;//	地址坐标
	private	double	MMapy;//	地址坐标
	public String getIdentifier() {
		return Identifier;
	}
	public void setIdentifier(String identifier) {
		Identifier = identifier;
	}
	public int getUser_Id() {
		return User_Id;
	}
	public void setUser_Id(int user_Id) {
		User_Id = user_Id;
	}
	public String getMName() {
		return MName;
	}
	public void setMName(String mName) {
		MName = mName;
	}
	public int getMType() {
		return MType;
	}
	public void setMType(int mType) {
		MType = mType;
	}
	public String getMAddress() {
		return MAddress;
	}
	public void setMAddress(String mAddress) {
		MAddress = mAddress;
	}
	public double getMMapx() {
		return MMapx;
	}
	public void setMMapx(double mMapx) {
		MMapx = mMapx;
	}
	public double getMMapy() {
		return MMapy;
	}
	public void setMMapy(double mMapy) {
		MMapy = mMapy;
	}
	
}
