package com.lanranex.lansu.bean;

/**
 * Answer of profit/expand.jhtml: data.url is the promotion link shown as a QR code.
 */
public class ShareBean {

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
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
