/*
 * Pairs an int Identifier with a String label as one entry extending BaseEntity, with getters,
 * setters, an empty constructor and one that fills both fields.
 */
package com.brirelix.entity;

public class DictLogisticsParkType extends BaseEntity {

	private int Identifier;
	/**
	 * This field reuses the class name, which Java allows because field and type names are kept
	 * apart.
	 */
	private String DictLogisticsParkType;

	public int getIdentifier() {
		return Identifier;
	}

	public void setIdentifier(int identifier) {
		Identifier = identifier;
	}

	public String getDictLogisticsParkType() {
		return DictLogisticsParkType;
	}

	public void setDictLogisticsParkType(String dictLogisticsParkType) {
		DictLogisticsParkType = dictLogisticsParkType;
	}

	public DictLogisticsParkType() {
		super();
	}

	public DictLogisticsParkType(int identifier, String dictLogisticsParkType) {
		super();
		Identifier = identifier;
		DictLogisticsParkType = dictLogisticsParkType;
	}

}
