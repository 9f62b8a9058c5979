/*
 * Holds an int Identifier and a String label for one entry on top of BaseEntity, exposed through
 * getters and setters.
 */
package com.brirelix.entity;

public class DictTransportGoodTypes extends BaseEntity {

	private int Identifier;
	private String DictTransportGoodTypes;

	public int getIdentifier() {
		return Identifier;
	}

	public void setIdentifier(int identifier) {
		Identifier = identifier;
	}

	public String getDictTransportGoodTypes() {
		return DictTransportGoodTypes;
	}

	public void setDictTransportGoodTypes(String dictTransportGoodTypes) {
		DictTransportGoodTypes = dictTransportGoodTypes;
	}

	public DictTransportGoodTypes() {
		super();
	}

	/**
	 * Sets both fields in one step; the arguments are stored without validation, so a null label
	 * stays null.
	 */
	public DictTransportGoodTypes(int identifier,
			String dictTransportGoodTypes) {
		super();
		Identifier = identifier;
		DictTransportGoodTypes = dictTransportGoodTypes;
	}

}
