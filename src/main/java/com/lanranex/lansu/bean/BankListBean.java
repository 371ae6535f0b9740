/*
 * Maps the bank list answer. message.type carries the status, and the banks sit two levels down at
 * data.data, each with an id and a depositBank name.
 */
package com.lanranex.lansu.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 可选银行列表 (bank_list.jhtml): the banks sit at data.data. The list is handed to AskFragment
 * through Bundle.putSerializable, so its items are Serializable.
 */
public class BankListBean {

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

        /**
         * Declared as ArrayList rather than List, so it is Serializable as a whole and can go
         * straight into Bundle.putSerializable.
         */
        private ArrayList<DataEntity> data;

        public ArrayList<DataEntity> getData() {
            return data;
        }

        /**
         * Only this item class implements Serializable; the envelope classes do not.
         */
        public static class DataEntity implements Serializable {
            private int id;
            private String depositBank;

            public int getId() {
                return id;
            }

            public String getDepositBank() {
                return depositBank;
            }
        }
    }
}
