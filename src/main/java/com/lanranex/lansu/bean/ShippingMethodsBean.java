/*
 * Gson-filled holder of shipping methods nested under data, each an int id with a display name;
 * all values come from parsing.
 */
package com.lanranex.lansu.bean;

import java.util.List;

/**
 * 配送方式 (getShippingMethods.jhtml); the first one is the default choice.
 */
public class ShippingMethodsBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * Keeps the JSON array's order; null when the key is absent.
         */
        private List<ShippingMethodsEntity> shippingMethods;

        public List<ShippingMethodsEntity> getShippingMethods() {
            return shippingMethods;
        }

        public static class ShippingMethodsEntity {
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
