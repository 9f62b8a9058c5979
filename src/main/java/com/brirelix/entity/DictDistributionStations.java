/*
 * Holds one lookup entry, an int Identifier paired with a DictDistributionStations text label.
 */
package com.brirelix.entity;

public class DictDistributionStations extends BaseEntity {
    private int Identifier;
    private String DictDistributionStations;

    public int getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(int identifier) {
        Identifier = identifier;
    }

    public String getDictDistributionStations() {
        return DictDistributionStations;
    }

    public void setDictDistributionStations(String dictDistributionStations) {
        DictDistributionStations = dictDistributionStations;
    }

    public DictDistributionStations() {
    }

    public DictDistributionStations(int identifier, String dictDistributionStations) {
        Identifier = identifier;
        // DictDistributionStations on the left is the String field, not the class, because a
        // variable name wins over a type name when both fit.
        DictDistributionStations = dictDistributionStations;
    }
}
