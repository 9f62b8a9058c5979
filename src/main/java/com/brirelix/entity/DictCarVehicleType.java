/*
 * Holds one vehicle-type lookup entry, an int Identifier paired with its CarVehicleType label,
 * either built empty and filled by setters or built whole by the two-argument constructor.
 */
package com.brirelix.entity;

public class DictCarVehicleType extends BaseEntity {
    private int Identifier;
    private String CarVehicleType;

    public int getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(int identifier) {
        Identifier = identifier;
    }

    public String getCarVehicleType() {
        return CarVehicleType;
    }

    public void setCarVehicleType(String carVehicleType) {
        CarVehicleType = carVehicleType;
    }

    public DictCarVehicleType() {
    }

    public DictCarVehicleType(int identifier, String carVehicleType) {
        Identifier = identifier;
        CarVehicleType = carVehicleType;
    }
}
