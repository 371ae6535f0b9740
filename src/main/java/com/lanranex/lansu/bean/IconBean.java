package com.lanranex.lansu.bean;

/**
 * Answer of file/upload.jhtml: data is the URL of the stored image.
 */
public class IconBean {

    private MessageEntity message;
    private String data;

    public MessageEntity getMessage() {
        return message;
    }

    public String getData() {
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
}
