/*
 * Holds one member record and a message in public fields with no accessors, so callers read and
 * write the fields directly. Fields typed Object accept any value and need a cast before typed
 * use. Primitive fields read as 0 when unset.
 */
package com.lanranex.lansu.bean;

public class PrentMemberBean {
    public DataEntity data;
    public MessageEntity message;

    public static class DataEntity {
        public MemberEntity member;
        /**
         * Object while visitCode beside it is a String, so calling toString on it throws
         * NullPointerException when it is null.
         */
        public Object name;
        public String visitCode;
        public static class MemberEntity {
            public Object address;
            public String distributorStatus;
            public Object gender;
            public Object nickName;
            public String headImg;
            public String visitCode;
            public AreaEntity area;
            public int id;
            public Object idcard;
            public String levelSystem;
            public String memberCardNo;
            public MemberRankEntity memberRank;
            public String mobile;
            public Object zipCode;
            public long createDate;
            public long modifyDate;
            public int point;
            public Object birth;
            public double balance;
            public double clearBalance;
            public int privilege;
            public Object phone;
            public long visitDate;
            public Object name;
            public String superiorCode;
            public Object tenant;
            public String wxHeadImg;
            public String username;
            public static class AreaEntity {
                public Object code;
                public String fullName;
                public String treePath;
                public long createDate;
                public long modifyDate;
                public Object location;
                public Object status;
                public String name;
                public Object order;
                public int id;
            }

            public static class MemberRankEntity {
                public Object isDefault;
                public long createDate;
                public long modifyDate;
                public Object name;
                public int id;
            }
        }
    }

    /**
     * Has the same two strings as OutGoodsBean.MessageEntity but is a separate type, so neither
     * can stand in for the other.
     */
    public static class MessageEntity {

        public String type;
        public String content;

    }
}
