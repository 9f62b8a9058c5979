/*
 * Holds an int Identifier and a String label for one entry on top of BaseEntity; the no-argument
 * constructor leaves them at 0 and null.
 */
package com.brirelix.entity;

public class DictLogisticsRailwayType extends BaseEntity {

	private int Identifier;
	private String DictLogisticsRailwayType;

	public int getIdentifier() {
		return Identifier;
	}

	public void setIdentifier(int identifier) {
		// The parameter differs from the field only in case, so the bare name here means the field
		// and no this. is needed.
		Identifier = identifier;
	}

	public String getDictLogisticsRailwayType() {
		return DictLogisticsRailwayType;
	}

	public void setDictLogisticsRailwayType(String dictLogisticsRailwayType) {
		DictLogisticsRailwayType = dictLogisticsRailwayType;
	}

	public DictLogisticsRailwayType() {
		super();
	}

	public DictLogisticsRailwayType(int identifier,
			String dictLogisticsRailwayType) {
		super();
		Identifier = identifier;
		DictLogisticsRailwayType = dictLogisticsRailwayType;
	}

}
