/*
 * Wraps a single load-category name, set by the one-argument constructor or the setter; toString
 * falls back to BaseEntity's Gson JSON.
 */
package com.brirelix.entity;

/**
 * 类描述：车辆载重种类
 *
 */
public class CarLoad extends BaseEntity {
    private String CarLoadName;

    public String getCarLoadName() {
        return CarLoadName;
    }

    public void setCarLoadName(String carLoadName) {
        CarLoadName = carLoadName;
    }
    public CarLoad(){

    }

    public CarLoad(String carLoadName){
        super();
        CarLoadName = carLoadName;
    }
}
