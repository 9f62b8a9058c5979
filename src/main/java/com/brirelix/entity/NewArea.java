/*
 * Holds one area's numeric id and name, as returned by the area lookups.
 */
package com.brirelix.entity;

/**
 * 地区（GetnewArea、Tang_Area 返回）
 */
public class NewArea {
	private int Id;
	private String Name;

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}
}
