/*
 * Pairs an industry's numeric id with its name; the setters and the two-argument constructor
 * overwrite these fields without checks.
 */
package com.brirelix.entity;

/**
 * 类描述：行业种类
 *
 */
public class Business extends BaseEntity {
    private int Identifier; // 编号
    private String BusinessName; // 行业名称

    /**
     * Leaves Identifier at 0 and BusinessName null until the setters run.
     */
    public Business(){

    }

    public Business(int identifier, String businessName){
        super();
        Identifier = identifier;
        BusinessName = businessName;
    }

    public int getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(int identifier) {
        Identifier = identifier;
    }

    public String getBusinessName() {
        return BusinessName;
    }

    public void setBusinessName(String businessName) {
        BusinessName = businessName;
    }
}
