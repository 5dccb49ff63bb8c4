// Stand-in for the Baidu location SDK's Address (not served here): the parts of a postal address.
package com.baidu.location;

public class Address {
    public final String province;
    public final String city;
    public final String district;
    public final String town;
    public final String street;
    public final String address;

    Address(String province, String city, String district, String town, String street, String address) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.town = town;
        this.street = street;
        this.address = address;
    }
}
