/*
 * Holds one validity period's numeric id and display name, as returned by the server.
 */
package com.brirelix.entity;

/**
 * 有效期（isLongTime 返回）
 */
public class indate {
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
