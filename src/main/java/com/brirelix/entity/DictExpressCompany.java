/*
 * Holds one lookup entry, an int Identifier paired with a DictExpressCompany text label.
 */
package com.brirelix.entity;

public class DictExpressCompany extends BaseEntity {
    private int Identifier;
    private String DictExpressCompany;

    public int getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(int identifier) {
        Identifier = identifier;
    }

    public String getDictExpressCompany() {
        return DictExpressCompany;
    }

    public void setDictExpressCompany(String dictExpressCompany) {
        DictExpressCompany = dictExpressCompany;
    }

    public DictExpressCompany() {
    }

    public DictExpressCompany(int identifier, String dictExpressCompany) {
        Identifier = identifier;
        // The field shares the class's name, but as an assignment target the simple name resolves
        // to the String field, so the label is stored.
        DictExpressCompany = dictExpressCompany;
    }
}
