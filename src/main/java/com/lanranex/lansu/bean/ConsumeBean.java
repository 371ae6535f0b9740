/*
 * Maps one page of consumption records. message.type carries the status, and each ContentEntity
 * holds a creation time, a status text and an amount.
 */
package com.lanranex.lansu.bean;

import java.util.List;

/**
 * 消费记录 (deposit/consume.jhtml), one page. Same shape as DechargeBean: the records are at
 * getData().getData().getContent(), and any level can be null.
 */
public class ConsumeBean {

    private MessageEntity message;
    private DataEntitys data;

    public MessageEntity getMessage() {
        return message;
    }

    public DataEntitys getData() {
        return data;
    }

    public static class MessageEntity {
        private String type;

        public String getType() {
            return type;
        }
    }

    public static class DataEntitys {

        private DataEntity data;

        public DataEntity getData() {
            return data;
        }

        public static class DataEntity {

            /**
             * Holds only the records of this page, not the whole history.
             */
            private List<ContentEntity> content;

            public List<ContentEntity> getContent() {
                return content;
            }

            public static class ContentEntity {
                /**
                 * createDate is a long; status is free text, as sent by the server.
                 */
                private long createDate;
                private String status;
                /**
                 * amount is a double, so a sum over many records can pick up floating-point
                 * rounding; format it to two decimals before showing it.
                 */
                private double amount;

                public long getCreateDate() {
                    return createDate;
                }

                public String getStatus() {
                    return status;
                }

                public double getAmount() {
                    return amount;
                }
            }
        }
    }
}
