/*
 * Models one transport mode with an int id, a name, a remark and an int state; it can be built
 * empty or with all four values in one call.
 */
package com.brirelix.entity;

public class Way extends BaseEntity{
	private int Identifier;//交通方式编号
	private String LogisticsRailwayType;//交通方式名称
	private String Description;//备注
	/**
	 * Because this is an int, an instance built with the no-argument constructor has 0 here,
	 * outside the draft and published codes 1 and 2.
	 */
	private int TheState;//状态 1、草稿 2、发布
	public Way(){
		super();
	}
	public Way(int identifier, String logisticsRailwayType,
			String description, int theState) {
		super();
		Identifier = identifier;
		LogisticsRailwayType = logisticsRailwayType;
		Description = description;
		TheState = theState;
	}
	public int getIdentifier() {
		return Identifier;
	}
	public void setIdentifier(int identifier) {
		Identifier = identifier;
	}
	public String getLogisticsRailwayType() {
		return LogisticsRailwayType;
	}
	public void setLogisticsRailwayType(String logisticsRailwayType) {
		LogisticsRailwayType = logisticsRailwayType;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public int getTheState() {
		return TheState;
	}
	public void setTheState(int theState) {
		TheState = theState;
	}
	@Override
	public String toString() {
		return "Way [Identifier=" + Identifier + ", LogisticsRailwayType="
				+ LogisticsRailwayType + ", Description=" + Description
				+ ", TheState=" + TheState + "]";
	}
	
}
