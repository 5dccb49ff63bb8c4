/*
 * Holds an order record with its alarm-record entries, shaped like CheckerOrderModel but not
 * serializable and without its isChoose flag or outer verifierDate. Its list getter creates and
 * stores an empty list on first read, so callers can add entries straight away. The nested DTO
 * differs from CheckerOrderModel's in holding operation as an Integer, so one cannot stand in for
 * the other.
 */
package com.melbemex.ikit.checker.home.model;

import java.util.ArrayList;
import java.util.List;

public class CheckerRecordModel {

    /**
     * address : string
     * addressId : 0
     * createTime : string
     * creator : string
     * customerId : 0
     * entrustNum : string
     * entrustUnit : string
     * id : 0
     * numberOfDetectors : string
     * phone : string
     * principal : string
     * state : 0
     * type : 0
     * voGasAlarmRecords : [{"check":"string","equipmentName":"string","id":0,"inspectionUnit":"string","manufacturers":"string","model":"string","operation":0,"startNumber":"string","state":0,"type":0,"verifier":"string","verifierDate":"string"}]
     */

    private String address;
    /**
     * This is an Integer here but a String in CheckerOrderModel, so copying between the two needs
     * a parse in one direction and toString in the other, with null handled separately.
     */
    private Integer addressId;
    private String createTime;
    private String creator;
    /**
     * The boxed ids, state and type read null until set, and unboxing any of them into an int in
     * that state throws NullPointerException.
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
    private List<VoGasAlarmRecordsDTO> voGasAlarmRecords;

    public String getAddress() {
        return address;
    }

    public Integer getAddressId() {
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

    /**
     * Because of the lazy creation, this getter never returns null. A list of, say, two entries
     * set through setVoGasAlarmRecords is returned as is, so the caller's changes to it change
     * this model.
     */
    public List<VoGasAlarmRecordsDTO> getVoGasAlarmRecords() {
        if (voGasAlarmRecords == null) {
            voGasAlarmRecords = new ArrayList<>();
        }
        return voGasAlarmRecords;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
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

    /**
     * Passing null is accepted, and the next getter call then replaces it with a new empty list.
     */
    public void setVoGasAlarmRecords(List<VoGasAlarmRecordsDTO> voGasAlarmRecords) {
        this.voGasAlarmRecords = voGasAlarmRecords;
    }

    /**
     * Unlike the same-named DTO in CheckerOrderModel, this class is not Serializable, so it cannot
     * be written with Java serialization.
     */
    public static class VoGasAlarmRecordsDTO {
        /**
         * check : string
         * equipmentName : string
         * id : 0
         * inspectionUnit : string
         * manufacturers : string
         * model : string
         * operation : 0
         * startNumber : string
         * state : 0
         * type : 0
         * verifier : string
         * verifierDate : string
         */

        private String check;
        private String equipmentName;
        /**
         * All Integer fields in this DTO read null until set, and unboxing one into an int in that
         * state throws NullPointerException.
         */
        private Integer id;
        private String inspectionUnit;
        private String manufacturers;
        private String model;
        /**
         * This field is an Integer, matching the "operation : 0" entry in the comment above,
         * whereas CheckerOrderModel's DTO keeps it as a String.
         */
        private Integer operation;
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

        public Integer getOperation() {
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

        public void setOperation(Integer operation) {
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
