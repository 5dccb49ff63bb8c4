/*
 * Mirrors CodeDevDetailModel with a smaller device part: an outer record of code, code type, user
 * ids, old code and bind time that holds a CustomerDTO and a DeviceDTO, with the DeviceDTO holding
 * an AddressDTO. Its DeviceDTO has no devId, childCount, serialno, modelId, installDate, key or
 * photos. Its outer oldUserId is an Integer instead of a String. The two models share no type, so
 * an instance of one cannot stand in for the other. All classes are Serializable plain holders;
 * unset fields read as null, except DeviceDTO.getDevName, which gives "" for a null or empty name.
 */
package com.melbemex.ikit.coder.home.model;

import android.text.TextUtils;

import java.io.Serializable;

public class CodeDevListModel implements Serializable {

    /**
     * Integer, so null until set; unboxing it to int while null throws a NullPointerException.
     */
    private Integer id;
    private String code;
    private String codeType;
    private String userId;
    /**
     * Integer here, unlike the String oldUserId in CodeDevDetailModel; a null from an unset value
     * must be checked before unboxing.
     */
    private Integer oldUserId;
    private String oldCode;
    private String bindTime;
    /**
     * Both nested objects are null until set, so reading through getCustomer() or getDevice()
     * needs a null check.
     */
    private CustomerDTO customer;
    private DeviceDTO device;

    public String getBindTime() {
        return bindTime;
    }

    public String getCode() {
        return code;
    }

    public String getCodeType() {
        return codeType;
    }

    public CustomerDTO getCustomer() {
        return customer;
    }

    public DeviceDTO getDevice() {
        return device;
    }

    public Integer getId() {
        return id;
    }

    public String getOldCode() {
        return oldCode;
    }

    public Integer getOldUserId() {
        return oldUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setBindTime(String bindTime) {
        this.bindTime = bindTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public void setCustomer(CustomerDTO customer) {
        this.customer = customer;
    }

    public void setDevice(DeviceDTO device) {
        this.device = device;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOldCode(String oldCode) {
        this.oldCode = oldCode;
    }

    public void setOldUserId(Integer oldUserId) {
        this.oldUserId = oldUserId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Same fields as CodeDevDetailModel.CustomerDTO but a distinct class, so an instance of one
     * cannot be assigned to a variable of the other.
     */
    public static class CustomerDTO implements Serializable {

        private Integer id;
        private String name;
        private String address;
        private String phone;
        private String type;

        public String getAddress() {
            return address;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getType() {
            return type;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Device fields nested in the record; it implements Serializable so that serializing the outer
     * record does not fail on this member.
     */
    public static class DeviceDTO implements Serializable {

        private String id;
        private String parentId;
        private String parentNo;
        private String hdstno;
        private String communicateno;
        private String model;
        /**
         * Integer, so null is possible; unboxing it while null throws, and == between two Integer
         * values compares identity, not value.
         */
        private Integer deviceType;
        private String producter;
        private String productDate;
        private String state;
        private String installPosition;
        private String latitude;
        private String longtitude;
        /**
         * Refers to the AddressDTO nested below, a separate type from the AddressDTO classes of
         * CodeDevDetailModel and CodeAddDevBean.
         */
        private AddressDTO address;
        private String devName;

        public AddressDTO getAddress() {
            return address;
        }

        public String getCommunicateno() {
            return communicateno;
        }

        /**
         * Null and "" both come back as "", so callers can use the result without a null check; a
         * name of only spaces is not empty by TextUtils.isEmpty and is returned as is.
         */
        public String getDevName() {
            if (TextUtils.isEmpty(devName)) {
                return "";
            }
            return devName;
        }

        public Integer getDeviceType() {
            return deviceType;
        }

        public String getHdstno() {
            return hdstno;
        }

        public String getId() {
            return id;
        }

        public String getInstallPosition() {
            return installPosition;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongtitude() {
            return longtitude;
        }

        public String getModel() {
            return model;
        }

        public String getParentId() {
            return parentId;
        }

        public String getParentNo() {
            return parentNo;
        }

        public String getProductDate() {
            return productDate;
        }

        public String getProducter() {
            return producter;
        }

        public String getState() {
            return state;
        }

        public void setAddress(AddressDTO address) {
            this.address = address;
        }

        public void setCommunicateno(String communicateno) {
            this.communicateno = communicateno;
        }

        /**
         * Stores the name as given, null included; the empty-string substitution happens only when
         * reading.
         */
        public void setDevName(String devName) {
            this.devName = devName;
        }

        public void setDeviceType(Integer deviceType) {
            this.deviceType = deviceType;
        }

        public void setHdstno(String hdstno) {
            this.hdstno = hdstno;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInstallPosition(String installPosition) {
            this.installPosition = installPosition;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongtitude(String longtitude) {
            this.longtitude = longtitude;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setParentNo(String parentNo) {
            this.parentNo = parentNo;
        }

        public void setProductDate(String productDate) {
            this.productDate = productDate;
        }

        public void setProducter(String producter) {
            this.producter = producter;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * Holds its own latitude and longtitude besides the pair on DeviceDTO, and nothing keeps
         * the two pairs equal; id is an Integer, null until set.
         */
        public static class AddressDTO implements Serializable {

            private Integer id;
            private String location;
            private String province;
            private String city;
            private String distinc;
            private String town;
            private String street;
            private String createTime;
            private String updateTime;
            private String latitude;
            private String longtitude;

            public String getCity() {
                return city;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDistinc() {
                return distinc;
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

            public void setId(Integer id) {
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
}
