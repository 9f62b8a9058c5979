/*
 * Holds one record as a flat set of mutable fields, which are filled either one at a time through
 * setters or all at once through the long constructor, and turns it into JSON with Gson in
 * toString. Nothing here validates or converts values: identifiers, states and types are plain
 * ints, while prices, times and regions stay Strings exactly as supplied. It extends BaseEntity
 * and implements Serializable, so an instance can be passed wherever either type is expected.
 */
package com.brirelix.entity;

import com.google.gson.Gson;

import java.io.Serializable;

public class Wlsbs extends BaseEntity implements Serializable {
    /**
     * ParentName is the only field the long constructor does not take, so after that constructor
     * it stays null until setParentName is called.
     */
    private String ParentName;
    /**
     * Each int field starts at 0 under the no-argument constructor, so a stored 0 cannot be told
     * apart from a value that was never set.
     */
    private int Identifier;
    private int User_Id;
    private String NameCHN;
    private int TheState;
    private String STypeName;
    private int Stype;
    private String Description;
    private String ReleaseTime;
    private int ParentId;
    private String Person;
    private String PersonTel;
    private String StateName;
    private String Xinghao;
    private String CompanyName;
    private String CompanyInfo;
    private String CompanyAddress;
    private int PersonId;
    private String Keys;
    private String CustomPerson;
    private String CustomPersonTel;
    /**
     * Price is held as a String, so any arithmetic on it needs the caller to parse it first;
     * whatever text is given is stored and serialised unchanged.
     */
    private String Price;
    private int UnitType;
    private String UnitName;
    private String SbRegion;
    private String SbRegionName;
    private String Guige;
    private String images;
    private String TypeName1;
    private int TypeId1;

    public int getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(int identifier) {
        Identifier = identifier;
    }

    public int getUser_Id() {
        return User_Id;
    }

    public void setUser_Id(int user_Id) {
        User_Id = user_Id;
    }

    public String getNameCHN() {
        return NameCHN;
    }

    public void setNameCHN(String nameCHN) {
        NameCHN = nameCHN;
    }

    public int getTheState() {
        return TheState;
    }

    public void setTheState(int theState) {
        TheState = theState;
    }

    public String getSTypeName() {
        return STypeName;
    }

    public void setSTypeName(String STypeName) {
        // The parameter has the same name as the field, so the this. qualifier is what makes the
        // assignment reach the field; without it the parameter would be assigned to itself and the
        // field would keep its old value.
        this.STypeName = STypeName;
    }

    public int getStype() {
        return Stype;
    }

    public void setStype(int stype) {
        Stype = stype;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getReleaseTime() {
        return ReleaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        ReleaseTime = releaseTime;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public String getParentName() {
        return ParentName;
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    public String getPerson() {
        return Person;
    }

    public void setPerson(String person) {
        Person = person;
    }

    public String getPersonTel() {
        return PersonTel;
    }

    public void setPersonTel(String personTel) {
        PersonTel = personTel;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public String getXinghao() {
        return Xinghao;
    }

    public void setXinghao(String xinghao) {
        Xinghao = xinghao;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getCompanyAddress() {
        return CompanyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        CompanyAddress = companyAddress;
    }

    public String getCompanyInfo() {
        return CompanyInfo;
    }

    public void setCompanyInfo(String companyInfo) {
        CompanyInfo = companyInfo;
    }

    public int getPersonId() {
        return PersonId;
    }

    public void setPersonId(int personId) {
        PersonId = personId;
    }

    public String getKeys() {
        return Keys;
    }

    public void setKeys(String keys) {
        Keys = keys;
    }

    public String getCustomPerson() {
        return CustomPerson;
    }

    public void setCustomPerson(String customPerson) {
        CustomPerson = customPerson;
    }

    public String getCustomPersonTel() {
        return CustomPersonTel;
    }

    public void setCustomPersonTel(String customPersonTel) {
        CustomPersonTel = customPersonTel;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public int getUnitType() {
        return UnitType;
    }

    public void setUnitType(int unitType) {
        UnitType = unitType;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    public String getSbRegion() {
        return SbRegion;
    }

    public void setSbRegion(String sbRegion) {
        SbRegion = sbRegion;
    }

    public String getSbRegionName() {
        return SbRegionName;
    }

    public void setSbRegionName(String sbRegionName) {
        SbRegionName = sbRegionName;
    }

    public String getGuige() {
        return Guige;
    }

    public void setGuige(String guige) {
        Guige = guige;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getTypeName1() {
        return TypeName1;
    }

    public void setTypeName1(String TypeName1) {
        // As in setSTypeName, the parameter shadows the field, so this. is required here and in
        // setTypeId1.
        this.TypeName1 = TypeName1;
    }

    public int getTypeId1() {
        return TypeId1;
    }

    public void setTypeId1(int TypeId1) {
        this.TypeId1 = TypeId1;
    }

    /**
     * Leaves every String field null and every int field 0, so that callers can fill the record
     * step by step through the setters.
     */
    public Wlsbs() {
    }

    /**
     * Assigns 29 of the 30 fields, all but ParentName. Runs of parameters share a type, for
     * example identifier and user_Id (both int) or companyName, companyInfo and companyAddress
     * (all String), so swapped arguments still compile and call sites must match this order by
     * position.
     */
    public Wlsbs(int identifier, int user_Id, String nameCHN, int theState, String STypeName, int stype, String description, String releaseTime, int parentId, String person, String personTel, String stateName, String xinghao, String companyName, String companyInfo, String companyAddress, int personId, String keys, String customPerson, String customPersonTel, String price, int unitType, String unitName, String sbRegion, String sbRegionName, String guige, String Images, String TypeName1, int TypeId1) {
        this.Identifier = identifier;
        this.User_Id = user_Id;
        this.NameCHN = nameCHN;
        this.TheState = theState;
        this.STypeName = STypeName;
        this.Stype = stype;
        this.Description = description;
        this.ReleaseTime = releaseTime;
        this.ParentId = parentId;
        this.Person = person;
        this.PersonTel = personTel;
        this.StateName = stateName;
        this.Xinghao = xinghao;
        this.CompanyName = companyName;
        this.CompanyInfo = companyInfo;
        this.CompanyAddress = companyAddress;
        this.PersonId = personId;
        this.Keys = keys;
        this.CustomPerson = customPerson;
        this.CustomPersonTel = customPersonTel;
        this.Price = price;
        this.UnitType = unitType;
        this.UnitName = unitName;
        this.SbRegion = sbRegion;
        this.SbRegionName = sbRegionName;
        this.Guige = guige;
        // The parameter is named Images but the field is lower-case images, so the accessors are
        // getImages and setImages and the JSON key is "images".
        this.images = Images;
        this.TypeName1 = TypeName1;
        this.TypeId1 = TypeId1;
    }
    @Override
    public String toString() {
        // A new Gson with default settings is built on each call: every non-static, non-transient
        // field, including fields declared in superclasses, becomes a key spelled exactly like the
        // field, and null values are omitted.
        Gson gson = new Gson();
        // For example, a record made with the no-argument constructor and then given
        // setIdentifier(5) serialises with "Identifier":5 and every other int field as 0, while
        // this class's String fields, all still null, do not appear.
        return gson.toJson(this);
    }
}
