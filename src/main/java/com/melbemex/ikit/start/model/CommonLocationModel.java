/*
 * Holds a structured address and moves it between Android components as a Parcelable. The parts
 * run from province, city, district, town and street down to community, building, unit, storey and
 * doorplate, with latitude, longitude and a free-text address string alongside. Every field,
 * coordinates included, is kept as a String, so callers must parse latitude and longitude
 * themselves, and any field may be null. writeToParcel writes all thirteen strings in declaration
 * order and the Parcel constructor reads them back in the same order; the order, not the names,
 * links each value to its field.
 */
package com.melbemex.ikit.start.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonLocationModel implements Parcelable {
    private String buildNum;
    private String city;
    private String communities;
    private String district;
    private String doorplateNum;
    /**
     * Coordinates stay as text here, and nothing in this class checks that they parse as numbers.
     */
    private String latitude;
    private String longitude;
    private String province;
    private String storeyNum;
    private String street;
    private String unitNum;
    /**
     * A whole address as one string, kept beside the separate parts; nothing here builds it from
     * them or keeps the two in step.
     */
    private String addStr;

    /**
     * Declared, written and read last. A field inserted elsewhere in writeToParcel must go to the
     * same place in the Parcel constructor, or every later string lands in the wrong field.
     */
    private String town;

    public String getAddStr() {
        return addStr;
    }

    public String getBuildNum() {
        return buildNum;
    }

    public String getCity() {
        return city;
    }

    public String getCommunities() {
        return communities;
    }

    public String getDistrict() {
        return district;
    }

    public String getDoorplateNum() {
        return doorplateNum;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getStoreyNum() {
        return storeyNum;
    }

    public String getStreet() {
        return street;
    }

    public String getTown() {
        return town;
    }

    public String getUnitNum() {
        return unitNum;
    }

    public void setAddStr(String addStr) {
        this.addStr = addStr;
    }

    public void setBuildNum(String buildNum) {
        this.buildNum = buildNum;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCommunities(String communities) {
        this.communities = communities;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStoreyNum(String storeyNum) {
        this.storeyNum = storeyNum;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setUnitNum(String unitNum) {
        this.unitNum = unitNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.buildNum);
        dest.writeString(this.city);
        dest.writeString(this.communities);
        dest.writeString(this.district);
        dest.writeString(this.doorplateNum);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.province);
        dest.writeString(this.storeyNum);
        dest.writeString(this.street);
        dest.writeString(this.unitNum);
        dest.writeString(this.addStr);
        // Parcel.writeString accepts null, and readString gives null back, so unset fields survive
        // the round trip as null.
        dest.writeString(this.town);
    }

    public CommonLocationModel() {
    }

    protected CommonLocationModel(Parcel in) {
        this.buildNum = in.readString();
        this.city = in.readString();
        this.communities = in.readString();
        this.district = in.readString();
        this.doorplateNum = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.province = in.readString();
        this.storeyNum = in.readString();
        this.street = in.readString();
        this.unitNum = in.readString();
        this.addStr = in.readString();
        this.town = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a parcel; newArray only sizes an array that
     * holds nulls.
     */
    public static final Parcelable.Creator<CommonLocationModel> CREATOR = new Parcelable.Creator<CommonLocationModel>() {
        @Override
        public CommonLocationModel createFromParcel(Parcel source) {
            return new CommonLocationModel(source);
        }

        @Override
        public CommonLocationModel[] newArray(int size) {
            return new CommonLocationModel[size];
        }
    };
}
