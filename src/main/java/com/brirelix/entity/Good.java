/*
 * Carries one goods-type record (an id, a type name, a description and a state code) as a plain
 * mutable bean with no validation.
 */
package com.brirelix.entity;

public class Good {
	private int Identifier;
	private String GoodsTypeName;
	private String Description;
	private int TheState;
	public Good() {
		super();
	}
	/**
	 * Copies the four arguments into the fields unchanged; unlike Goods and Gives, this class has
	 * no JSON toString.
	 */
	public Good(int identifier, String goodsTypeName, String description,
			int theState) {
		super();
		Identifier = identifier;
		GoodsTypeName = goodsTypeName;
		Description = description;
		TheState = theState;
	}
	public int getIdentifier() {
		return Identifier;
	}
	public void setIdentifier(int identifier) {
		Identifier = identifier;
	}
	public String getGoodsTypeName() {
		return GoodsTypeName;
	}
	public void setGoodsTypeName(String goodsTypeName) {
		GoodsTypeName = goodsTypeName;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public int getTheState() {
		return TheState;
	}
	public void setTheState(int theState) {
		TheState = theState;
	}

}
