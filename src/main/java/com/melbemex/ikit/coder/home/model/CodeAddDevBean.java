/*
 * Holds one mutable record of device, install, customer, photo and address fields, with a nested
 * AddressDTO as its only own nested type. Every field starts null and is read and written through
 * a plain getter and setter. The one exception is setInstallDate, which rewrites a date written
 * with 年, 月 and 日 into a dash-separated form before storing it. clone returns a field-by-field
 * copy whose AddressDTO and photos list are the same objects as the original's, so only the String
 * fields of a copy can be changed without touching the source.
 */
package com.melbemex.ikit.coder.home.model;

import android.text.TextUtils;

import com.melbemex.ikit.common.model.ImageFixModel;

import java.util.List;

/**
 * Implementing Cloneable is what lets super.clone() in clone() copy the fields instead of throwing
 * CloneNotSupportedException.
 */
public class CodeAddDevBean implements Cloneable {

    /**
     * Nested address held by reference; a clone and its source share this one AddressDTO, so
     * setting a field on it through either is seen by both.
     */
    private AddressDTO address;
    private String parentId;
    private String parentNo;
    private String manufacture;
    private String installPosition;
    /**
     * Kept as a String here, while the deviceType in the device DTOs of CodeDevDetailModel and
     * CodeDevListModel is an Integer, so a value moving between them needs a conversion.
     */
    private String deviceType;
    private String devId;
    /**
     * Holds whatever setInstallDate stored, already rewritten if the incoming text contained 年.
     */
    private String installDate;
    private String communicateno;
    private String key;
    private String manufactureTime;
    private String serialno;
    private String hdstno;
    private String id;

    private String phone;
    private String userAddress;
    /**
     * Held by reference: setPhotos stores the caller's list and getPhotos hands back that same
     * list, so adding to it outside this bean changes what the bean holds, and a clone shares it
     * too.
     */
    private List<ImageFixModel> photos;
    private String devModelName;
    private String devName;
    /**
     * A String here, whereas CodeDevModelBean keeps devModelId as an Integer.
     */
    private String devModelId;

    private String customerId;
    private String customerName;
    private String deviceTypeName;

    /**
     * Returns null until setAddress is called, so callers reading nested address fields must check
     * first.
     */
    public AddressDTO getAddress() {
        return address;
    }

    public String getCommunicateno() {
        return communicateno;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDevId() {
        return devId;
    }

    public String getDevModelId() {
        return devModelId;
    }

    public String getDevModelName() {
        return devModelName;
    }

    public String getDevName() {
        return devName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public String getHdstno() {
        return hdstno;
    }

    public String getId() {
        return id;
    }

    public String getInstallDate() {
        return installDate;
    }

    public String getInstallPosition() {
        return installPosition;
    }

    public String getKey() {
        return key;
    }

    public String getManufacture() {
        return manufacture;
    }

    public String getManufactureTime() {
        return manufactureTime;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentNo() {
        return parentNo;
    }

    public String getPhone() {
        return phone;
    }

    public List<ImageFixModel> getPhotos() {
        return photos;
    }

    public String getSerialno() {
        return serialno;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setAddress(AddressDTO address) {
        this.address = address;
    }

    public void setCommunicateno(String communicateno) {
        this.communicateno = communicateno;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevModelId(String devModelId) {
        this.devModelId = devModelId;
    }

    public void setDevModelName(String devModelName) {
        this.devModelName = devModelName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public void setHdstno(String hdstno) {
        this.hdstno = hdstno;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Normalises a date that uses the characters 年, 月 and 日 into a dash-separated string; any
     * other input, including null, is stored exactly as given.
     */
    public void setInstallDate(String date) {
        // TextUtils.isEmpty is true for both null and "", so those skip the rewrite; only text
        // containing 年 is rewritten, and text holding just 月 or 日 is left alone.
        if (!TextUtils.isEmpty(date) && date.contains("年")) {
            // Each 年 and 月 becomes a dash and 日 is dropped, so "Y年M月D日" ends as "Y-M-D"; numbers
            // are not padded, so a one-digit month stays one digit, and any text after 日 is kept.
            date = date.replace("年", "-").replace("月", "-").replace("日", "");
        }
        this.installDate = date;
    }

    public void setInstallPosition(String installPosition) {
        this.installPosition = installPosition;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public void setManufactureTime(String manufactureTime) {
        this.manufactureTime = manufactureTime;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentNo(String parentNo) {
        this.parentNo = parentNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhotos(List<ImageFixModel> photos) {
        this.photos = photos;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    @Override
    public CodeAddDevBean clone() {
        try {
            return (CodeAddDevBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Reached only when super.clone() throws; the caller then gets a new bean with every field
        // null rather than a copy.
        return new CodeAddDevBean();
    }

    /**
     * Address values all held as Strings, including id, which the AddressDTO classes nested in the
     * two device models keep as an Integer; every field is null until set.
     */
    public static class AddressDTO {

        private String city;
        private String distinc;
        private String id;
        private String location;
        private String street;
        private String createTime;
        private String updateTime;
        private String latitude;
        private String longtitude;
        private String town;
        private String province;

        public String getCity() {
            return city;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDistinc() {
            return distinc;
        }

        public String getId() {
            return id;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLocation() {
            return location;
        }

        public String getLongtitude() {
            return longtitude;
        }

        public String getProvince() {
            return province;
        }

        public String getStreet() {
            return street;
        }

        public String getTown() {
            return town;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDistinc(String distinc) {
            this.distinc = distinc;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setLongtitude(String longtitude) {
            this.longtitude = longtitude;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
