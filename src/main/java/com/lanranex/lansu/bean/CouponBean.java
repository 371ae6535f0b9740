/*
 * Maps the coupons the member holds. Each DataEntity is one held coupon with its used flag, and
 * its couponModel gives the name, amount, minimumPrice, validity window, status and enabled flag.
 */
package com.lanranex.lansu.bean;

import java.util.List;

/**
 * 优惠券列表: each entry is a coupon the member holds, with the coupon model it was issued from.
 * Dates are epoch milliseconds.
 */
public class CouponBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * id is a String here, unlike the int ids of the other beans.
         */
        private String id;
        private boolean isUsed;
        /**
         * Starts as null and is not filled unless the answer has the object, so check it before
         * reading its fields.
         */
        private CouponModelEntity couponModel;

        public String getId() {
            return id;
        }

        public boolean isIsUsed() {
            return isUsed;
        }

        public CouponModelEntity getCouponModel() {
            return couponModel;
        }

        public static class CouponModelEntity {
            private String name;
            private double amount;
            private double minimumPrice;
            /**
             * startDate and endDate are epoch milliseconds, so they can be compared directly with
             * System.currentTimeMillis().
             */
            private long startDate;
            private long endDate;
            private String status;
            private boolean isEnabled;

            public String getName() {
                return name;
            }

            public double getAmount() {
                return amount;
            }

            public double getMinimumPrice() {
                return minimumPrice;
            }

            public long getStartDate() {
                return startDate;
            }

            public long getEndDate() {
                return endDate;
            }

            public String getStatus() {
                return status;
            }

            /**
             * isEnabled is separate from the held coupon's isUsed flag; the two are read
             * independently.
             */
            public boolean isIsEnabled() {
                return isEnabled;
            }
        }
    }
}
