/*
 * Holds one user picture record in plain private fields, with getters, setters, an empty
 * constructor and one that sets all nine fields. toString renders the object as JSON through Gson
 * instead of the default Object form.
 */
package com.brirelix.adapter;

import com.google.gson.Gson;
import com.brirelix.entity.BaseEntity;

import java.io.Serializable;

/**
 * 用户图片数据
 */
public class UserPicStyle extends BaseEntity implements Serializable {

	@Override
	public String toString() {
		// Builds a new Gson on each call. It writes each non-null field under its Java field name,
		// such as Identifier or User_Id, includes fields declared in BaseEntity, and by default
		// leaves out null ones.
		Gson gson = new Gson();
		return gson.toJson(this);
	}

	private int Identifier; // 主键

	private int User_Id; // 用户ID

	private int TheState; // 状态

	private String Type; // 类别

	private String FilePath; // 图片地址

	private String PicName; // 图片名称

	private String WebSite; // 图片链接

	private String Description; // 描述

	private String UpdateTime; // 修改时间

	public int getIdentifier() {
		return Identifier;
	}

	public void setIdentifier(int identifier) {
		Identifier = identifier;
	}

	public int getUser_Id() {
		return User_Id;
	}

	public void setUser_Id(int user_Id) {
		User_Id = user_Id;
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

	public String getFilePath() {
		return FilePath;
	}

	public void setFilePath(String filePath) {
		FilePath = filePath;
	}

	public String getPicName() {
		return PicName;
	}

	public void setPicName(String picName) {
		PicName = picName;
	}

	public String getWebSite() {
		return WebSite;
	}

	public void setWebSite(String webSite) {
		WebSite = webSite;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getUpdateTime() {
		return UpdateTime;
	}

	public void setUpdateTime(String updateTime) {
		UpdateTime = updateTime;
	}

	/**
	 * Declaring the nine-argument constructor removes Java's implicit no-argument one, so this
	 * restores it for callers that create the object empty and fill it through setters.
	 */
	public UserPicStyle() {
		super();
	}

	public UserPicStyle(int identifier, int user_Id, int theState, String type,
			String filePath, String picName, String webSite, String description,
			String updateTime) {
		super();
		Identifier = identifier;
		User_Id = user_Id;
		TheState = theState;
		Type = type;
		FilePath = filePath;
		PicName = picName;
		WebSite = webSite;
		Description = description;
		UpdateTime = updateTime;
	}

}
