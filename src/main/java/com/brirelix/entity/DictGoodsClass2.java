/*
 * Holds one lookup entry, an int Identifier paired with a DictGoodsClass2 text label.
 */
package com.brirelix.entity;

public class DictGoodsClass2 extends BaseEntity{
    private int Identifier;
    private String DictGoodsClass2;

    public int getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(int identifier) {
        Identifier = identifier;
    }

    public String getDictGoodsClass2() {
        return DictGoodsClass2;
    }

    public void setDictGoodsClass2(String dictGoodsClass2) {
        DictGoodsClass2 = dictGoodsClass2;
    }

    public DictGoodsClass2() {
    }

    public DictGoodsClass2(int identifier, String dictGoodsClass2) {
        Identifier = identifier;
        // DictGoodsClass2 on the left is the String field, since a variable name takes precedence
        // over the class name.
        DictGoodsClass2 = dictGoodsClass2;
    }
}
