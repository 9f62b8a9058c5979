/*
 * Holds one record of 17 mutable fields, each with a getter and setter, plus a constructor that
 * fills them all at once. It extends BaseEntity and implements Serializable, and it does not
 * override toString, so its text form comes from BaseEntity or Object. No value is checked or
 * converted on the way in or out.
 */
package com.brirelix.entity;

import java.io.Serializable;

public class XuanZeLianXiRen extends BaseEntity implements Serializable {
    private int Identifier;
    private int UserID;
    private int UserType;
    private String DepartmentName;
    private String UserName;
    private String Company;
    private String PostName;
    /**
     * IsDefault and LogisticsDefault are ints while IsLoLogic and Visible are Strings, so code
     * that tests these fields compares numbers for the first two and text for the others; this
     * class maps none of them onto another.
     */
    private int IsDefault;
    private int LogisticsDefault;
    private String IsLoLogic;
    private String Compellation;
    private String Telephone;
    private String MobilePhone;
    private String Visible;
    private String LevelSymbol;
    private String NewCompany;
    /**
     * PostDate is a String stored as given; no date parsing or format check takes place.
     */
    private String PostDate;

    public int getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(int identifier) {
        Identifier = identifier;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getPostName() {
        return PostName;
    }

    public void setPostName(String postName) {
        PostName = postName;
    }

    public int getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(int isDefault) {
        IsDefault = isDefault;
    }

    public int getLogisticsDefault() {
        return LogisticsDefault;
    }

    public void setLogisticsDefault(int logisticsDefault) {
        LogisticsDefault = logisticsDefault;
    }

    public String getIsLoLogic() {
        return IsLoLogic;
    }

    public void setIsLoLogic(String isLoLogic) {
        IsLoLogic = isLoLogic;
    }

    public String getCompellation() {
        return Compellation;
    }

    public void setCompellation(String compellation) {
        Compellation = compellation;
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

    public String getVisible() {
        return Visible;
    }

    public void setVisible(String visible) {
        Visible = visible;
    }

    public String getLevelSymbol() {
        return LevelSymbol;
    }

    public void setLevelSymbol(String levelSymbol) {
        LevelSymbol = levelSymbol;
    }

    public String getNewCompany() {
        return NewCompany;
    }

    public void setNewCompany(String newCompany) {
        NewCompany = newCompany;
    }

    public String getPostDate() {
        return PostDate;
    }

    public void setPostDate(String postDate) {
        PostDate = postDate;
    }

    /**
     * Under this constructor the int fields begin at 0 and the String fields at null until setters
     * run.
     */
    public XuanZeLianXiRen() {
    }

    /**
     * Sets all 17 fields in declaration order, so no field is left at its default. Same-typed
     * neighbours such as telephone and mobilePhone (both String) or isDefault and logisticsDefault
     * (both int) still compile when swapped, so call sites must match this order by position.
     */
    public XuanZeLianXiRen(int identifier, int userID, int userType, String departmentName, String userName, String company, String postName, int isDefault, int logisticsDefault, String isLoLogic, String compellation, String telephone, String mobilePhone, String visible, String levelSymbol, String newCompany, String postDate) {
        this.Identifier = identifier;
        this.UserID = userID;
        this.UserType = userType;
        this.DepartmentName = departmentName;
        this.UserName = userName;
        this.Company = company;
        this.PostName = postName;
        this.IsDefault = isDefault;
        this.LogisticsDefault = logisticsDefault;
        this.IsLoLogic = isLoLogic;
        this.Compellation = compellation;
        this.Telephone = telephone;
        this.MobilePhone = mobilePhone;
        this.Visible = visible;
        this.LevelSymbol = levelSymbol;
        this.NewCompany = newCompany;
        this.PostDate = postDate;
    }

}
