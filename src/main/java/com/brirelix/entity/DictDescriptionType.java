/*
 * Holds one description-type lookup entry, an int Identifier paired with its text label.
 */
package com.brirelix.entity;

public class DictDescriptionType extends BaseEntity{
    private int Identifier;
    private String DictDescriptionType;

    public int getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(int identifier) {
        Identifier = identifier;
    }

    public String getDictDescriptionType() {
        return DictDescriptionType;
    }

    public void setDictDescriptionType(String dictDescriptionType) {
        DictDescriptionType = dictDescriptionType;
    }

    public DictDescriptionType() {
    }

    public DictDescriptionType(int identifier, String dictDescriptionType) {
        Identifier = identifier;
        // The bare name DictDescriptionType refers here to the String field rather than the class,
        // because Java prefers a variable over a type when a simple name could be either.
        DictDescriptionType = dictDescriptionType;
    }
}
