/*
 * Holds one entry's int Identifier and String label, extending BaseEntity, set either through the
 * setters or through the two-argument constructor.
 */
package com.brirelix.entity;

public class DictWebsiteType extends BaseEntity {

	private int Identifier;
	private String DictWebsiteType;

	public int getIdentifier() {
		return Identifier;
	}

	public void setIdentifier(int identifier) {
		// The lowercase parameter keeps the bare Identifier pointing at the field; renaming the
		// parameter to match would turn this into a self-assignment.
		Identifier = identifier;
	}

	public String getDictWebsiteType() {
		return DictWebsiteType;
	}

	public void setDictWebsiteType(String dictWebsiteType) {
		DictWebsiteType = dictWebsiteType;
	}

	public DictWebsiteType() {
		super();
	}

	public DictWebsiteType(int identifier, String dictWebsiteType) {
		super();
		Identifier = identifier;
		DictWebsiteType = dictWebsiteType;
	}

}
