/*
 * Collects the fields of a new verification order: customer and user ids, entrust unit with its
 * address, phone and principal, the chosen name, the quantity, the creation time and the creator.
 * Every field is a String and starts as null. The class does no validation or conversion, and it
 * does not implement Serializable.
 */
package com.melbemex.ikit.checker.home.model;

public class CheckerCreateOrderModel {

    /**
     * The customer id and the user id are separate strings, and one is never filled in from the
     * other.
     */
    private String customerId;
    private String address;
    private String entrustUnit;
    private String phone;
    private String chooseName;
    private String userId;
    private String principal;
    /**
     * The quantity is text, so a caller that needs a count must parse it, for example "3" into 3.
     */
    private String verificationQuantity;
    /**
     * The creation time is also plain text. Its format is whatever the code that sets it writes.
     */
    private String createTime;
    private String creator;

    public String getAddress() {
        return address;
    }

    public String getChooseName() {
        return chooseName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getEntrustUnit() {
        return entrustUnit;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrincipal() {
        return principal;
    }

    public String getUserId() {
        return userId;
    }

    public String getVerificationQuantity() {
        return verificationQuantity;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChooseName(String chooseName) {
        this.chooseName = chooseName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setEntrustUnit(String entrustUnit) {
        this.entrustUnit = entrustUnit;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVerificationQuantity(String verificationQuantity) {
        this.verificationQuantity = verificationQuantity;
    }
}
