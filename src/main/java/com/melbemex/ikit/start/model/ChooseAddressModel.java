/*
 * Carries one candidate address so it can be shown, marked as chosen and passed between Android
 * components as a Parcelable. It holds a name, the address text, a map coordinate, a distance and
 * a chosen flag. writeToParcel writes these five fields in a fixed order. The Parcel constructor
 * used by CREATOR and readFromParcel both read them back in that same order, so adding or
 * reordering a field means changing all three together.
 */
package com.melbemex.ikit.start.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class ChooseAddressModel implements Parcelable {
    public int distance;
    private String name;
    private String address;
    private LatLng location;
    private boolean isChoose;

    public String getAddress() {
        return address;
    }

    public int getDistance() {
        return distance;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public boolean isChoose() {
        return isChoose;
    }

    /**
     * Refills an existing instance from a parcel instead of creating a new one. It must read name,
     * address, location, distance and the flag in exactly the order writeToParcel wrote them.
     */
    public void readFromParcel(Parcel source) {
        name = source.readString();
        address = source.readString();
        location = source.readParcelable(LatLng.class.getClassLoader());
        distance = source.readInt();
        isChoose = source.readByte() != 0;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeParcelable(location, flags);
        dest.writeInt(distance);
        // The boolean is stored as one byte, 1 for chosen and 0 otherwise, and both readers treat
        // any non-zero byte as true.
        dest.writeByte(isChoose ? (byte) 1 : (byte) 0);
    }

    public ChooseAddressModel() {
    }

    protected ChooseAddressModel(Parcel in) {
        this.name = in.readString();
        this.address = in.readString();
        location = in.readParcelable(LatLng.class.getClassLoader());
        this.distance = in.readInt();
        this.isChoose = in.readByte() != 0;
    }

    public static final Creator<ChooseAddressModel> CREATOR = new Creator<ChooseAddressModel>() {
        @Override
        public ChooseAddressModel createFromParcel(Parcel source) {
            return new ChooseAddressModel(source);
        }

        @Override
        public ChooseAddressModel[] newArray(int size) {
            return new ChooseAddressModel[size];
        }
    };
}
