/*
 * Gson-filled balance answer: a message with content and type, plus data holding two amounts.
 */
package com.lanranex.lansu.bean;

/**
 * 账户余额 (cash/gold.jhtml): balance, and clearBalance the part that can be withdrawn or spent.
 */
public class RemainderBean {

    private MessageEntity message;
    private DataEntity data;

    public MessageEntity getMessage() {
        return message;
    }

    public DataEntity getData() {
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

    public static class DataEntity {
        /**
         * Doubles, so decimal amounts carry binary rounding; a missing amount reads as 0.0 rather
         * than null.
         */
        private double balance;
        private double clearBalance;

        public double getBalance() {
            return balance;
        }

        public double getClearBalance() {
            return clearBalance;
        }
    }
}
