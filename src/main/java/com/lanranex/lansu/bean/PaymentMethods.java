/*
 * Gson-filled holder of payment methods nested under data, each an int id with a display name;
 * with only getters, all values come from parsing the JSON.
 */
package com.lanranex.lansu.bean;

import java.util.List;

/**
 * 支付方式 (getPaymentMethods.jhtml); the first one is the default choice.
 */
public class PaymentMethods {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * Keeps the JSON array's order; null when the answer has no such key.
         */
        private List<PaymentMethodsEntity> paymentMethods;

        public List<PaymentMethodsEntity> getPaymentMethods() {
            return paymentMethods;
        }

        public static class PaymentMethodsEntity {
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
