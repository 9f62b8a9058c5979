/*
 * Carries one entry as an int Identifier plus a String label, extending BaseEntity, with plain
 * accessors and two constructors.
 */
package com.brirelix.entity;

public class DictMeasuringUnit extends BaseEntity {

	private int Identifier;
	private String DictMeasuringUnit;

	public int getIdentifier() {
		return Identifier;
	}

	public void setIdentifier(int identifier) {
		Identifier = identifier;
	}

	public String getDictMeasuringUnit() {
		return DictMeasuringUnit;
	}

	public void setDictMeasuringUnit(String dictMeasuringUnit) {
		DictMeasuringUnit = dictMeasuringUnit;
	}

	public DictMeasuringUnit() {
		super();
	}

	public DictMeasuringUnit(int identifier, String dictMeasuringUnit) {
		super();
		// Both values are stored exactly as given; a null or duplicate label is not checked.
		Identifier = identifier;
		DictMeasuringUnit = dictMeasuringUnit;
	}

}
