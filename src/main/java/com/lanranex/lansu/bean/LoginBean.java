/*
 * Maps the login answer; only the message object is read, with its type and its content text.
 */
package com.lanranex.lansu.bean;

/**
 * Answer of auth-login.jhtml.
 */
public class LoginBean {

    /**
     * Stays null when the answer has no message object.
     */
    private MessageEntity message;

    public MessageEntity getMessage() {
        return message;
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
