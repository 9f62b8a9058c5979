/*
 * Models one entry as an int Identifier and a String label extending BaseEntity, built either
 * empty or with both values.
 */
package com.brirelix.entity;

public class DictServiceTypes extends BaseEntity {

	private int Identifier;
	private String DictServiceTypes;

	public int getIdentifier() {
		return Identifier;
	}

	/**
	 * Accepts any int, including 0 or negatives; no range is enforced.
	 */
	public void setIdentifier(int identifier) {
		Identifier = identifier;
	}

	public String getDictServiceTypes() {
		return DictServiceTypes;
	}

	public void setDictServiceTypes(String dictServiceTypes) {
		DictServiceTypes = dictServiceTypes;
	}

	public DictServiceTypes() {
		super();
	}

	public DictServiceTypes(int identifier, String dictServiceTypes) {
		super();
		Identifier = identifier;
		DictServiceTypes = dictServiceTypes;
	}

}
