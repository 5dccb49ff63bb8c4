/*
 * Holds one order record as a mutable, serializable bean: text fields, a location, two lists of
 * device beans and two nested photo-link beans. Four of the list and nested-bean getters create an
 * empty list or a blank bean on first read and keep it, so callers can add to them or fill them
 * without a null check. getVoArea and getVoStorePhotosCanNull return whatever is stored. clone
 * makes a shallow copy, so the copy and the original share those lists and nested beans unless a
 * caller replaces them.
 */
package com.melbemex.ikit.checker.home.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Cloneable lets super.clone() in clone succeed instead of throwing. Serializable lets the bean,
 * with its two nested photo beans, go through Java serialization.
 */
public class CheckerOrderBean implements Serializable, Cloneable {

    /**
     * agreementAmount : string
     * cacheId : string
     * collectionStatus : string
     * createCacheDate : 0
     * createCacheTime : string
     * creator : string
     * customerId : string
     * customerName : string
     * entrustUnit : string
     * id : string
     * invoiceSelection : string
     * phone : string
     * problemDescription : string
     * region : string
     * state : string
     * status : string
     * valveSwitch : string
     * verificationQuantity : string
     * voControllerList : []
     * voDocumentPhoto : {"agreementUrl":"string","entrustmentFormUrl":"string","id":"string","otherPhotosUrl":"string"}
     * voIndependentDetectorList : []
     * voStorePhotos : {"doorHeadUrl":"string","environmentalUrl":"string","licenseUrl":"string","otherPhotoUrl":"string"}
     */

    private String agreementAmount;
    private String cacheId;
    private String collectionStatus;
    /**
     * This is a primitive long, so an order whose value was never set reads as 0 rather than null,
     * unlike every other scalar field here, which is a String.
     */
    private long createCacheDate;
    private String createCacheTime;
    private String creator;
    private String customerId;
    private String customerName;
    private String entrustUnit;
    private String id;
    private String invoiceSelection;
    private String phone;
    private String problemDescription;
    private String region;
    private String state;
    private String status;
    private String valveSwitch;
    private String verificationQuantity;
    /**
     * Unlike the lists and the photo beans, this field has no lazy default, so getVoArea returns
     * null until setVoArea is called.
     */
    private CheckerLocationBean voArea;
    private List<CheckerControlBean> voControllerList;
    private VoDocumentPhotoBean voDocumentPhoto;
    private List<CheckerAloneDetectorBean> voIndependentDetectorList;
    private VoStorePhotosBean voStorePhotos;

    public String getAgreementAmount() {
        return agreementAmount;
    }

    public String getCacheId() {
        return cacheId;
    }

    public String getCollectionStatus() {
        return collectionStatus;
    }

    public long getCreateCacheDate() {
        return createCacheDate;
    }

    public String getCreateCacheTime() {
        return createCacheTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getEntrustUnit() {
        return entrustUnit;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceSelection() {
        return invoiceSelection;
    }

    public String getPhone() {
        return phone;
    }

    public String getProblemDescription() {
        return problemDescription;
    }

    public String getRegion() {
        return region;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getValveSwitch() {
        return valveSwitch;
    }

    public String getVerificationQuantity() {
        return verificationQuantity;
    }

    public CheckerLocationBean getVoArea() {
        return voArea;
    }

    /**
     * Storing the new list on first read means items added through the returned list stay in this
     * bean. A later setVoControllerList replaces that list, and setting null makes the next read
     * create a fresh empty one.
     */
    public List<CheckerControlBean> getVoControllerList() {
        if (voControllerList == null) {
            voControllerList = new ArrayList<>();
        }
        return voControllerList;
    }

    /**
     * This follows the same lazy rule as the controller list: the first read stores a blank
     * VoDocumentPhotoBean with all four links null, so this getter never returns null.
     */
    public VoDocumentPhotoBean getVoDocumentPhoto() {
        if (voDocumentPhoto == null) {
            voDocumentPhoto = new VoDocumentPhotoBean();
        }
        return voDocumentPhoto;
    }

    /**
     * A bean whose detector list was never set gives an empty list of size 0 here rather than
     * null, and that list is kept, so entries added to it belong to this bean.
     */
    public List<CheckerAloneDetectorBean> getVoIndependentDetectorList() {
        if (voIndependentDetectorList == null) {
            voIndependentDetectorList = new ArrayList<>();
        }
        return voIndependentDetectorList;
    }

    /**
     * The first read stores a blank VoStorePhotosBean in the field, which also changes what
     * getVoStorePhotosCanNull returns from then on.
     */
    public VoStorePhotosBean getVoStorePhotos() {
        if (voStorePhotos == null) {
            voStorePhotos = new VoStorePhotosBean();
        }
        return voStorePhotos;
    }

    /**
     * This returns the raw field, so callers can tell "no store photos" apart from an empty bean.
     * Once getVoStorePhotos has run on a null field, this returns that blank bean instead of null.
     */
    public VoStorePhotosBean getVoStorePhotosCanNull() {
        return voStorePhotos;
    }

    public void setAgreementAmount(String agreementAmount) {
        this.agreementAmount = agreementAmount;
    }

    public void setCacheId(String cacheId) {
        this.cacheId = cacheId;
    }

    public void setCollectionStatus(String collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public void setCreateCacheDate(long createCacheDate) {
        this.createCacheDate = createCacheDate;
    }

    public void setCreateCacheTime(String createCacheTime) {
        this.createCacheTime = createCacheTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setEntrustUnit(String entrustUnit) {
        this.entrustUnit = entrustUnit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceSelection(String invoiceSelection) {
        this.invoiceSelection = invoiceSelection;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProblemDescription(String problemDescription) {
        this.problemDescription = problemDescription;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setValveSwitch(String valveSwitch) {
        this.valveSwitch = valveSwitch;
    }

    public void setVerificationQuantity(String verificationQuantity) {
        this.verificationQuantity = verificationQuantity;
    }

    public void setVoArea(CheckerLocationBean voArea) {
        this.voArea = voArea;
    }

    public void setVoControllerList(List<CheckerControlBean> voControllerList) {
        this.voControllerList = voControllerList;
    }

    public void setVoDocumentPhoto(VoDocumentPhotoBean voDocumentPhoto) {
        this.voDocumentPhoto = voDocumentPhoto;
    }

    public void setVoIndependentDetectorList(List<CheckerAloneDetectorBean> voIndependentDetectorList) {
        this.voIndependentDetectorList = voIndependentDetectorList;
    }

    public void setVoStorePhotos(VoStorePhotosBean voStorePhotos) {
        this.voStorePhotos = voStorePhotos;
    }

    /**
     * super.clone() copies each field by value. The strings and createCacheDate end up
     * independent, but voArea, both lists and both photo beans are the same objects in the copy,
     * so adding to the copy's controller list also changes the original's.
     */
    @Override
    public CheckerOrderBean clone() {
        try {
            return (CheckerOrderBean) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return new CheckerOrderBean();
        }
    }

    /**
     * This is Serializable so it can be written along with the outer bean. The four links are
     * plain strings and are not checked for form.
     */
    public static class VoDocumentPhotoBean implements Serializable {
        /**
         * agreementUrl : string
         * entrustmentFormUrl : string
         * id : string
         * otherPhotosUrl : string
         */

        private String agreementUrl;
        private String entrustmentFormUrl;
        private String id;
        private String otherPhotosUrl;

        public String getAgreementUrl() {
            return agreementUrl;
        }

        public String getEntrustmentFormUrl() {
            return entrustmentFormUrl;
        }

        public String getId() {
            return id;
        }

        public String getOtherPhotosUrl() {
            return otherPhotosUrl;
        }

        public void setAgreementUrl(String agreementUrl) {
            this.agreementUrl = agreementUrl;
        }

        public void setEntrustmentFormUrl(String entrustmentFormUrl) {
            this.entrustmentFormUrl = entrustmentFormUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOtherPhotosUrl(String otherPhotosUrl) {
            this.otherPhotosUrl = otherPhotosUrl;
        }
    }

    /**
     * Like VoDocumentPhotoBean, this is a plain set of four photo-link strings. getVoStorePhotos
     * creates it empty, and getVoStorePhotosCanNull may expose it as null.
     */
    public static class VoStorePhotosBean implements Serializable {
        /**
         * doorHeadUrl : string
         * environmentalUrl : string
         * licenseUrl : string
         * otherPhotoUrl : string
         */

        private String doorHeadUrl;
        private String environmentalUrl;
        private String licenseUrl;
        private String otherPhotoUrl;

        public String getDoorHeadUrl() {
            return doorHeadUrl;
        }

        public String getEnvironmentalUrl() {
            return environmentalUrl;
        }

        public String getLicenseUrl() {
            return licenseUrl;
        }

        public String getOtherPhotoUrl() {
            return otherPhotoUrl;
        }

        public void setDoorHeadUrl(String doorHeadUrl) {
            this.doorHeadUrl = doorHeadUrl;
        }

        public void setEnvironmentalUrl(String environmentalUrl) {
            this.environmentalUrl = environmentalUrl;
        }

        public void setLicenseUrl(String licenseUrl) {
            this.licenseUrl = licenseUrl;
        }

        public void setOtherPhotoUrl(String otherPhotoUrl) {
            this.otherPhotoUrl = otherPhotoUrl;
        }
    }
}
