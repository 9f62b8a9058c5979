/*
 * Holds an int Identifier, a FinaceType label, a Description and an int TheState as a mutable
 * bean, set one by one or through the four-argument constructor, and formats them into a bracketed
 * line of text in toString.
 */
package com.brirelix.entity;

public class Jglx {
	private int Identifier;
	private String FinaceType;
	private String Description;
	private int TheState;
	

	public int getIdentifier() {
		return Identifier;
	}

	public void setIdentifier(int identifier) {
		Identifier = identifier;
	}

	public String getFinaceType() {
		return FinaceType;
	}

	public void setFinaceType(String finaceType) {
		FinaceType = finaceType;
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

	public Jglx() {
		super();
	}

	public Jglx(int identifier, String finaceType, String description,
			int theState) {
		super();
		Identifier = identifier;
		FinaceType = finaceType;
		Description = description;
		TheState = theState;
	}

	@Override
	public String toString() {
		// Concatenation prints null Strings as null, so an instance with only Identifier set to 3
		// gives Car [Identifier=3, FinaceType=null, Description=null, TheState=0].
		return "Car [Identifier=" + Identifier + ", FinaceType=" + FinaceType
				+ ", Description=" + Description + ", TheState=" + TheState
				+ "]";
	}

	
}
