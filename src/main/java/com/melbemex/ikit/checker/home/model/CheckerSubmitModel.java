/*
 * Builds the nested body of a submitted check: a top-level holder with two id strings and four
 * sections for basic information, results, verification standards, and error and time readings.
 * Callers fill it through setters. Several inner getters create an empty child on first read when
 * their field is null, so chained calls such as getAppZeroWander().setIndicationOne(...) work
 * without a prior set. The top-level getters are plain, though, so a section must be set before
 * its lazy children can be reached. Lists and child objects are stored by reference, never copied.
 */
package com.melbemex.ikit.checker.home.model;

import com.melbemex.ikit.start.model.CommonLocationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so a new instance has all six fields null, and each section is
 * attached only when its setter is called.
 */
public class CheckerSubmitModel {

    private String alarmId;
    private AppBasicInformationDTO appBasicInformation;
    private AppResultDTO appResult;
    private AppVerificationStandardDTO appVerificationStandard;
    private String entrustId;
    private ErrorAndTimeDTO errorAndTime;

    public String getAlarmId() {
        return alarmId;
    }

    public AppBasicInformationDTO getAppBasicInformation() {
        return appBasicInformation;
    }

    public AppResultDTO getAppResult() {
        return appResult;
    }

    public AppVerificationStandardDTO getAppVerificationStandard() {
        return appVerificationStandard;
    }

    public String getEntrustId() {
        return entrustId;
    }

    /**
     * This getter does no lazy creation, so it returns null until setErrorAndTime has run;
     * chaining into the lazy getters of ErrorAndTimeDTO before that throws NullPointerException.
     */
    public ErrorAndTimeDTO getErrorAndTime() {
        return errorAndTime;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public void setAppBasicInformation(AppBasicInformationDTO appBasicInformation) {
        this.appBasicInformation = appBasicInformation;
    }

    public void setAppResult(AppResultDTO appResult) {
        this.appResult = appResult;
    }

    public void setAppVerificationStandard(AppVerificationStandardDTO appVerificationStandard) {
        this.appVerificationStandard = appVerificationStandard;
    }

    public void setEntrustId(String entrustId) {
        this.entrustId = entrustId;
    }

    public void setErrorAndTime(ErrorAndTimeDTO errorAndTime) {
        this.errorAndTime = errorAndTime;
    }

    /**
     * Mixes String, Integer and CommonLocationModel fields with plain accessors; the Integer
     * fields method, samplingEquipment and type stay null until set, and readings such as
     * humidity, temperature and mileage are kept as unparsed text.
     */
    public static class AppBasicInformationDTO {

        private String detaile;
        private String entrustNum;
        private String equipmentName;
        private String humidity;
        private String inspectionUnit;
        private String location;
        private String manufacturers;
        /**
         * method is an Integer here but a String in CheckerStartNumberModel, so copying between
         * the two needs a conversion, for example Integer.valueOf("2") giving 2, which throws
         * NumberFormatException on non-numeric text and on an empty string.
         */
        private Integer method;
        private String mileage;
        private String model;
        private Integer samplingEquipment;
        private String starNumber;
        private String temperature;
        private Integer type;
        private String verifierDate;
        /**
         * The setter stores the caller's CommonLocationModel reference as is, so later changes
         * made through that same reference show up in this object too.
         */
        private CommonLocationModel voArea;

        public String getDetaile() {
            return detaile;
        }

        public String getEntrustNum() {
            return entrustNum;
        }

        public String getEquipmentName() {
            return equipmentName;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getInspectionUnit() {
            return inspectionUnit;
        }

        public String getLocation() {
            return location;
        }

        public String getManufacturers() {
            return manufacturers;
        }

        public Integer getMethod() {
            return method;
        }

        public String getMileage() {
            return mileage;
        }

        public String getModel() {
            return model;
        }

        public Integer getSamplingEquipment() {
            return samplingEquipment;
        }

        public String getStarNumber() {
            return starNumber;
        }

        public String getTemperature() {
            return temperature;
        }

        public Integer getType() {
            return type;
        }

        public String getVerifierDate() {
            return verifierDate;
        }

        public CommonLocationModel getVoArea() {
            return voArea;
        }

        public void setDetaile(String detaile) {
            this.detaile = detaile;
        }

        public void setEntrustNum(String entrustNum) {
            this.entrustNum = entrustNum;
        }

        public void setEquipmentName(String equipmentName) {
            this.equipmentName = equipmentName;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public void setInspectionUnit(String inspectionUnit) {
            this.inspectionUnit = inspectionUnit;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setManufacturers(String manufacturers) {
            this.manufacturers = manufacturers;
        }

        public void setMethod(Integer method) {
            this.method = method;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setSamplingEquipment(Integer samplingEquipment) {
            this.samplingEquipment = samplingEquipment;
        }

        public void setStarNumber(String starNumber) {
            this.starNumber = starNumber;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setVerifierDate(String verifierDate) {
            this.verifierDate = verifierDate;
        }

        public void setVoArea(CommonLocationModel voArea) {
            this.voArea = voArea;
        }
    }

    /**
     * The four outcome fields are primitive ints, so an unset one reads 0, not null, and a stored
     * 0 can't be told apart from a field never set; only insulationResistance, a String, starts
     * out null.
     */
    public static class AppResultDTO {

        private AppWarningFunctionDTO appWarningFunction;
        private int appearanceAndStructure;
        private String insulationResistance;
        private int powerOnTest;
        private int signsAndMarks;
        private int warningFunction;

        /**
         * Reading changes state: the first call on a null field stores a new empty
         * AppWarningFunctionDTO, and later calls return that same instance, so setters called on
         * the returned object persist in this result. Passing null to setAppWarningFunction makes
         * the next read create a fresh empty instance again.
         */
        public AppWarningFunctionDTO getAppWarningFunction() {
            if (appWarningFunction == null) {
                appWarningFunction = new AppWarningFunctionDTO();
            }
            return appWarningFunction;
        }

        public int getAppearanceAndStructure() {
            return appearanceAndStructure;
        }

        public String getInsulationResistance() {
            return insulationResistance;
        }

        public int getPowerOnTest() {
            return powerOnTest;
        }

        public int getSignsAndMarks() {
            return signsAndMarks;
        }

        public int getWarningFunction() {
            return warningFunction;
        }

        public void setAppWarningFunction(AppWarningFunctionDTO appWarningFunction) {
            this.appWarningFunction = appWarningFunction;
        }

        public void setAppearanceAndStructure(int appearanceAndStructure) {
            this.appearanceAndStructure = appearanceAndStructure;
        }

        public void setInsulationResistance(String insulationResistance) {
            this.insulationResistance = insulationResistance;
        }

        public void setPowerOnTest(int powerOnTest) {
            this.powerOnTest = powerOnTest;
        }

        public void setSignsAndMarks(int signsAndMarks) {
            this.signsAndMarks = signsAndMarks;
        }

        public void setWarningFunction(int warningFunction) {
            this.warningFunction = warningFunction;
        }

        /**
         * Three indication strings and an operateValue string, all plain text with direct
         * accessors and no checks on content or count.
         */
        public static class AppWarningFunctionDTO {

            private String indicationOne;
            private String indicationThree;
            private String indicationTwo;
            private String operateValue;

            public String getIndicationOne() {
                return indicationOne;
            }

            public String getIndicationThree() {
                return indicationThree;
            }

            public String getIndicationTwo() {
                return indicationTwo;
            }

            public String getOperateValue() {
                return operateValue;
            }

            public void setIndicationOne(String indicationOne) {
                this.indicationOne = indicationOne;
            }

            public void setIndicationThree(String indicationThree) {
                this.indicationThree = indicationThree;
            }

            public void setIndicationTwo(String indicationTwo) {
                this.indicationTwo = indicationTwo;
            }

            public void setOperateValue(String operateValue) {
                this.operateValue = operateValue;
            }
        }
    }

    /**
     * Unlike the result and error sections, these getters do no lazy creation, so
     * getAppStandardsAndInstallations returns null until set. The setter keeps the caller's list
     * object itself, so items added to that list afterwards also appear here.
     */
    public static class AppVerificationStandardDTO {

        private CheckerStandModel appMeasuringDevices;
        private List<CheckerConcentrationModel> appStandardsAndInstallations;
        private String verificationBasis;

        public CheckerStandModel getAppMeasuringDevices() {
            return appMeasuringDevices;
        }

        public List<CheckerConcentrationModel> getAppStandardsAndInstallations() {
            return appStandardsAndInstallations;
        }

        public String getVerificationBasis() {
            return verificationBasis;
        }

        public void setAppMeasuringDevices(CheckerStandModel appMeasuringDevices) {
            this.appMeasuringDevices = appMeasuringDevices;
        }

        public void setAppStandardsAndInstallations(List<CheckerConcentrationModel> appStandardsAndInstallations) {
            this.appStandardsAndInstallations = appStandardsAndInstallations;
        }

        public void setVerificationBasis(String verificationBasis) {
            this.verificationBasis = verificationBasis;
        }

        /**
         * Holds an Integer cylinderId and five text fields, deviceName, effectiveTime,
         * modelDevice, startNumber and uncertainValue, each read and written directly with no
         * conversion.
         */
        public static class AppMeasuringDevicesDTO {

            private Integer cylinderId;
            private String deviceName;
            private String effectiveTime;
            private String modelDevice;
            private String startNumber;
            private String uncertainValue;

            public Integer getCylinderId() {
                return cylinderId;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public String getEffectiveTime() {
                return effectiveTime;
            }

            public String getModelDevice() {
                return modelDevice;
            }

            public String getStartNumber() {
                return startNumber;
            }

            public String getUncertainValue() {
                return uncertainValue;
            }

            public void setCylinderId(Integer cylinderId) {
                this.cylinderId = cylinderId;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public void setEffectiveTime(String effectiveTime) {
                this.effectiveTime = effectiveTime;
            }

            public void setModelDevice(String modelDevice) {
                this.modelDevice = modelDevice;
            }

            public void setStartNumber(String startNumber) {
                this.startNumber = startNumber;
            }

            public void setUncertainValue(String uncertainValue) {
                this.uncertainValue = uncertainValue;
            }
        }

        /**
         * Holds an Integer cylinderId with effectiveTime, measuringRange and startNumber as text,
         * using the same direct accessor pattern as the other nested types.
         */
        public static class AppStandardsAndInstallationsDTO {

            private Integer cylinderId;
            private String effectiveTime;
            private String measuringRange;
            private String startNumber;

            public Integer getCylinderId() {
                return cylinderId;
            }

            public String getEffectiveTime() {
                return effectiveTime;
            }

            public String getMeasuringRange() {
                return measuringRange;
            }

            public String getStartNumber() {
                return startNumber;
            }

            public void setCylinderId(Integer cylinderId) {
                this.cylinderId = cylinderId;
            }

            public void setEffectiveTime(String effectiveTime) {
                this.effectiveTime = effectiveTime;
            }

            public void setMeasuringRange(String measuringRange) {
                this.measuringRange = measuringRange;
            }

            public void setStartNumber(String startNumber) {
                this.startNumber = startNumber;
            }
        }
    }

    /**
     * Four of the five reading sections are created lazily by their getters, so a caller can fill
     * any of them without setting it first, while verifier and verifierId are plain strings that
     * stay null until set.
     */
    public static class ErrorAndTimeDTO {

        /**
         * appMileageDrift, appRepeatability and appZeroWander share the AppMileageDriftDTO type,
         * but each getter creates its own separate instance; they stay independent unless a caller
         * passes the same object to two setters, after which a write through one is seen through
         * both.
         */
        private AppMileageDriftDTO appMileageDrift;
        private AppMileageDriftDTO appRepeatability;
        private AppResponseTimeDTO appResponseTime;
        private List<AppSixDataResultsDTO> appSixDataResults;
        private AppMileageDriftDTO appZeroWander;
        private String verifier;
        private String verifierId;

        public AppMileageDriftDTO getAppMileageDrift() {
            if (appMileageDrift == null) {
                appMileageDrift = new AppMileageDriftDTO();
            }
            return appMileageDrift;
        }

        public AppMileageDriftDTO getAppRepeatability() {
            if (appRepeatability == null) {
                appRepeatability = new AppMileageDriftDTO();
            }
            return appRepeatability;
        }

        public AppResponseTimeDTO getAppResponseTime() {
            if (appResponseTime == null) {
                appResponseTime = new AppResponseTimeDTO();
            }
            return appResponseTime;
        }

        /**
         * The initial capacity of 3 only preallocates room: the new list has size 0 and grows past
         * 3 as rows are added. The getter returns the live list, so getAppSixDataResults().add(new
         * AppSixDataResultsDTO("50")) leaves one row stored here.
         */
        public List<AppSixDataResultsDTO> getAppSixDataResults() {
            if (appSixDataResults == null) {
                appSixDataResults = new ArrayList<>(3);
            }
            return appSixDataResults;
        }

        public AppMileageDriftDTO getAppZeroWander() {
            if (appZeroWander == null) {
                appZeroWander = new AppMileageDriftDTO();
            }
            return appZeroWander;
        }

        public String getVerifier() {
            return verifier;
        }

        public String getVerifierId() {
            return verifierId;
        }

        public void setAppMileageDrift(AppMileageDriftDTO appMileageDrift) {
            this.appMileageDrift = appMileageDrift;
        }

        public void setAppRepeatability(AppMileageDriftDTO appRepeatability) {
            this.appRepeatability = appRepeatability;
        }

        public void setAppResponseTime(AppResponseTimeDTO appResponseTime) {
            this.appResponseTime = appResponseTime;
        }

        /**
         * Replaces the whole list with the caller's list object; passing null makes the next
         * getAppSixDataResults call create a new empty list.
         */
        public void setAppSixDataResults(List<AppSixDataResultsDTO> appSixDataResults) {
            this.appSixDataResults = appSixDataResults;
        }

        public void setAppZeroWander(AppMileageDriftDTO appZeroWander) {
            this.appZeroWander = appZeroWander;
        }

        public void setVerifier(String verifier) {
            this.verifier = verifier;
        }

        public void setVerifierId(String verifierId) {
            this.verifierId = verifierId;
        }

        /**
         * Seven indication slots, all strings with no count enforced; a caller filling only the
         * first three leaves indicationFour through indicationSeven null.
         */
        public static class AppMileageDriftDTO {

            private String indicationFive;
            private String indicationFour;
            private String indicationOne;
            private String indicationSeven;
            private String indicationSix;
            private String indicationThree;
            private String indicationTwo;

            public String getIndicationFive() {
                return indicationFive;
            }

            public String getIndicationFour() {
                return indicationFour;
            }

            public String getIndicationOne() {
                return indicationOne;
            }

            public String getIndicationSeven() {
                return indicationSeven;
            }

            public String getIndicationSix() {
                return indicationSix;
            }

            public String getIndicationThree() {
                return indicationThree;
            }

            public String getIndicationTwo() {
                return indicationTwo;
            }

            public void setIndicationFive(String indicationFive) {
                this.indicationFive = indicationFive;
            }

            public void setIndicationFour(String indicationFour) {
                this.indicationFour = indicationFour;
            }

            public void setIndicationOne(String indicationOne) {
                this.indicationOne = indicationOne;
            }

            public void setIndicationSeven(String indicationSeven) {
                this.indicationSeven = indicationSeven;
            }

            public void setIndicationSix(String indicationSix) {
                this.indicationSix = indicationSix;
            }

            public void setIndicationThree(String indicationThree) {
                this.indicationThree = indicationThree;
            }

            public void setIndicationTwo(String indicationTwo) {
                this.indicationTwo = indicationTwo;
            }
        }

        /**
         * Three indication strings with direct accessors; created empty by getAppResponseTime, so
         * each value stays null until set.
         */
        public static class AppResponseTimeDTO {

            private String indicationOne;
            private String indicationThree;
            private String indicationTwo;

            public String getIndicationOne() {
                return indicationOne;
            }

            public String getIndicationThree() {
                return indicationThree;
            }

            public String getIndicationTwo() {
                return indicationTwo;
            }

            public void setIndicationOne(String indicationOne) {
                this.indicationOne = indicationOne;
            }

            public void setIndicationThree(String indicationThree) {
                this.indicationThree = indicationThree;
            }

            public void setIndicationTwo(String indicationTwo) {
                this.indicationTwo = indicationTwo;
            }
        }

        /**
         * One row of readings: a normalConcentration string plus three indication strings, built
         * either empty or with the concentration already filled in.
         */
        public static class AppSixDataResultsDTO {

            private String indicationOne;
            private String indicationThree;
            private String indicationTwo;
            private String normalConcentration;

            /**
             * Declaring the one-argument constructor below removes Java's implicit default
             * constructor, so this explicit empty one is what keeps new AppSixDataResultsDTO()
             * compiling.
             */
            public AppSixDataResultsDTO() {
            }

            public String getIndicationOne() {
                return indicationOne;
            }

            public String getIndicationThree() {
                return indicationThree;
            }

            public String getIndicationTwo() {
                return indicationTwo;
            }

            public String getNormalConcentration() {
                return normalConcentration;
            }

            public void setIndicationOne(String indicationOne) {
                this.indicationOne = indicationOne;
            }

            public void setIndicationThree(String indicationThree) {
                this.indicationThree = indicationThree;
            }

            public void setIndicationTwo(String indicationTwo) {
                this.indicationTwo = indicationTwo;
            }

            public void setNormalConcentration(String normalConcentration) {
                this.normalConcentration = normalConcentration;
            }

            /**
             * Sets only normalConcentration; the three indications stay null until their setters
             * run, e.g. new AppSixDataResultsDTO("50") followed by getIndicationOne() returns
             * null.
             */
            public AppSixDataResultsDTO(String normalConcentration) {
                this.normalConcentration = normalConcentration;
            }
        }
    }
}
