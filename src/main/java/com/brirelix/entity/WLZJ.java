/*
 * Describes one expert profile as a set of String fields, each reached through a matching getter
 * and setter that store or return the value unchanged, null included.
 */
package com.brirelix.entity;

//物流专家
public class WLZJ {
	private String Identifier;//专家编号
	private String RealName;//专家姓名
	private String JobName;//岗位名称 
	private String JobStatus;//岗位状态
	private String JobAddress;//岗位地点
	private String SpecialtyName;//专业分类名称
	private String StrongPoint;//专长
	private String Resume;//专家简介
	/**
	 * This is one String for the image value; this class neither splits nor checks it, so any list
	 * format is up to the code that sets and reads it.
	 */
	private String Images;//专家图片
	/**
	 * The review states are the texts "1", "2" and "3"; a fresh instance starts with null here,
	 * which matches none of them.
	 */
	private String TheState;//审核状态 1 待审核 2 审核通过 3 审核不通过
	public String getIdentifier() {
		return Identifier;
	}
	public void setIdentifier(String identifier) {
		Identifier = identifier;
	}
	public String getRealName() {
		return RealName;
	}
	public void setRealName(String realName) {
		RealName = realName;
	}
	public String getJobName() {
		return JobName;
	}
	public void setJobName(String jobName) {
		JobName = jobName;
	}
	public String getJobStatus() {
		return JobStatus;
	}
	public void setJobStatus(String jobStatus) {
		JobStatus = jobStatus;
	}
	public String getJobAddress() {
		return JobAddress;
	}
	public void setJobAddress(String jobAddress) {
		JobAddress = jobAddress;
	}
	public String getSpecialtyName() {
		return SpecialtyName;
	}
	public void setSpecialtyName(String specialtyName) {
		SpecialtyName = specialtyName;
	}
	public String getStrongPoint() {
		return StrongPoint;
	}
	public void setStrongPoint(String strongPoint) {
		StrongPoint = strongPoint;
	}
	public String getResume() {
		return Resume;
	}
	public void setResume(String resume) {
		Resume = resume;
	}
	public String getImages() {
		return Images;
	}
	public void setImages(String images) {
		Images = images;
	}
	public String getTheState() {
		return TheState;
	}
	public void setTheState(String theState) {
		TheState = theState;
	}
	
	
	
}
