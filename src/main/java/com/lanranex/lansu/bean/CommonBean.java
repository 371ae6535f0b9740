/*
 * Holds a data string and a nested MessageEntity of content and type in private fields with
 * setters and getters; every field is null until set.
 */
package com.lanranex.lansu.bean;

public class CommonBean {

    private String data;
    private MessageEntity message;

    public void setData(String data) {
        this.data = data;
    }

    public void setMessage(MessageEntity message) {
        this.message = message;
    }

    public MessageEntity getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }



    public static class MessageEntity {

        private String content;
        private String type;

        public void setContent(String content) {
            this.content = content;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * The message prints through MessageEntity's default Object.toString, because that class
     * defines none.
     */
    @Override
    public String toString() {
        return "CheckLogin{" +
                "message=" + message +
                ", data='" + data + '\'' +
                '}';
    }
}
