/*
 * Holds one warehouse-type record: an int Identifier, a WarehouseType string, a Description and a
 * TheState code, set through the constructor or the setters.
 */
package com.brirelix.entity;

public class Cklx extends BaseEntity{
    private int Identifier;
    private String WarehouseType;
    private String Description;

    private int TheState;

    public Cklx() {
    }

    /**
     * The third argument, named warehouseTypeName, goes into Description, not WarehouseType, so
     * the second argument carries the type and the third carries the description text.
     */
    public Cklx(int identifier, String warehouseType, String warehouseTypeName, int theState) {
        this.Identifier = identifier;
        this.WarehouseType = warehouseType;
        this.Description = warehouseTypeName;
        this.TheState = theState;
    }

    public int getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(int identifier) {
        Identifier = identifier;
    }

    public String getWarehouseType() {
        return WarehouseType;
    }

    public void setWarehouseType(String warehouseType) {
        WarehouseType = warehouseType;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String warehouseTypeName) {
        Description = warehouseTypeName;
    }

    public int getTheState() {
        return TheState;
    }

    public void setTheState(int theState) {
        TheState = theState;
    }
}
