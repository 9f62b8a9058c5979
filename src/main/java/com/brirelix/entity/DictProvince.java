/*
 * Keeps one entry as an int Identifier and a String label, extending BaseEntity, with accessors
 * and two constructors.
 */
package com.brirelix.entity;

public class DictProvince extends BaseEntity {

	private int Identifier;
	private String DictProvince;

	public int getIdentifier() {
		return Identifier;
	}

	public void setIdentifier(int identifier) {
		Identifier = identifier;
	}

	public String getDictProvince() {
		return DictProvince;
	}

	public void setDictProvince(String dictProvince) {
		// Stores the reference as given, with no trimming or null check.
		DictProvince = dictProvince;
	}

	public DictProvince() {
		super();
	}

	public DictProvince(int identifier, String dictProvince) {
		super();
		Identifier = identifier;
		DictProvince = dictProvince;
	}

}
