/*
 * Holds one entry's int Identifier and String label over BaseEntity, read and written through
 * plain accessors.
 */
package com.brirelix.entity;

public class DictRegion extends BaseEntity {

	private int Identifier;
	/**
	 * Named like the class; the getter and setter still resolve it as this field.
	 */
	private String DictRegion;

	public int getIdentifier() {
		return Identifier;
	}

	public void setIdentifier(int identifier) {
		Identifier = identifier;
	}

	public String getDictRegion() {
		return DictRegion;
	}

	public void setDictRegion(String dictRegion) {
		DictRegion = dictRegion;
	}

	public DictRegion() {
		super();
	}

	public DictRegion(int identifier, String dictRegion) {
		super();
		Identifier = identifier;
		DictRegion = dictRegion;
	}

}
