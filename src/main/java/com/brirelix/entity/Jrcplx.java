/*
 * Holds an int Identifier, a FinanceType label, a Description and an int TheState as a mutable
 * bean, set one by one or through the four-argument constructor, and formats them into a bracketed
 * line of text in toString.
 */
package com.brirelix.entity;

public class Jrcplx {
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

	public Jrcplx() {
		super();
	}

	public Jrcplx(int identifier, String financeType, String description,
			int theState) {
		super();
		Identifier = identifier;
		FinanceType = financeType;
		Description = description;
		TheState = theState;
	}

	@Override
	public String toString() {
		// Concatenation prints null Strings as null, so an instance with only TheState set to 1
		// gives Car [Identifier=0, FinanceType=null, Description=null, TheState=1].
		return "Car [Identifier=" + Identifier + ", FinanceType=" + FinanceType
				+ ", Description=" + Description + ", TheState=" + TheState
				+ "]";
	}


	
}
