/*
 * Holds one contact-list entry: name, company, phones, address, a LogisticsType code, a
 * LogisticsId and a sortLetters value. It is filled by the setters or by the nine-argument
 * constructor, and because it is Serializable it can be passed whole wherever Java serialization
 * is used.
 */
package com.brirelix.entity;

import java.io.Serializable;

public class Contact extends BaseEntity implements Serializable{
    /**
     * Identifier and LogisticsId are strings here, unlike the int IDs in the other entities, so
     * comparing them needs equals, not ==.
     */
    private String Identifier;
    private String Compellation;
    /**
     * sortLetters is the only field that starts lower-case; its accessors are still named
     * getSortLetters and setSortLetters.
     */
    private String sortLetters;
    private String Company ;
    private String MobilePhone;
    private String Telephone;

    private int LogisticsType;

    private String Address;

    private String LogisticsId;

    public String getLogisticsId() {
        return LogisticsId;
    }

    public void setLogisticsId(String logisticsId) {
        LogisticsId = logisticsId;
    }

    public String getCompellation() {
        return Compellation;
    }

    public void setCompellation(String compellation) {
        Compellation = compellation;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(String identifier) {
        Identifier = identifier;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public int getLogisticsType() {
        return LogisticsType;
    }

    public void setLogisticsType(int logisticsType) {
        LogisticsType = logisticsType;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public Contact() {
    }

    /**
     * Arguments come in the order identifier, compellation, sort letters, company, mobile phone,
     * telephone, logistics type, address, logistics ID, so callers must follow this list. The
     * capitalised SortLetters parameter fills the lower-case sortLetters field.
     */
    public Contact(String identifier, String compellation,String SortLetters, String company,String mobilePhone, String telephone, int logisticsType, String address,String logisticsId) {
        Identifier = identifier;
        Compellation = compellation;
        sortLetters = SortLetters;
        Company = company;
        MobilePhone = mobilePhone;
        Telephone = telephone;
        LogisticsType = logisticsType;
        Address = address;
        LogisticsId = logisticsId;
    }
}
