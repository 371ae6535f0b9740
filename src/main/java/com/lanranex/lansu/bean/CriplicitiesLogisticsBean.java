package com.lanranex.lansu.bean;

/**
 * Envelope of delivery_query.jhtml. data.data is itself a JSON string (the courier answer), parsed
 * again as LogisticsMessageBean.
 */
public class CriplicitiesLogisticsBean {

    private MessageEntity message;
    private DataEntity data;

    public MessageEntity getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public static class MessageEntity {
        private String type;

        public String getType() {
            return type;
        }
    }

    public static class DataEntity {
        private String data;

        public String getData() {
            return data;
        }
    }
}
