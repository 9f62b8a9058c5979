/*
 * Holds one lookup entry, an int Identifier paired with a DictLinkClass text label.
 */
package com.brirelix.entity;

public class DictLinkClass extends BaseEntity {
    private int Identifier;
    private String DictLinkClass;

    public int getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(int identifier) {
        Identifier = identifier;
    }

    public String getDictLinkClass() {
        return DictLinkClass;
    }

    public void setDictLinkClass(String dictLinkClass) {
        DictLinkClass = dictLinkClass;
    }

    public DictLinkClass() {
    }

    public DictLinkClass(int identifier, String dictLinkClass) {
        Identifier = identifier;
        // The simple name DictLinkClass resolves to the String field, not the class, so this line
        // stores the label.
        DictLinkClass = dictLinkClass;
    }
}
