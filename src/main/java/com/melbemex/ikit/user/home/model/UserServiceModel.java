/*
 * A serializable, read-only record of a service point: name, address, phone and a coordinate as
 * latitude and longitude doubles, which read 0.0 when unset.
 */
package com.melbemex.ikit.user.home.model;

import java.io.Serializable;

public class UserServiceModel implements Serializable {
    private String name;
    private String address;
    private String phone;
    private double lat;
    private double lon;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
