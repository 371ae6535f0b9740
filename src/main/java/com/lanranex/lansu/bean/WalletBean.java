/*
 * Gson-filled answer with only a message, whose content and type report how the wallet payment
 * went.
 */
package com.lanranex.lansu.bean;

/**
 * Answer of payment/wallet.jhtml (余额支付).
 */
public class WalletBean {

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
