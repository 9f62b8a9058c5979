/*
 * Holds an int Identifier, an ExpressCompany name, a Description and an int TheState on top of
 * what BaseEntity provides, as a mutable bean set through setters or the four-argument
 * constructor, which assigns its arguments in declaration order.
 */
package com.brirelix.entity;

public class Kdgs extends BaseEntity {
	private int Identifier;
	private String ExpressCompany;
	private String Description;
	private int TheState;
	

	public int getIdentifier() {
		return Identifier;
	}

	public void setIdentifier(int identifier) {
		Identifier = identifier;
	}

	public String getExpressCompany() {
		return ExpressCompany;
	}

	public void setExpressCompany(String expressCompany) {
		ExpressCompany = expressCompany;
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

	/**
	 * Leaves Identifier and TheState at 0 and the Strings at null until they are set.
	 */
	public Kdgs() {
		super();
	}

	public Kdgs(int identifier, String expressCompany, String description,
			int theState) {
		super();
		Identifier = identifier;
		ExpressCompany = expressCompany;
		Description = description;
		TheState = theState;
	}

	
}
