/*
 * Holds one lookup entry, an int Identifier paired with a DictFinaceCompanyType text label.
 */
package com.brirelix.entity;

public class DictFinaceCompanyType extends BaseEntity{
  private int Identifier;
  private String DictFinaceCompanyType;

    public int getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(int identifier) {
        Identifier = identifier;
    }

    public String getDictFinaceCompanyType() {
        return DictFinaceCompanyType;
    }

    public void setDictFinaceCompanyType(String dictFinaceCompanyType) {
        DictFinaceCompanyType = dictFinaceCompanyType;
    }

    public DictFinaceCompanyType() {
    }

    public DictFinaceCompanyType(int identifier, String dictFinaceCompanyType) {
        Identifier = identifier;
        // The simple name DictFinaceCompanyType resolves to the String field, not the class, since
        // Java prefers a variable over a type when both match.
        DictFinaceCompanyType = dictFinaceCompanyType;
    }
}
