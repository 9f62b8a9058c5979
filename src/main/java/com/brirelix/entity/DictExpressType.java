/*
 * Holds one lookup entry, an int Identifier paired with a DictExpressType text label.
 */
package com.brirelix.entity;

public class DictExpressType extends  BaseEntity{
    private int Identifier;
    private String DictExpressType;

    public int getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(int identifier) {
        Identifier = identifier;
    }

    public String getDictExpressType() {
        return DictExpressType;
    }

    public void setDictExpressType(String dictExpressType) {
        DictExpressType = dictExpressType;
    }

    public DictExpressType() {
    }

    public DictExpressType(int identifier, String dictExpressType) {
        Identifier = identifier;
        // Here DictExpressType names the String field, because a variable takes precedence over
        // the class of the same name.
        DictExpressType = dictExpressType;
    }
}
