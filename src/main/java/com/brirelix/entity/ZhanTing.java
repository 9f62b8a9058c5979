/*
 * Holds one record of 16 String fields, each read and written through a plain getter and setter
 * pair. No constructor is declared, so Java supplies a no-argument one and every field starts as
 * null. Identifiers such as Identifier, User_Id, AreaID and PersonId are also Strings, so no
 * numeric conversion or range check happens. It is Serializable but, unlike Wlsbs and
 * XuanZeLianXiRen, does not extend BaseEntity.
 */
package com.brirelix.entity;

import java.io.Serializable;

/**
 * 服务网点EO
 */
public class ZhanTing implements Serializable {
    private String Identifier;//标识符
    private String User_Id;//发布人ID
    private String Company;//公司名
    private String Address;//详细地址
    private String AreaName;//所在城市
    private String Compellation;//联系人名字
    /**
     * AreaName and AreaID are separate fields, and no code keeps them in step, so setting one
     * leaves the other unchanged.
     */
    private String AreaID;//所在城市ID
    private String Keys;
    private String NameCHN;
    private String MobilePhone;//手机
    private String Telephone;//电话
    private String PersonId;//联系人ID
    private String ReleaseTime;
    private String TheType;//服务类型
    /**
     * LogisticsType and LogisticsTypeName are independent in the same way: setting the type does
     * not update the name.
     */
    private String LogisticsType;//具体服务类型
    private String LogisticsTypeName;//具体服务类型

    public String getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(String identifier) {
        Identifier = identifier;
    }

    public String getUser_Id() {
        return User_Id;
    }

    public void setUser_Id(String user_Id) {
        User_Id = user_Id;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        AreaName = areaName;
    }

    public String getCompellation() {
        return Compellation;
    }

    public void setCompellation(String compellation) {
        Compellation = compellation;
    }

    public String getAreaID() {
        return AreaID;
    }

    public void setAreaID(String areaID) {
        AreaID = areaID;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getPersonId() {
        return PersonId;
    }

    public void setPersonId(String personId) {
        PersonId = personId;
    }

    public String getNameCHN() {
        return NameCHN;
    }

    public void setNameCHN(String nameCHN) {
        NameCHN = nameCHN;
    }

    public String getReleaseTime() {
        return ReleaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        ReleaseTime = releaseTime;
    }

    public String getLogisticsType() {
        return LogisticsType;
    }

    public void setLogisticsType(String logisticsType) {
        LogisticsType = logisticsType;
    }

    public String getLogisticsTypeName() {
        return LogisticsTypeName;
    }

    public void setLogisticsTypeName(String logisticsTypeName) {
        LogisticsTypeName = logisticsTypeName;
    }

    public String getTheType() {
        return TheType;
    }

    public void setTheType(String theType) {
        TheType = theType;
    }

    /**
     * Like every setter here, setKeys accepts any String, including null and empty, and replaces
     * the previous value without a check.
     */
    public String getKeys() {
        return Keys;
    }

    public void setKeys(String keys) {
        Keys = keys;
    }
}
