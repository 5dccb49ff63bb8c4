/*
 * Mutable holder for one device's information record: identity and model fields, alarm and status
 * fields, timestamps as text, and two lists of named readings typed by the nested AttrDTO and
 * DataDTO classes. Every accessor is a plain store or return, so lists come back as the very
 * objects that were set, and unset fields read as null. Fields whose sample value is null, such as
 * appId and location, are typed Object, which leaves their concrete type to whatever the caller or
 * a parser supplies. Values, thresholds and times are all strings, so any numeric or time
 * comparison needs the caller to parse them first.
 */
package com.melbemex.ikit.user.home.model;

import java.util.List;

/**
 * description:获取蒸汽信息
 */
public class UserSteamInfoModel {

    /**
     * alarmTime :
     * alarmType :
     * appId : null
     * attr : []
     * classId :
     * className :
     * communicateStatus :
     * data : [{"communicateTime":null,"dataTime":null,"id":"","itemId":null,"name":"","sysDateTime":null,"unit":null,"value":""}]
     * dataTime :
     * id :
     * lastTime :
     * location : null
     * manufacture :
     * manufactureTime :
     * modelId :
     * modelName :
     * searchName :
     * sourceName :
     * status :
     * thresholdValue :
     */

    private String alarmTime;
    private String alarmType;
    /**
     * Typed Object because its sample value is null; callers must check the runtime type before
     * casting.
     */
    private Object appId;
    /**
     * attr and data have identical fields but separate element types, so a list of one cannot be
     * assigned to the other.
     */
    private List<AttrDTO> attr;
    private String classId;
    private String className;
    /**
     * Plain text; no set of allowed status values is defined or checked here.
     */
    private String communicateStatus;
    /**
     * Returned by getData as the same list object, so edits through it change this model.
     */
    private List<DataDTO> data;
    private String dataTime;
    private String id;
    private String lastTime;
    /**
     * Same as appId: typed Object, null in the sample, and the caller must check the type before
     * use.
     */
    private Object location;
    private String manufacture;
    private String manufactureTime;
    private String modelId;
    private String modelName;
    private String searchName;
    private String sourceName;
    private String status;
    /**
     * Text, like the reading values in DataDTO; comparing a value against it requires parsing
     * both, and the caller must handle any parse failures.
     */
    private String thresholdValue;

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public Object getAppId() {
        return appId;
    }

    public List<AttrDTO> getAttr() {
        return attr;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getCommunicateStatus() {
        return communicateStatus;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getDataTime() {
        return dataTime;
    }

    public String getId() {
        return id;
    }

    public String getLastTime() {
        return lastTime;
    }

    public Object getLocation() {
        return location;
    }

    public String getManufacture() {
        return manufacture;
    }

    public String getManufactureTime() {
        return manufactureTime;
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getSearchName() {
        return searchName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the raw threshold text; an empty or null value is passed through as is.
     */
    public String getThresholdValue() {
        return thresholdValue;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setAppId(Object appId) {
        this.appId = appId;
    }

    public void setAttr(List<AttrDTO> attr) {
        this.attr = attr;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCommunicateStatus(String communicateStatus) {
        this.communicateStatus = communicateStatus;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setLocation(Object location) {
        this.location = location;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public void setManufactureTime(String manufactureTime) {
        this.manufactureTime = manufactureTime;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThresholdValue(String thresholdValue) {
        this.thresholdValue = thresholdValue;
    }

    /**
     * One named reading in the attr list; it is static, so instances need no enclosing
     * UserSteamInfoModel. Four of its fields are Object because they are null in the sample.
     */
    public static class AttrDTO {
        /**
         * communicateTime : null
         * dataTime : null
         * id :
         * itemId : null
         * name :
         * sysDateTime : null
         * unit : null
         * value :
         */

        private Object communicateTime;
        /**
         * communicateTime, dataTime and sysDateTime are three separate time fields, with no shared
         * format or conversion between them here.
         */
        private Object dataTime;
        private String id;
        /**
         * Typed Object, so a numeric or text item id is kept as whatever was supplied.
         */
        private Object itemId;
        private String name;
        private Object sysDateTime;
        private Object unit;
        /**
         * The reading itself, kept as text even when numeric.
         */
        private String value;

        public Object getCommunicateTime() {
            return communicateTime;
        }

        public Object getDataTime() {
            return dataTime;
        }

        public String getId() {
            return id;
        }

        public Object getItemId() {
            return itemId;
        }

        public String getName() {
            return name;
        }

        public Object getSysDateTime() {
            return sysDateTime;
        }

        public Object getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }

        public void setCommunicateTime(Object communicateTime) {
            this.communicateTime = communicateTime;
        }

        public void setDataTime(Object dataTime) {
            this.dataTime = dataTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemId(Object itemId) {
            this.itemId = itemId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSysDateTime(Object sysDateTime) {
            this.sysDateTime = sysDateTime;
        }

        public void setUnit(Object unit) {
            this.unit = unit;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Same shape as AttrDTO, field for field, but a distinct type used for the data list; changes
     * to one class do not carry over to the other.
     */
    public static class DataDTO {
        /**
         * communicateTime : null
         * dataTime : null
         * id :
         * itemId : null
         * name :
         * sysDateTime : null
         * unit : null
         * value :
         */

        private Object communicateTime;
        private Object dataTime;
        /**
         * id and name are the only String identifiers; nothing here enforces that id is unique
         * within the list.
         */
        private String id;
        private Object itemId;
        private String name;
        private Object sysDateTime;
        /**
         * Typed Object as in AttrDTO; a unit string, if present, needs a cast or toString.
         */
        private Object unit;
        /**
         * Text; the getter returns it unchanged, with no trimming or parsing.
         */
        private String value;

        public Object getCommunicateTime() {
            return communicateTime;
        }

        public Object getDataTime() {
            return dataTime;
        }

        public String getId() {
            return id;
        }

        public Object getItemId() {
            return itemId;
        }

        public String getName() {
            return name;
        }

        public Object getSysDateTime() {
            return sysDateTime;
        }

        public Object getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }

        public void setCommunicateTime(Object communicateTime) {
            this.communicateTime = communicateTime;
        }

        public void setDataTime(Object dataTime) {
            this.dataTime = dataTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItemId(Object itemId) {
            this.itemId = itemId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSysDateTime(Object sysDateTime) {
            this.sysDateTime = sysDateTime;
        }

        public void setUnit(Object unit) {
            this.unit = unit;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
