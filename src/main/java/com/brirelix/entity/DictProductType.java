/*
 * Represents one entry as an int Identifier and a String label over BaseEntity, set either through
 * the two-argument constructor or through the setters.
 */
package com.brirelix.entity;

public class DictProductType extends BaseEntity {

	private int Identifier;
	private String DictProductType;

	public int getIdentifier() {
		return Identifier;
	}

	public void setIdentifier(int identifier) {
		Identifier = identifier;
	}

	public String getDictProductType() {
		return DictProductType;
	}

	public void setDictProductType(String dictProductType) {
		DictProductType = dictProductType;
	}

	/**
	 * Leaves Identifier at 0 and the label null until the setters run.
	 */
	public DictProductType() {
		super();
	}

	public DictProductType(int identifier, String dictProductType) {
		super();
		Identifier = identifier;
		DictProductType = dictProductType;
	}

}
