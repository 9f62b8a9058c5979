/*
 * Stores one entry as an int Identifier with a String label, extending BaseEntity, and offers an
 * empty and a two-value constructor.
 */
package com.brirelix.entity;

public class DictTransportTypes extends BaseEntity {

	private int Identifier;
	private String DictTransportTypes;

	public int getIdentifier() {
		return Identifier;
	}

	public void setIdentifier(int identifier) {
		Identifier = identifier;
	}

	public String getDictTransportTypes() {
		return DictTransportTypes;
	}

	public void setDictTransportTypes(String dictTransportTypes) {
		DictTransportTypes = dictTransportTypes;
	}

	/**
	 * Without arguments, Identifier stays 0 and the label null.
	 */
	public DictTransportTypes() {
		super();
	}

	public DictTransportTypes(int identifier, String dictTransportTypes) {
		super();
		Identifier = identifier;
		DictTransportTypes = dictTransportTypes;
	}

}
