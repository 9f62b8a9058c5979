/*
 * Plain holder for one work-history entry read from JSON. Gson fills the fields by reflection
 * under their capitalized names, and only getters are exposed.
 */
package com.brirelix.entity;

/**
 * 工作经历（Gson解析，字段名即JSON键名）
 */
public class GZJL {
	private String FromDate;
	private String EndDate;
	private String Company;
	private String Description;
	private String PostName;

	public String getFromDate() {
		return FromDate;
	}

	public String getEndDate() {
		return EndDate;
	}

	public String getCompany() {
		return Company;
	}

	public String getDescription() {
		return Description;
	}

	public String getPostName() {
		return PostName;
	}
}
