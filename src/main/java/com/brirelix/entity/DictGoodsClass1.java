/*
 * Holds one lookup entry, an int Identifier paired with a DictGoodsClass1 text label.
 */
package com.brirelix.entity;

public class DictGoodsClass1 extends BaseEntity {
    private int Identifier;
    private String DictGoodsClass1;

    public int getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(int identifier) {
        Identifier = identifier;
    }

    public String getDictGoodsClass1() {
        return DictGoodsClass1;
    }

    public void setDictGoodsClass1(String dictGoodsClass1) {
        DictGoodsClass1 = dictGoodsClass1;
    }

    public DictGoodsClass1() {
    }

    public DictGoodsClass1(int identifier, String dictGoodsClass1) {
        Identifier = identifier;
        // The bare name refers to the String field DictGoodsClass1 rather than the class, because
        // a variable wins over a type name.
        DictGoodsClass1 = dictGoodsClass1;
    }
}
