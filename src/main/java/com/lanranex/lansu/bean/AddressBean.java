/*
 * Holds the member's shipping addresses as parsed from the server answer. Each DataEntity carries
 * the consignee and contact fields, the verify and default flags, and the province, city and
 * district as nested objects that hold names. isDefault is the only field with a setter.
 */
package com.lanranex.lansu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表 (getReceivers.jhtml). A DataEntity travels through Bundle.putSerializable and
 * SPUtils.saveProduct, so it and its area entities are Serializable.
 */
public class AddressBean {

    /**
     * Has no initial value, so it stays null unless the parsed answer sets it.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Serializable {

        private int id;
        private String consignee;
        private String phone;
        private String address;
        private String zipCode;
        private String idCard;
        private boolean isVerify;
        private boolean isDefault;
        /**
         * Province, city and district are separate objects. Any of them can be null, so each must
         * be checked before getName() is called when an address line is built.
         */
        private ProvinceAreaEntity provinceArea;
        private CityAreaEntity cityArea;
        private AreaEntity area;

        public int getId() {
            return id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getZipCode() {
            return zipCode;
        }

        public String getIdCard() {
            return idCard;
        }

        /**
         * The getters keep their generated names: getIsVerify for isVerify, and isIsDefault for
         * isDefault.
         */
        public boolean getIsVerify() {
            return isVerify;
        }

        public boolean isIsDefault() {
            return isDefault;
        }

        /**
         * Changes the default flag on this copy only; nothing else is updated.
         */
        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public ProvinceAreaEntity getProvinceArea() {
            return provinceArea;
        }

        public CityAreaEntity getCityArea() {
            return cityArea;
        }

        public AreaEntity getArea() {
            return area;
        }

        public static class ProvinceAreaEntity implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class CityAreaEntity implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * The district level is the only one that carries an id beside its name.
         */
        public static class AreaEntity implements Serializable {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
