/*
 * Holds a record of two ints and two strings, filled either all at once by the four-argument
 * constructor or field by field by the setters, and stores each value as passed without checks.
 */
package com.brirelix.entity;

public class Pslb {
	private  int Identifier;// 标识
	private  String ServerType ;// 服务商类型
	private  String Description ;// 描述
	private  int TheState ;// 状态
	/**
	 * With this constructor both int fields start at 0 and both strings start as null.
	 */
	public Pslb() {
		super();
	} 
	public Pslb(int identifier, String serverType, String description,
			int theState) {
		super();
		Identifier = identifier;
		ServerType = serverType;
		Description = description;
		TheState = theState;
	}
	public int getIdentifier() {
		return Identifier;
	}
	public void setIdentifier(int identifier) {
		Identifier = identifier;
	}
	public String getServerType() {
		return ServerType;
	}
	public void setServerType(String serverType) {
		ServerType = serverType;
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
 
	
}
