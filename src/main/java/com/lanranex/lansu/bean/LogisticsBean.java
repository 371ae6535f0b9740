/*
 * Carries a logistics reply as two parts: a message with content and type strings, and a data
 * record with an id, tracking number, sn, delivery corp name, code and url, and a creation time.
 * Each value enters through its setter and comes back unchanged from its getter. Nothing is
 * checked, converted or derived, and fields never set stay null, or 0 for id and createDate.
 */
package com.lanranex.lansu.bean;

public class LogisticsBean {

    /**
     * Both parts stay null until their setters run, so getMessage() and getData() must be
     * null-checked before chaining into them.
     */
    private MessageEntity message;
    private DataEntity data;

    public void setMessage(MessageEntity message) {
        this.message = message;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public MessageEntity getMessage() {
        return message;
    }

    public DataEntity getData() {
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

    public static class DataEntity {

        private int id;
        private String trackingNo;
        private String sn;
        /**
         * Declared as Object rather than String, so a caller must test its runtime type before
         * treating it as text; it is null until set.
         */
        private Object deliveryCorpUrl;
        private String deliveryCorp;
        private String deliveryCorpCode;
        /**
         * Held as a plain long exactly as given; no unit or conversion is applied here.
         */
        private long createDate;

        public void setId(int id) {
            this.id = id;
        }

        public void setTrackingNo(String trackingNo) {
            this.trackingNo = trackingNo;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setDeliveryCorpUrl(Object deliveryCorpUrl) {
            this.deliveryCorpUrl = deliveryCorpUrl;
        }

        public void setDeliveryCorp(String deliveryCorp) {
            this.deliveryCorp = deliveryCorp;
        }

        public void setDeliveryCorpCode(String deliveryCorpCode) {
            this.deliveryCorpCode = deliveryCorpCode;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public int getId() {
            return id;
        }

        public String getTrackingNo() {
            return trackingNo;
        }

        public String getSn() {
            return sn;
        }

        public Object getDeliveryCorpUrl() {
            return deliveryCorpUrl;
        }

        public String getDeliveryCorp() {
            return deliveryCorp;
        }

        public String getDeliveryCorpCode() {
            return deliveryCorpCode;
        }

        public long getCreateDate() {
            return createDate;
        }
    }
}
