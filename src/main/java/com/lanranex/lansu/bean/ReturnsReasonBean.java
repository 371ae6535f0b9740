/*
 * Gson-filled list of return reasons: a message type plus, under data, entries that each pair an
 * int id with a display name.
 */
package com.lanranex.lansu.bean;

import java.util.List;

/**
 * 退货原因 (getReturnsReason.jhtml).
 */
public class ReturnsReasonBean {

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

        /**
         * Keeps the order of the JSON array; null when the key is absent, so callers check before
         * iterating.
         */
        private List<ReturnsReasonsEntity> returnsReasons;

        public List<ReturnsReasonsEntity> getReturnsReasons() {
            return returnsReasons;
        }

        public static class ReturnsReasonsEntity {
            /**
             * A missing id reads as 0.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
