/*
 * Gson-filled WeChat Pay answer: a message with content and type, plus data holding the fields a
 * client passes to the WeChat SDK's pay request (app id, partner id, prepay id, package, nonce,
 * timestamp and signature).
 */
package com.lanranex.lansu.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay request data of payment.jhtml / cashier/submit.jhtml (weiXinMobilePayPlugin).
 */
public class WXRechargeBean {

    private MessageEntity message;
    private DataEntity data;

    public MessageEntity getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public static class MessageEntity {
        private String content;
        private String type;

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }

    public static class DataEntity {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the JSON key package is mapped onto packageX here; without
         * this annotation Gson would look for a key named packageX and leave the field null.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Kept as the string the server sent; nothing here converts it to a number.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
