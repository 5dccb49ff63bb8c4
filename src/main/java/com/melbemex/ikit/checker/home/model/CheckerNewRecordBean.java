/*
 * Holds one verification record as a tree of serializable beans: top-level ids and verifier, plus
 * nested sections for basic information, results, the verification standard, and error and timing
 * readings. Several getters create an empty nested object on first read and store it, so callers
 * can chain calls such as getAppResult().setPowerOnTest(1) without null checks. Because of this, a
 * read can change the bean, and a later serialization then includes the newly created empty
 * section. getAppBasicInformationCanNull is the one accessor that reports whether basic
 * information was ever supplied. Result codes in AppResultDTO start at -1 rather than 0.
 */
package com.melbemex.ikit.checker.home.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckerNewRecordBean implements Serializable {
    private String alarmId;
    private AppBasicInformationDTO appBasicInformation;
    private AppResultDTO appResult;
    private AppVerificationStandardDTO appVerificationStandard;
    private String entrustId;
    private ErrorAndTimeDTO errorAndTime;
    private String id;
    /**
     * These two fields are separate from the verifier and verifierId fields inside
     * ErrorAndTimeDTO, so setting one pair leaves the other pair unchanged and callers must keep
     * them in step themselves.
     */
    private String verifier;
    private String verifierId;

    public String getAlarmId() {
        return alarmId;
    }

    /**
     * If the field is null, this creates an empty AppBasicInformationDTO, stores it and returns
     * it, so it never returns null. Setters called on the returned object change this record's own
     * data. Use getAppBasicInformationCanNull to test for presence without creating anything.
     */
    public AppBasicInformationDTO getAppBasicInformation() {
        if (appBasicInformation == null) {
            appBasicInformation = new AppBasicInformationDTO();
        }
        return appBasicInformation;
    }

    /**
     * Returns the field exactly as stored: null if it was never set or was set to null. Unlike
     * getAppBasicInformation, it never creates an object and so never changes the bean.
     */
    public AppBasicInformationDTO getAppBasicInformationCanNull() {
        return appBasicInformation;
    }

    /**
     * Same create-on-read pattern as getAppBasicInformation. A freshly created AppResultDTO
     * reports -1 for all four int results until their setters are called.
     */
    public AppResultDTO getAppResult() {
        if (appResult == null) {
            appResult = new AppResultDTO();
        }
        return appResult;
    }

    /**
     * Creates and stores an empty standard on first read. That object's own getters do not create
     * anything, so its device, list and basis are still null afterwards.
     */
    public AppVerificationStandardDTO getAppVerificationStandard() {
        if (appVerificationStandard == null) {
            appVerificationStandard = new AppVerificationStandardDTO();
        }
        return appVerificationStandard;
    }

    public String getEntrustId() {
        return entrustId;
    }

    /**
     * Create-on-read. The returned ErrorAndTimeDTO lazily creates its own reading sections in
     * turn, so a chained call such as getErrorAndTime().getAppZeroWander() never meets a null.
     */
    public CheckerNewRecordBean.ErrorAndTimeDTO getErrorAndTime() {
        if (errorAndTime == null) {
            errorAndTime = new CheckerNewRecordBean.ErrorAndTimeDTO();
        }
        return errorAndTime;
    }

    public String getId() {
        return id;
    }

    public String getVerifier() {
        return verifier;
    }

    public String getVerifierId() {
        return verifierId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    /**
     * Null is accepted. After that, the next getAppBasicInformation call replaces it with a new
     * empty object, while getAppBasicInformationCanNull returns null. The same applies to the
     * other setters whose getters create on read.
     */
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

    public void setErrorAndTime(CheckerNewRecordBean.ErrorAndTimeDTO errorAndTime) {
        this.errorAndTime = errorAndTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVerifier(String verifier) {
        this.verifier = verifier;
    }

    public void setVerifierId(String verifierId) {
        this.verifierId = verifierId;
    }

    /**
     * Plain holder with no create-on-read. The int fields method, samplingEquipment and type read
     * 0 until set, and every String and voArea reads null until set.
     */
    public static class AppBasicInformationDTO implements Serializable {
        private String ambientTemperatureId;
        private String detaile;
        private String entrustNum;
        private String equipmentName;
        private String humidity;
        private String id;
        private String inspectionUnit;
        private String location;
        private String manufacturers;
        /**
         * Primitive int: a value never set cannot be told apart from a stored 0, unlike the -1
         * start used in AppResultDTO.
         */
        private int method;
        private String mileage;
        private String model;
        private String numbered;
        private String roadNumber;
        private int samplingEquipment;
        private String starNumber;
        private String temperature;
        private int type;
        private String verifierDate;
        /**
         * Not created on read, so getVoArea can return null and callers must check it before use.
         */
        private CheckerLocationBean voArea;

        public String getAmbientTemperatureId() {
            return this.ambientTemperatureId;
        }

        public String getDetaile() {
            return this.detaile;
        }

        public String getEntrustNum() {
            return this.entrustNum;
        }

        public String getEquipmentName() {
            return this.equipmentName;
        }

        public String getHumidity() {
            return this.humidity;
        }

        public String getId() {
            return this.id;
        }

        public String getInspectionUnit() {
            return this.inspectionUnit;
        }

        public String getLocation() {
            return this.location;
        }

        public String getManufacturers() {
            return this.manufacturers;
        }

        public int getMethod() {
            return this.method;
        }

        public String getMileage() {
            return this.mileage;
        }

        public String getModel() {
            return this.model;
        }

        public String getNumbered() {
            return this.numbered;
        }

        public String getRoadNumber() {
            return this.roadNumber;
        }

        public int getSamplingEquipment() {
            return this.samplingEquipment;
        }

        public String getStarNumber() {
            return this.starNumber;
        }

        public String getTemperature() {
            return this.temperature;
        }

        public int getType() {
            return this.type;
        }

        public String getVerifierDate() {
            return this.verifierDate;
        }

        public CheckerLocationBean getVoArea() {
            return this.voArea;
        }

        public void setAmbientTemperatureId(String ambientTemperatureId) {
            this.ambientTemperatureId = ambientTemperatureId;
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

        public void setId(String id) {
            this.id = id;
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

        public void setMethod(int method) {
            this.method = method;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setNumbered(String numbered) {
            this.numbered = numbered;
        }

        public void setRoadNumber(String roadNumber) {
            this.roadNumber = roadNumber;
        }

        public void setSamplingEquipment(int samplingEquipment) {
            this.samplingEquipment = samplingEquipment;
        }

        public void setStarNumber(String starNumber) {
            this.starNumber = starNumber;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVerifierDate(String verifierDate) {
            this.verifierDate = verifierDate;
        }

        public void setVoArea(CheckerLocationBean voArea) {
            this.voArea = voArea;
        }
    }

    /**
     * Result section. Four int codes start at -1, one nested warning-function object is created on
     * read, and insulation resistance is stored as a String alongside its own id.
     */
    public static class AppResultDTO implements Serializable {
        private CheckerNewRecordBean.AppResultDTO.AppWarningFunctionDTO appWarningFunction;
        /**
         * -1 is the value before any setter runs, which separates a code never set from a stored
         * 0. For example, new AppResultDTO().getPowerOnTest() returns -1, and after
         * setPowerOnTest(0) it returns 0. The same holds for powerOnTest, signsAndMarks and
         * warningFunction.
         */
        private int appearanceAndStructure = -1;
        private String id;
        private String insulationResistance;
        private String insulationResistanceId;
        private int powerOnTest = -1;
        private int signsAndMarks = -1;
        private int warningFunction = -1;

        /**
         * Creates and stores an empty AppWarningFunctionDTO on first read, so setters on the
         * result change this section. This object is independent of the int warningFunction field:
         * setting one does not change the other.
         */
        public CheckerNewRecordBean.AppResultDTO.AppWarningFunctionDTO getAppWarningFunction() {
            if (this.appWarningFunction == null) {
                this.appWarningFunction = new CheckerNewRecordBean.AppResultDTO.AppWarningFunctionDTO();
            }
            return this.appWarningFunction;
        }

        public int getAppearanceAndStructure() {
            return this.appearanceAndStructure;
        }

        public String getId() {
            return this.id;
        }

        public String getInsulationResistance() {
            return this.insulationResistance;
        }

        public String getInsulationResistanceId() {
            return this.insulationResistanceId;
        }

        public int getPowerOnTest() {
            return this.powerOnTest;
        }

        public int getSignsAndMarks() {
            return this.signsAndMarks;
        }

        public int getWarningFunction() {
            return this.warningFunction;
        }

        public void setAppWarningFunction(CheckerNewRecordBean.AppResultDTO.AppWarningFunctionDTO appWarningFunction) {
            this.appWarningFunction = appWarningFunction;
        }

        public void setAppearanceAndStructure(int appearanceAndStructure) {
            this.appearanceAndStructure = appearanceAndStructure;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInsulationResistance(String insulationResistance) {
            this.insulationResistance = insulationResistance;
        }

        public void setInsulationResistanceId(String insulationResistanceId) {
            this.insulationResistanceId = insulationResistanceId;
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
         * Plain holder with three indication strings, an operate value and an id, all null until
         * set.
         */
        public static class AppWarningFunctionDTO implements Serializable {
            private String id;
            private String indicationOne;
            private String indicationThree;
            private String indicationTwo;
            private String operateValue;

            public String getId() {
                return this.id;
            }

            public String getIndicationOne() {
                return this.indicationOne;
            }

            public String getIndicationThree() {
                return this.indicationThree;
            }

            public String getIndicationTwo() {
                return this.indicationTwo;
            }

            public String getOperateValue() {
                return this.operateValue;
            }

            public void setId(String id) {
                this.id = id;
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
     * Plain holder. No getter here creates an object, so getAppMeasuringDevices,
     * getAppStandardsAndInstallations and getVerificationBasis can each return null.
     */
    public static class AppVerificationStandardDTO implements Serializable {
        private CheckerStandModel appMeasuringDevices;
        private List<CheckerConcentrationModel> appStandardsAndInstallations;
        private String verificationBasis;

        public CheckerStandModel getAppMeasuringDevices() {
            return this.appMeasuringDevices;
        }

        /**
         * Returns the stored list reference or null. Unlike getAppSixDataResults, an empty list is
         * not created here, so callers must check for null before adding items.
         */
        public List<CheckerConcentrationModel> getAppStandardsAndInstallations() {
            return this.appStandardsAndInstallations;
        }

        public String getVerificationBasis() {
            return this.verificationBasis;
        }

        public void setAppMeasuringDevices(CheckerStandModel appMeasuringDevices) {
            this.appMeasuringDevices = appMeasuringDevices;
        }

        /**
         * Stores the caller's list reference itself, so later changes the caller makes to that
         * list show up through the getter.
         */
        public void setAppStandardsAndInstallations(List<CheckerConcentrationModel> appStandardsAndInstallations) {
            this.appStandardsAndInstallations = appStandardsAndInstallations;
        }

        public void setVerificationBasis(String verificationBasis) {
            this.verificationBasis = verificationBasis;
        }

        /**
         * Plain holder. cylinderId is an Integer, so it can be null, and unboxing it into an int
         * without a check would throw NullPointerException.
         */
        public static class AppMeasuringDevicesDTO {
            private Integer cylinderId;
            private String deviceName;
            private String effectiveTime;
            private String modelDevice;
            private String startNumber;
            private String uncertainValue;

            public Integer getCylinderId() {
                return this.cylinderId;
            }

            public String getDeviceName() {
                return this.deviceName;
            }

            public String getEffectiveTime() {
                return this.effectiveTime;
            }

            public String getModelDevice() {
                return this.modelDevice;
            }

            public String getStartNumber() {
                return this.startNumber;
            }

            public String getUncertainValue() {
                return this.uncertainValue;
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
         * Plain holder with the same nullable Integer cylinderId as AppMeasuringDevicesDTO, plus a
         * range and validity strings.
         */
        public static class AppStandardsAndInstallationsDTO {
            private Integer cylinderId;
            private String effectiveTime;
            private String measuringRange;
            private String startNumber;

            public Integer getCylinderId() {
                return this.cylinderId;
            }

            public String getEffectiveTime() {
                return this.effectiveTime;
            }

            public String getMeasuringRange() {
                return this.measuringRange;
            }

            public String getStartNumber() {
                return this.startNumber;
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
     * Error and timing section. Every nested object and the results list is created on first read,
     * while verifier and verifierId are plain fields that stay null until set.
     */
    public static class ErrorAndTimeDTO implements Serializable {
        /**
         * appMileageDrift, appRepeatability and appZeroWander all use the same seven-indication
         * type, but each field gets its own instance when created, so writing to one never changes
         * the others.
         */
        private CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO appMileageDrift;
        private CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO appRepeatability;
        private CheckerNewRecordBean.ErrorAndTimeDTO.AppResponseTimeDTO appResponseTime;
        private List<CheckerNewRecordBean.ErrorAndTimeDTO.AppSixDataResultsDTO> appSixDataResults;
        private CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO appZeroWander;
        private String verifier;
        private String verifierId;

        /**
         * Creates and stores an empty AppMileageDriftDTO on first read. getAppRepeatability and
         * getAppZeroWander below follow the same pattern with their own separate fields.
         */
        public CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO getAppMileageDrift() {
            if (this.appMileageDrift == null) {
                this.appMileageDrift = new CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO();
            }
            return this.appMileageDrift;
        }

        public CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO getAppRepeatability() {
            if (this.appRepeatability == null) {
                this.appRepeatability = new CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO();
            }
            return this.appRepeatability;
        }

        public CheckerNewRecordBean.ErrorAndTimeDTO.AppResponseTimeDTO getAppResponseTime() {
            if (this.appResponseTime == null) {
                this.appResponseTime = new CheckerNewRecordBean.ErrorAndTimeDTO.AppResponseTimeDTO();
            }
            return this.appResponseTime;
        }

        /**
         * The 3 is only the initial capacity, so a newly created list has size 0. The list
         * returned is the stored one, so items added to it persist: getAppSixDataResults().add(new
         * AppSixDataResultsDTO(c)) followed by getAppSixDataResults().size() gives 1. The list can
         * still grow past three items.
         */
        public List<CheckerNewRecordBean.ErrorAndTimeDTO.AppSixDataResultsDTO> getAppSixDataResults() {
            if (this.appSixDataResults == null) {
                this.appSixDataResults = new ArrayList<>(3);
            }
            return this.appSixDataResults;
        }

        public CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO getAppZeroWander() {
            if (this.appZeroWander == null) {
                this.appZeroWander = new CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO();
            }
            return this.appZeroWander;
        }

        public String getVerifier() {
            return this.verifier;
        }

        public String getVerifierId() {
            return this.verifierId;
        }

        public void setAppMileageDrift(CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO appMileageDrift) {
            this.appMileageDrift = appMileageDrift;
        }

        public void setAppRepeatability(CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO appRepeatability) {
            this.appRepeatability = appRepeatability;
        }

        public void setAppResponseTime(CheckerNewRecordBean.ErrorAndTimeDTO.AppResponseTimeDTO appResponseTime) {
            this.appResponseTime = appResponseTime;
        }

        /**
         * Stores the given list reference as is. Passing null makes the next getAppSixDataResults
         * call create a new empty list.
         */
        public void setAppSixDataResults(List<CheckerNewRecordBean.ErrorAndTimeDTO.AppSixDataResultsDTO> appSixDataResults) {
            this.appSixDataResults = appSixDataResults;
        }

        public void setAppZeroWander(CheckerNewRecordBean.ErrorAndTimeDTO.AppMileageDriftDTO appZeroWander) {
            this.appZeroWander = appZeroWander;
        }

        /**
         * Independent of the outer record's verifier. The two values are never copied between each
         * other here.
         */
        public void setVerifier(String verifier) {
            this.verifier = verifier;
        }

        public void setVerifierId(String verifierId) {
            this.verifierId = verifierId;
        }

        /**
         * Holds an id and seven indication strings, all null until set. It is used as the reading
         * type for mileage drift, repeatability and zero wander alike.
         */
        public static class AppMileageDriftDTO implements Serializable {
            private String id;
            private String indicationFive;
            private String indicationFour;
            private String indicationOne;
            private String indicationSeven;
            private String indicationSix;
            private String indicationThree;
            private String indicationTwo;

            public String getId() {
                return this.id;
            }

            public String getIndicationFive() {
                return this.indicationFive;
            }

            public String getIndicationFour() {
                return this.indicationFour;
            }

            public String getIndicationOne() {
                return this.indicationOne;
            }

            public String getIndicationSeven() {
                return this.indicationSeven;
            }

            public String getIndicationSix() {
                return this.indicationSix;
            }

            public String getIndicationThree() {
                return this.indicationThree;
            }

            public String getIndicationTwo() {
                return this.indicationTwo;
            }

            public void setId(String id) {
                this.id = id;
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
         * Holds an id and three indication strings for response time, all null until set.
         */
        public static class AppResponseTimeDTO implements Serializable {
            private String id;
            private String indicationOne;
            private String indicationThree;
            private String indicationTwo;

            public String getId() {
                return this.id;
            }

            public String getIndicationOne() {
                return this.indicationOne;
            }

            public String getIndicationThree() {
                return this.indicationThree;
            }

            public String getIndicationTwo() {
                return this.indicationTwo;
            }

            public void setId(String id) {
                this.id = id;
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
         * One row of the results list: a normal concentration and three indications, each a String
         * that is null until set.
         */
        public static class AppSixDataResultsDTO implements Serializable {
            private String id;
            private String indicationOne;
            private String indicationThree;
            private String indicationTwo;
            private String normalConcentration;

            public AppSixDataResultsDTO() {
            }

            /**
             * Presets only normalConcentration. The id and the three indications stay null until
             * their setters run.
             */
            public AppSixDataResultsDTO(String normalConcentration) {
                this.normalConcentration = normalConcentration;
            }

            public String getId() {
                return this.id;
            }

            public String getIndicationOne() {
                return this.indicationOne;
            }

            public String getIndicationThree() {
                return this.indicationThree;
            }

            public String getIndicationTwo() {
                return this.indicationTwo;
            }

            public String getNormalConcentration() {
                return this.normalConcentration;
            }

            public void setId(String id) {
                this.id = id;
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
        }
    }
}
