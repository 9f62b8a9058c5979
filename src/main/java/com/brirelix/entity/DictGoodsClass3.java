/*
 * Holds one lookup entry, an int Identifier paired with a DictGoodsClass3 text label.
 */
package com.brirelix.entity;

public class DictGoodsClass3 extends BaseEntity{
    private int Identifier;
    private String DictGoodsClass3;

    public int getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(int identifier) {
        Identifier = identifier;
    }

    public String getDictGoodsClass3() {
        return DictGoodsClass3;
    }

    public void setDictGoodsClass3(String dictGoodsClass3) {
        DictGoodsClass3 = dictGoodsClass3;
    }

    public DictGoodsClass3() {
    }

    public DictGoodsClass3(int identifier, String dictGoodsClass3) {
        Identifier = identifier;
        // Here DictGoodsClass3 resolves to the String field, not the class, because Java prefers a
        // variable when a simple name could be either.
        DictGoodsClass3 = dictGoodsClass3;
    }
}
