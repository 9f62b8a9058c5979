/*
 * Holds an ID, a state, a type, a unit name and a description as a plain mutable bean, filled by
 * either constructor or the setters. Unlike the other entities here, it neither extends BaseEntity
 * nor implements Serializable, and it keeps Object's toString rather than producing JSON.
 */
package com.brirelix.entity;

public class Preiseinheit {
	
	//自增ID
	private int Identifier;
	//状态
	private int TheState;
	//类型
	private String Type;
	//单位名称
	private String UnitName;
	//说明
	private String Description;
	
	
	
	public Preiseinheit() {
		super();
	}
	
	/**
	 * Assigns all five fields positionally; type and unitName are adjacent Strings, so swapping
	 * them still compiles.
	 */
	public Preiseinheit(int identifier, int theState, String type,
			String unitName, String description) {
		super();
		Identifier = identifier;
		TheState = theState;
		Type = type;
		UnitName = unitName;
		Description = description;
	}

	public int getIdentifier() {
		return Identifier;
	}

	public void setIdentifier(int identifier) {
		Identifier = identifier;
	}

	public int getTheState() {
		return TheState;
	}

	public void setTheState(int theState) {
		TheState = theState;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}

	public String getUnitName() {
		return UnitName;
	}

	public void setUnitName(String unitName) {
		UnitName = unitName;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}
	
	
	
	
}
