package com.melbemex.ikit.checker.home.model;

import java.io.Serializable;

/**
 * The address (voArea) of an order, a controller or a detector. Stored as JSON in the local
 * database and carried in Intents with the beans that hold it.
 */
public class CheckerLocationBean implements Serializable, Cloneable {
    private String id;
    private String details;
    private String province;
    private String city;
    private String district;
    private String street;
    private String town;
    private String communities;
    private String buildNum;
    private String unitNum;
    private String storeyNum;
    private String doorplateNum;
    private String latitude;
    private String longitude;

    public String getId() {
        return id;
    }

    public String getDetails() {
        return details;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setCommunities(String communities) {
        this.communities = communities;
    }

    public void setBuildNum(String buildNum) {
        this.buildNum = buildNum;
    }

    public void setUnitNum(String unitNum) {
        this.unitNum = unitNum;
    }

    public void setStoreyNum(String storeyNum) {
        this.storeyNum = storeyNum;
    }

    public void setDoorplateNum(String doorplateNum) {
        this.doorplateNum = doorplateNum;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * A copy with the same values; all fields are Strings, so nothing is shared that can change.
     */
    @Override
    public CheckerLocationBean clone() {
        try {
            return (CheckerLocationBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
