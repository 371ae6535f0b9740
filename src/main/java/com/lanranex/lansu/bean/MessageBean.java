/*
 * Maps the member's message list. message.type carries the status, and each DataEntity holds one
 * message's title, content and creation time.
 */
package com.lanranex.lansu.bean;

import java.util.List;

/**
 * 我的消息 (member/message/list.jhtml). create_date is epoch milliseconds.
 */
public class MessageBean {

    private MessageEntity message;
    private List<DataEntity> data;

    public MessageEntity getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class MessageEntity {
        private String type;

        public String getType() {
            return type;
        }
    }

    public static class DataEntity {
        private String title;
        private String content;
        /**
         * The field and its getter keep the snake_case name; turn the value into a date with new
         * Date(getCreate_date()).
         */
        private long create_date;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getCreate_date() {
            return create_date;
        }
    }
}
