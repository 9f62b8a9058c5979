/*
 * Holds one lookup entry, an int Identifier paired with a DictFinaceType text label.
 */
package com.brirelix.entity;

public class DictFinaceType extends BaseEntity {
    private int Identifier;
    private String DictFinaceType;

    public int getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(int identifier) {
        Identifier = identifier;
    }

    public String getDictFinaceType() {
        return DictFinaceType;
    }

    public void setDictFinaceType(String dictFinaceType) {
        DictFinaceType = dictFinaceType;
    }

    public DictFinaceType() {
    }

    public DictFinaceType(int identifier, String dictFinaceType) {
        Identifier = identifier;
        // DictFinaceType here is the String field, because a variable name takes precedence over
        // the type name.
        DictFinaceType = dictFinaceType;
    }
}
