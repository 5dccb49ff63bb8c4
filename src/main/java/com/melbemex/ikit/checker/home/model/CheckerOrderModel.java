/*
 * Carries one order summary as a serializable bean, with a nested list of alarm-record entries and
 * a local isChoose flag. Every getter returns its field as stored, with no lazy defaults, so the
 * list and each Integer field can come back null. The isChoose flag sits apart from the data
 * fields and is exposed as the boolean property "choose" through isChoose and setChoose.
 */
package com.melbemex.ikit.checker.home.model;

import java.io.Serializable;
import java.util.List;

public class CheckerOrderModel implements Serializable {

    private String address;
    /**
     * This is held as a String here, while CheckerRecordModel keeps addressId as an Integer, so
     * moving a value between the two needs a conversion.
     */
    private String addressId;
    private String createTime;
    private String creator;
    /**
     * This is a boxed Integer, so an unset value reads as null, and unboxing it into an int throws
     * NullPointerException. The same holds for id, state and type.
     */
    private Integer customerId;
    private String entrustNum;
    private String entrustUnit;
    private Integer id;
    private String numberOfDetectors;
    private String phone;
    private String principal;
    private Integer state;
    private Integer type;
    private String verifierDate;
    /**
     * The list is not created on read, so getVoGasAlarmRecords returns null when no list was set,
     * and iterating that result throws NullPointerException.
     */
    private List<VoGasAlarmRecordsDTO> voGasAlarmRecords;

    /**
     * As a primitive boolean, this starts false on each new instance.
     */
    private boolean isChoose;

    public String getAddress() {
        return address;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public String getEntrustNum() {
        return entrustNum;
    }

    public String getEntrustUnit() {
        return entrustUnit;
    }

    public Integer getId() {
        return id;
    }

    public String getNumberOfDetectors() {
        return numberOfDetectors;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrincipal() {
        return principal;
    }

    public Integer getState() {
        return state;
    }

    public Integer getType() {
        return type;
    }

    public String getVerifierDate() {
        return verifierDate;
    }

    /**
     * The stored list itself is returned, so changes the caller makes to it show up in this model.
     */
    public List<VoGasAlarmRecordsDTO> getVoGasAlarmRecords() {
        return voGasAlarmRecords;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    /**
     * The getter keeps the field's name while the setter drops the "is", which makes the JavaBeans
     * property name "choose" rather than "isChoose".
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public void setEntrustNum(String entrustNum) {
        this.entrustNum = entrustNum;
    }

    public void setEntrustUnit(String entrustUnit) {
        this.entrustUnit = entrustUnit;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNumberOfDetectors(String numberOfDetectors) {
        this.numberOfDetectors = numberOfDetectors;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVerifierDate(String verifierDate) {
        this.verifierDate = verifierDate;
    }

    public void setVoGasAlarmRecords(List<VoGasAlarmRecordsDTO> voGasAlarmRecords) {
        this.voGasAlarmRecords = voGasAlarmRecords;
    }

    /**
     * This is Serializable so that entries in voGasAlarmRecords can be written along with the
     * outer model.
     */
    public static class VoGasAlarmRecordsDTO implements Serializable {
        /**
         * check : string
         * equipmentName : string
         * id : 0
         * inspectionUnit : string
         * manufacturers : string
         * model : string
         * operation : string
         * startNumber : string
         * state : 0
         * type : 0
         * verifier : string
         * verifierDate : string
         */
        private String check;
        private String equipmentName;
        /**
         * Like the outer ids, id, state and type are boxed and read null until set.
         */
        private Integer id;
        private String inspectionUnit;
        private String manufacturers;
        private String model;
        /**
         * Here operation is a String, while the same-named DTO in CheckerRecordModel holds an
         * Integer, so the two DTO types are not interchangeable.
         */
        private String operation;
        private String startNumber;
        private Integer state;
        private Integer type;
        private String verifier;
        private String verifierDate;


        public String getCheck() {
            return check;
        }

        public String getEquipmentName() {
            return equipmentName;
        }

        public Integer getId() {
            return id;
        }

        public String getInspectionUnit() {
            return inspectionUnit;
        }

        public String getManufacturers() {
            return manufacturers;
        }

        public String getModel() {
            return model;
        }

        public String getOperation() {
            return operation;
        }

        public String getStartNumber() {
            return startNumber;
        }

        public Integer getState() {
            return state;
        }

        public Integer getType() {
            return type;
        }

        public String getVerifier() {
            return verifier;
        }

        public String getVerifierDate() {
            return verifierDate;
        }

        public void setCheck(String check) {
            this.check = check;
        }

        public void setEquipmentName(String equipmentName) {
            this.equipmentName = equipmentName;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setInspectionUnit(String inspectionUnit) {
            this.inspectionUnit = inspectionUnit;
        }

        public void setManufacturers(String manufacturers) {
            this.manufacturers = manufacturers;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public void setStartNumber(String startNumber) {
            this.startNumber = startNumber;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setVerifier(String verifier) {
            this.verifier = verifier;
        }

        public void setVerifierDate(String verifierDate) {
            this.verifierDate = verifierDate;
        }


    }

}
