/*
 * Gson-filled answer with a server message (content and type) and one plain string in data; it has
 * only getters, so the values come only from parsing.
 */
package com.lanranex.lansu.bean;

/**
 * Answer of order/create.jhtml: data is the new order's sn.
 */
public class MsgBean_ {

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
