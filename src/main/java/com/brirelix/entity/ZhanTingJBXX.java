/*
 * Holds eight String fields with a getter and setter each. It declares no constructor, superclass
 * or interface, so every field starts null and, unlike ZhanTing, it is not Serializable.
 */
package com.brirelix.entity;

public class ZhanTingJBXX {
    private String Identifier;//标识符
    private String Company;//公司名称
    private String CityName;//城市名称
    private String Address;//详细地址
    private String Compellation;//联系人名字
    private String MobilePhone;//手机
    private String QQ;//qq
    private String CompanyInfo;//公司简介

    public String getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(String identifier) {
        Identifier = identifier;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCompellation() {
        return Compellation;
    }

    public void setCompellation(String compellation) {
        Compellation = compellation;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        // The parameter shares the field's name QQ, so this. is needed for the value to reach the
        // field rather than being assigned back to the parameter.
        this.QQ = QQ;
    }

    public String getCompanyInfo() {
        return CompanyInfo;
    }

    public void setCompanyInfo(String companyInfo) {
        // No length or content check is made: any String, including null, replaces the stored one.
        CompanyInfo = companyInfo;
    }

}
