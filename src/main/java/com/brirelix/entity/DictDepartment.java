/*
 * Holds one department lookup entry, an int Identifier paired with its text label.
 */
package com.brirelix.entity;

public class DictDepartment extends BaseEntity{
    private int Identifier;
    private String DictDepartment;

    public int getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(int identifier) {
        Identifier = identifier;
    }

    public String getDictDepartment() {
        return DictDepartment;
    }

    public void setDictDepartment(String dictDepartment) {
        DictDepartment = dictDepartment;
    }

    public DictDepartment() {
    }

    public DictDepartment(int identifier, String dictDepartment) {
        Identifier = identifier;
        // Inside this class the bare name DictDepartment means the String field, because a
        // variable name takes precedence over a type name, so this line stores the label.
        DictDepartment = dictDepartment;
    }
}
