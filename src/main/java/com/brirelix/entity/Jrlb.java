/*
 * Holds an int Identifier, a FinanceType label, a Description and an int TheState as a mutable
 * bean, filled through setters or the four-argument constructor. It defines no toString, so
 * printing an instance gives Object's default form of class name, an at sign and a hexadecimal
 * hash code.
 */
package com.brirelix.entity;

public class Jrlb {
	private int Identifier;
	private String FinanceType;
	private String Description;
	private int TheState;
	

	public int getIdentifier() {
		return Identifier;
	}

	public void setIdentifier(int identifier) {
		Identifier = identifier;
	}

	public String getFinanceType() {
		return FinanceType;
	}

	public void setFinanceType(String financeType) {
		FinanceType = financeType;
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

	public Jrlb() {
		super();
	}

	public Jrlb(int identifier, String financeType, String description,
			int theState) {
		super();
		Identifier = identifier;
		FinanceType = financeType;
		Description = description;
		TheState = theState;
	}

	

	
}
