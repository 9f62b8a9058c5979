/*
 * Describes one region by a numeric id, a name and the id of its parent region, so each region
 * points upward to its parent through ParentAreaID.
 */
package com.brirelix.entity;

/**
 * 类描述：地区实体
 *
 */
public class Area extends BaseEntity {
    private int Identifier; // 地区ID
    private String AreaName; // 地区名称
    private int ParentAreaID; // 父地区Id

    /**
     * Leaves both ids at 0 and the name null; Gson skips nulls by default, so BaseEntity's
     * toString then yields {"Identifier":0,"ParentAreaID":0}.
     */
    public Area() {

    }

    public Area(int identifier, String area_Name, int parent_AreaID) {
        super();
        Identifier = identifier;
        AreaName= area_Name;
        ParentAreaID = parent_AreaID;
    }

    public int getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(int identifier) {
        Identifier = identifier;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String areaName) {
        this.AreaName = areaName;
    }

    public int getParentAreaID() {
        return ParentAreaID;
    }

    public void setParentAreaID(int parentAreaID) {
        ParentAreaID = parentAreaID;
    }
}
