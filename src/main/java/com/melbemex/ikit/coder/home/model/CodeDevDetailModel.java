/*
 * Models a record linking a code to a customer and a device as a tree of Serializable objects. The
 * outer record keeps the code, its type, user ids, old code and bind time, with a CustomerDTO and
 * a DeviceDTO beneath it; DeviceDTO in turn holds an AddressDTO and a photo list. Each class is a
 * plain holder whose getters return what the setters stored, so unset fields read as null. The
 * exceptions are childCount, which reads 0, and DeviceDTO.getDevName, which turns a null or empty
 * name into "". Since every level implements Serializable, Java serialization of the whole tree
 * works as long as the photo list and its elements can be serialized too.
 */
package com.melbemex.ikit.coder.home.model;

import android.text.TextUtils;

import com.melbemex.ikit.common.model.ImageFixModel;

import java.io.Serializable;
import java.util.List;

public class CodeDevDetailModel implements Serializable {

    /**
     * Integer, so null until set; unboxing it to int while null throws a NullPointerException.
     */
    private Integer id;
    private String code;
    private String codeType;
    private String userId;
    /**
     * A String here but an Integer in CodeDevListModel, so one value cannot be moved between the
     * two models without conversion.
     */
    private String oldUserId;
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

    public String getOldUserId() {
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

    public void setOldUserId(String oldUserId) {
        this.oldUserId = oldUserId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Customer fields nested in the record; it implements Serializable so that serializing the
     * outer record does not fail on this member.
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
     * Device fields nested in the record; beyond what CodeDevListModel.DeviceDTO carries, it adds
     * devId, childCount, serialno, modelId, installDate, key and photos.
     */
    public static class DeviceDTO implements Serializable {

        private String id;
        private String devId;
        private String parentId;
        /**
         * A primitive int, so it reads 0 both for a real count of zero and when it was never set;
         * the two cases cannot be told apart.
         */
        private int childCount;
        private String parentNo;
        private String hdstno;
        private String serialno;
        private String communicateno;
        private String model;
        private String modelId;
        /**
         * Integer, so null is possible; unboxing it while null throws, and == between two Integer
         * values compares identity, not value.
         */
        private Integer deviceType;
        private String producter;
        private String productDate;
        private String installDate;
        private String state;
        private String installPosition;
        private String key;
        private String latitude;
        private String longtitude;
        /**
         * Refers to the AddressDTO nested in this DeviceDTO, not to CodeAddDevBean.AddressDTO; the
         * two are distinct types with different id types.
         */
        private AddressDTO address;
        private String devName;
        /**
         * Stored and returned by reference; for Java serialization of the record, the list and
         * each of its elements must be serializable.
         */
        private List<ImageFixModel> photos;

        public AddressDTO getAddress() {
            return address;
        }

        public int getChildCount() {
            return childCount;
        }

        public String getCommunicateno() {
            return communicateno;
        }

        public String getDevId() {
            return devId;
        }

        /**
         * Gives "" for both null and "", so callers can use the result without a null check; any
         * other value, including one of only spaces, is returned unchanged.
         */
        public String getDevName() {
            if (TextUtils.isEmpty(devName))  return "";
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

        public String getInstallDate() {
            return installDate;
        }

        public String getInstallPosition() {
            return installPosition;
        }

        public String getKey() {
            return key;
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

        public String getModelId() {
            return modelId;
        }

        public String getParentId() {
            return parentId;
        }

        public String getParentNo() {
            return parentNo;
        }

        public List<ImageFixModel> getPhotos() {
            return photos;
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

        public void setChildCount(int childCount) {
            this.childCount = childCount;
        }

        public void setCommunicateno(String communicateno) {
            this.communicateno = communicateno;
        }

        public void setDevId(String devId) {
            this.devId = devId;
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

        public void setInstallDate(String installDate) {
            this.installDate = installDate;
        }

        public void setInstallPosition(String installPosition) {
            this.installPosition = installPosition;
        }

        public void setKey(String key) {
            this.key = key;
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

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setParentNo(String parentNo) {
            this.parentNo = parentNo;
        }

        public void setPhotos(List<ImageFixModel> photos) {
            this.photos = photos;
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
         * Device address with an Integer id. It also keeps its own latitude and longtitude besides
         * those on DeviceDTO, and nothing here keeps the two pairs equal.
         */
        public static class AddressDTO implements Serializable {

            private Integer id;
            private String city;
            private String distinc;
            private String location;
            private String street;
            private String createTime;
            private String updateTime;
            private String latitude;
            private String longtitude;
            private String town;
            private String province;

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
