/*
 * Carries one device's record as a serializable bean: identity and customer fields, model and
 * maker text, install details, a nested address and a list of photos. Each field is read and
 * written only through plain getters and setters, with no checks or defaults, so every reference
 * and boxed number stays null until it is set. The two static nested classes are serializable too,
 * which lets the whole record, with its address and photos, go through Java serialization
 * together.
 */
package com.melbemex.ikit.checker.home.model;

import java.io.Serializable;
import java.util.List;

public class CheckerDevInfoModel implements Serializable {

    /**
     * The numeric ids and bindType are boxed Integers, so they can be null, and unboxing a null
     * one into an int, for example when comparing it with == against an int, throws
     * NullPointerException.
     */
    private Integer id;
    private String hdstno;
    private String serialno;
    private Integer customerId;
    private String customerName;
    private Integer devId;
    private String devName;
    /**
     * devModelId is a String here while devId is an Integer, so the two ids need different
     * handling when they are compared or stored.
     */
    private String devModelId;
    private String devModelName;
    private String deviceType;
    private String manufacture;
    private String communicateno;
    /**
     * Dates such as manufactureTime and installDate are kept as raw strings; nothing here checks
     * or parses their format, so any text that is set is returned as is.
     */
    private String manufactureTime;
    private String installPosition;
    private String installDate;
    private Integer bindType;
    private String phone;
    private AddressDTO address;
    /**
     * Serializing this model writes the list object itself, so the list implementation set here
     * must also be serializable.
     */
    private List<PhotosDTO> photos;

    public AddressDTO getAddress() {
        return address;
    }

    public Integer getBindType() {
        return bindType;
    }

    public String getCommunicateno() {
        return communicateno;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public Integer getDevId() {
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

    public String getHdstno() {
        return hdstno;
    }

    public Integer getId() {
        return id;
    }

    public String getInstallDate() {
        return installDate;
    }

    public String getInstallPosition() {
        return installPosition;
    }

    public String getManufacture() {
        return manufacture;
    }

    public String getManufactureTime() {
        return manufactureTime;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the stored list itself, or null if none was set, so adding or removing photos
     * through the result changes this model.
     */
    public List<PhotosDTO> getPhotos() {
        return photos;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setAddress(AddressDTO address) {
        this.address = address;
    }

    public void setBindType(Integer bindType) {
        this.bindType = bindType;
    }

    public void setCommunicateno(String communicateno) {
        this.communicateno = communicateno;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDevId(Integer devId) {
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

    public void setHdstno(String hdstno) {
        this.hdstno = hdstno;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInstallDate(String installDate) {
        this.installDate = installDate;
    }

    public void setInstallPosition(String installPosition) {
        this.installPosition = installPosition;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public void setManufactureTime(String manufactureTime) {
        this.manufactureTime = manufactureTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes the caller makes
     * to that list show up here.
     */
    public void setPhotos(List<PhotosDTO> photos) {
        this.photos = photos;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    /**
     * Static nested class, so an address can be created and serialized without an enclosing
     * CheckerDevInfoModel; its id is a separate field from the outer model's id.
     */
    public static class AddressDTO implements Serializable {

        private String province;
        private String city;
        private String district;
        private String street;
        private String location;
        private String details;
        private String communities;
        /**
         * Longitude and latitude are strings, so any numeric use needs parsing first, and parsing
         * fails on a null or non-numeric value.
         */
        private String longitude;
        private String latitude;
        private Integer id;

        public String getCity() {
            return city;
        }

        public String getCommunities() {
            return communities;
        }

        public String getDetails() {
            return details;
        }

        public String getDistrict() {
            return district;
        }

        public Integer getId() {
            return id;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLocation() {
            return location;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getProvince() {
            return province;
        }

        public String getStreet() {
            return street;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCommunities(String communities) {
            this.communities = communities;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setStreet(String street) {
            this.street = street;
        }
    }
    /**
     * Describes one stored photo; it carries its own devId and devType, and nothing in this class
     * ties them to the outer model's devId, so the two can differ.
     */
    public static class PhotosDTO implements Serializable {

        /**
         * photoPath and photoKey are separate strings that are set and read independently; neither
         * is derived from the other here.
         */
        private String photoPath;
        private String photoKey;
        private Integer id;
        private Integer devType;
        private Integer devId;

        public Integer getDevId() {
            return devId;
        }

        public Integer getDevType() {
            return devType;
        }

        public Integer getId() {
            return id;
        }

        public String getPhotoKey() {
            return photoKey;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public void setDevId(Integer devId) {
            this.devId = devId;
        }

        public void setDevType(Integer devType) {
            this.devType = devType;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setPhotoKey(String photoKey) {
            this.photoKey = photoKey;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }
    }
}
