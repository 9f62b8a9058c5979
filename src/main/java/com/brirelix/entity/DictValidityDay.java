/*
 * Wraps one entry as an int Identifier and a String label over BaseEntity, with accessors and two
 * constructors.
 */
package com.brirelix.entity;

public class DictValidityDay extends BaseEntity {

	private int Identifier;
	/**
	 * Kept as a String, so whatever text is given is held without parsing.
	 */
	private String DictValidityDay;

	public int getIdentifier() {
		return Identifier;
	}

	public void setIdentifier(int identifier) {
		Identifier = identifier;
	}

	public String getDictValidityDay() {
		return DictValidityDay;
	}

	public void setDictValidityDay(String dictValidityDay) {
		DictValidityDay = dictValidityDay;
	}

	public DictValidityDay() {
		super();
	}

	public DictValidityDay(int identifier, String dictValidityDay) {
		super();
		Identifier = identifier;
		DictValidityDay = dictValidityDay;
	}

}
