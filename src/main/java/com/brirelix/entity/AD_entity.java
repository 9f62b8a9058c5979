/*
 * Carries one advert's identifier, image and link as strings through plain get/set pairs with no
 * checks, so unset fields read as null.
 */
package com.brirelix.entity;

/**
 * Unlike the other entities it does not extend BaseEntity, so it is not Serializable and prints
 * with Object's default toString.
 */
public class AD_entity {
    private String ADId;
    private String Identifier;
    private String AdvertImg;
    private String AdvertLink;

    public String getADId() {
        return ADId;
    }

    public void setADId(String ADId) {
        this.ADId = ADId;
    }

    public String getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(String identifier) {
        Identifier = identifier;
    }

    public String getAdvertImg() {
        return AdvertImg;
    }

    public void setAdvertImg(String advertImg) {
        AdvertImg = advertImg;
    }

    public String getAdvertLink() {
        return AdvertLink;
    }

    public void setAdvertLink(String advertLink) {
        AdvertLink = advertLink;
    }
}
