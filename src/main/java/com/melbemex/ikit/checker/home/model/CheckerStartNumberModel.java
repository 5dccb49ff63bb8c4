/*
 * Holds one device record as plain mutable state: text fields for identifiers, address parts,
 * coordinates, equipment details and a creation time, plus two Integer fields. Each accessor reads
 * or writes its field directly, with no validation, parsing, trimming or defaulting, so whatever a
 * caller stores, including null or an empty string, comes back unchanged. No method depends on
 * another, and calls may come in any order. A new instance starts with every field null and keeps
 * it so until the matching setter runs.
 */
package com.melbemex.ikit.checker.home.model;

/**
 * No constructor is declared, so only the implicit no-argument one exists and all population goes
 * through the setters one field at a time.
 */
public class CheckerStartNumberModel {

    private String alarmId;
    private String buildNum;
    private String certificateId;
    private String city;
    private String communities;
    /**
     * createTime is raw text, so its format and any ordering by time are left entirely to the code
     * that sets and reads it.
     */
    private String createTime;
    private String details;
    private String district;
    private String doorplateNum;
    private String equipmentName;
    /**
     * id is an Integer rather than an int, so an unset record reports null instead of 0, and
     * unboxing it into an int without a null check throws NullPointerException.
     */
    private Integer id;
    private String identificationNum;
    private String inspectionUnit;
    /**
     * Latitude and longitude are kept as strings, and nothing here checks that they parse as
     * numbers, so "31.2" and a malformed value are stored alike and any conversion happens
     * wherever they are read.
     */
    private String latitude;
    private String location;
    private String longitude;
    private String manufacturers;
    private String method;
    private String model;
    private String province;
    private String startNumber;
    /**
     * state is also a nullable Integer, and the class gives no meaning to any of its values;
     * callers that switch on it must handle null first.
     */
    private Integer state;
    private String storeyNum;
    private String street;
    private String unitNum;
    private String verificationRecordId;
    private String type;
    private String mileage;

    public String getAlarmId() {
        return alarmId;
    }

    public String getBuildNum() {
        return buildNum;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public String getCity() {
        return city;
    }

    public String getCommunities() {
        return communities;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDetails() {
        return details;
    }

    public String getDistrict() {
        return district;
    }

    public String getDoorplateNum() {
        return doorplateNum;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public Integer getId() {
        return id;
    }

    public String getIdentificationNum() {
        return identificationNum;
    }

    public String getInspectionUnit() {
        return inspectionUnit;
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

    public String getManufacturers() {
        return manufacturers;
    }

    public String getMethod() {
        return method;
    }

    public String getModel() {
        return model;
    }

    public String getProvince() {
        return province;
    }

    public String getStartNumber() {
        return startNumber;
    }

    public Integer getState() {
        return state;
    }

    public String getStoreyNum() {
        return storeyNum;
    }

    public String getStreet() {
        return street;
    }

    public String getUnitNum() {
        return unitNum;
    }

    public String getVerificationRecordId() {
        return verificationRecordId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public void setBuildNum(String buildNum) {
        this.buildNum = buildNum;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCommunities(String communities) {
        this.communities = communities;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDoorplateNum(String doorplateNum) {
        this.doorplateNum = doorplateNum;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdentificationNum(String identificationNum) {
        this.identificationNum = identificationNum;
    }

    public void setInspectionUnit(String inspectionUnit) {
        this.inspectionUnit = inspectionUnit;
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

    public void setManufacturers(String manufacturers) {
        this.manufacturers = manufacturers;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStartNumber(String startNumber) {
        this.startNumber = startNumber;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setStoreyNum(String storeyNum) {
        this.storeyNum = storeyNum;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setUnitNum(String unitNum) {
        this.unitNum = unitNum;
    }

    public void setVerificationRecordId(String verificationRecordId) {
        this.verificationRecordId = verificationRecordId;
    }

    /**
     * type and mileage follow the same direct get and set pattern as the other fields, as plain
     * strings with no conversion, even where the content looks numeric.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }
}
