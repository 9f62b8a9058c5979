/*
 * Holds one vehicle type's id, type name, description and state number; the four-argument
 * constructor and the setters fill the same fields without checks.
 */
package com.brirelix.entity;

/**
 * 类描述：车型实体
 *
 */
public class Car extends BaseEntity {
    private int Identifier; // 编号
    private String VehicleType; // 车型种类
    private String Description; // 描述
    private int TheState;  // 车型种类状态

    public Car(){

    }

    public Car(int identifier, String vehicleType, String description, int theState){
        super();
        Identifier = identifier;
        VehicleType = vehicleType;
        Description = description;
        TheState = theState;
    }

    public int getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(int identifier) {
        Identifier = identifier;
    }

    public String getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(String vehicleType) {
        VehicleType = vehicleType;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getTheState() {
        return TheState;
    }

    public void setTheState(int theState) {
        TheState = theState;
    }

    /**
     * Replaces BaseEntity's JSON output with a fixed bracketed format, so a default-constructed
     * Car prints "Car [Identifier=0, VehicleType=null, Description=null, TheState=0]". A field
     * added to Car must be added here by hand, or it won't appear.
     */
    @Override
    public String toString() {
        return "Car [Identifier=" + Identifier + ", VehicleType="
                + VehicleType + ", Description=" + Description + ", TheState="
                + TheState + "]";
    }
}
