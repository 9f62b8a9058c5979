/*
 * Holds one lookup entry, an int Identifier paired with a DictJobPosition text label.
 */
package com.brirelix.entity;

public class DictJobPosition extends BaseEntity {
    private int Identifier;
    private String DictJobPosition;

    public int getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(int identifier) {
        Identifier = identifier;
    }

    public String getDictJobPosition() {
        return DictJobPosition;
    }

    public void setDictJobPosition(String dictJobPosition) {
        DictJobPosition = dictJobPosition;
    }

    public DictJobPosition() {
    }

    public DictJobPosition(int identifier, String dictJobPosition) {
        Identifier = identifier;
        // DictJobPosition names the String field here, because a variable takes precedence over
        // the class of the same name.
        DictJobPosition = dictJobPosition;
    }
}
