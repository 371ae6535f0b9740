/*
 * Public-field holder for a data string and a MessageEntity of content and type.
 */
package com.lanranex.lansu.bean;

public class CheckLogin {

    public String data;

    public MessageEntity message;

    public static class MessageEntity {
        /**
         * Starts as an empty string rather than null.
         */
        public String content="";

        public String type;

    }

    @Override
    public String toString() {
        return "CheckLogin{" +
                "message=" + message +
                ", data='" + data + '\'' +
                '}';
    }
}
