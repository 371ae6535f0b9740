/*
 * Holds a response made of one message and a list of data records, where each record carries one
 * order and one member, and the member in turn carries an area, an id card record and a rank.
 * Every class here is a plain mutable holder: each setter stores the value it is given with no
 * check, conversion or copy, and each getter hands back that same value or reference. Nothing is
 * computed, so no call order is needed. Any field that is never set keeps the Java default of
 * null, 0, 0.0 or false. The nested classes are static, so each can be created and filled on its
 * own without an outer instance.
 */
package com.lanranex.lansu.bean;

import java.util.List;

public class OutGoodsBean {

    /**
     * Null until setMessage is called, so code that reads getMessage().getType() must first handle
     * a bean whose message was never set.
     */
    private MessageEntity message;
    /**
     * A null list makes getData().size() throw NullPointerException, while an empty list returns
     * 0, so callers must tell the two apart.
     */
    private List<DataEntity> data;

    public void setMessage(MessageEntity message) {
        this.message = message;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits through either reference
     * show up through the other.
     */
    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public MessageEntity getMessage() {
        return message;
    }

    /**
     * Returns the stored list directly, so adding to or clearing it from outside changes this
     * bean's contents.
     */
    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Pairs a type string with a content string. Neither is checked against any set of allowed
     * values, so any string, including an empty one or null, is accepted.
     */
    public static class MessageEntity {

        private String type;
        private String content;

        public void setType(String type) {
            this.type = type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * One entry of the data list. Its order and member stay null until their setters run. The
     * record's own id and sn are stored apart from the order's id and sn, and nothing here keeps
     * them equal.
     */
    public static class DataEntity {

        private OrderEntity order;
        private MemberEntity member;
        /**
         * Primitive int, so a record whose id was never set reads as 0 rather than null, and that
         * cannot be told apart from a real id of 0.
         */
        private int id;
        private String sn;
        private String status;
        private String image1;
        /**
         * Free text with no link to the type field of MessageEntity, despite the shared name.
         */
        private String type;
        /**
         * Plain long values with no unit or ordering checked between them, so a modifyDate smaller
         * than createDate is stored as given.
         */
        private long createDate;
        private long modifyDate;
        private String memo;

        public void setOrder(OrderEntity order) {
            this.order = order;
        }

        public void setMember(MemberEntity member) {
            this.member = member;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setImage1(String image1) {
            this.image1 = image1;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setModifyDate(long modifyDate) {
            this.modifyDate = modifyDate;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public OrderEntity getOrder() {
            return order;
        }

        public MemberEntity getMember() {
            return member;
        }

        public int getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public String getStatus() {
            return status;
        }

        public String getImage1() {
            return image1;
        }

        public String getType() {
            return type;
        }

        public long getCreateDate() {
            return createDate;
        }

        public long getModifyDate() {
            return modifyDate;
        }

        public String getMemo() {
            return memo;
        }

        /**
         * Money values are held as double, so 0.1 + 0.2 gives 0.30000000000000004 when such fields
         * are summed. Amount, price and quantity are stored independently and never derived from
         * one another: with price 2.5 and quantity 4, getAmount returns whatever was set, not 10.0
         * unless it was set so.
         */
        public static class OrderEntity {

            private double amount;
            private double price;
            private int quantity;
            /**
             * A boolean defaults to false, so an order whose expired flag was never set reads as
             * not expired.
             */
            private boolean expired;
            private int id;
            private String sn;
            private long createDate;
            private long modifyDate;
            private double totalPayTaxes;
            private double totalProfit;
            /**
             * The wildcard type lets a list of any element type be stored. Through this reference,
             * callers can read items only as Object and can add nothing except null.
             */
            private List<?> orderItems;

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setExpired(boolean expired) {
                this.expired = expired;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public void setModifyDate(long modifyDate) {
                this.modifyDate = modifyDate;
            }

            public void setTotalPayTaxes(double totalPayTaxes) {
                this.totalPayTaxes = totalPayTaxes;
            }

            public void setTotalProfit(double totalProfit) {
                this.totalProfit = totalProfit;
            }

            public void setOrderItems(List<?> orderItems) {
                this.orderItems = orderItems;
            }

            public double getAmount() {
                return amount;
            }

            public double getPrice() {
                return price;
            }

            public int getQuantity() {
                return quantity;
            }

            /**
             * Named isExpired rather than getExpired, following the JavaBeans form for a boolean
             * getter.
             */
            public boolean isExpired() {
                return expired;
            }

            public int getId() {
                return id;
            }

            public String getSn() {
                return sn;
            }

            public long getCreateDate() {
                return createDate;
            }

            public long getModifyDate() {
                return modifyDate;
            }

            public double getTotalPayTaxes() {
                return totalPayTaxes;
            }

            public double getTotalProfit() {
                return totalProfit;
            }

            public List<?> getOrderItems() {
                return orderItems;
            }
        }

        /**
         * Mixes text fields, numeric counters and three nested objects. Area, idcard and
         * memberRank stay null until they are set, so getArea().getName() on an unfilled member
         * throws NullPointerException.
         */
        public static class MemberEntity {

            private String address;
            private String distributorStatus;
            private String gender;
            private String headImg;
            private String visitCode;
            private AreaEntity area;
            private int id;
            private IdcardEntity idcard;
            private String levelSystem;
            private String memberCardNo;
            private MemberRankEntity memberRank;
            private String mobile;
            private String username;
            private long createDate;
            private long modifyDate;
            /**
             * Point and privilege are ints, and balance and clearBalance are doubles. None of them
             * is bounded, so negative values are stored unchanged, and an unset one reads as 0 or
             * 0.0.
             */
            private int point;
            private double balance;
            private double clearBalance;
            private int privilege;
            private long visitDate;
            private String name;
            private String superiorCode;

            public void setAddress(String address) {
                this.address = address;
            }

            public void setDistributorStatus(String distributorStatus) {
                this.distributorStatus = distributorStatus;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public void setVisitCode(String visitCode) {
                this.visitCode = visitCode;
            }

            public void setArea(AreaEntity area) {
                this.area = area;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIdcard(IdcardEntity idcard) {
                this.idcard = idcard;
            }

            public void setLevelSystem(String levelSystem) {
                this.levelSystem = levelSystem;
            }

            public void setMemberCardNo(String memberCardNo) {
                this.memberCardNo = memberCardNo;
            }

            public void setMemberRank(MemberRankEntity memberRank) {
                this.memberRank = memberRank;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public void setModifyDate(long modifyDate) {
                this.modifyDate = modifyDate;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public void setClearBalance(double clearBalance) {
                this.clearBalance = clearBalance;
            }

            public void setPrivilege(int privilege) {
                this.privilege = privilege;
            }

            public void setVisitDate(long visitDate) {
                this.visitDate = visitDate;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSuperiorCode(String superiorCode) {
                this.superiorCode = superiorCode;
            }

            public String getAddress() {
                return address;
            }

            public String getDistributorStatus() {
                return distributorStatus;
            }

            public String getGender() {
                return gender;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getVisitCode() {
                return visitCode;
            }

            public AreaEntity getArea() {
                return area;
            }

            public int getId() {
                return id;
            }

            public IdcardEntity getIdcard() {
                return idcard;
            }

            public String getLevelSystem() {
                return levelSystem;
            }

            public String getMemberCardNo() {
                return memberCardNo;
            }

            public MemberRankEntity getMemberRank() {
                return memberRank;
            }

            public String getMobile() {
                return mobile;
            }

            public String getUsername() {
                return username;
            }

            public long getCreateDate() {
                return createDate;
            }

            public long getModifyDate() {
                return modifyDate;
            }

            public int getPoint() {
                return point;
            }

            public double getBalance() {
                return balance;
            }

            public double getClearBalance() {
                return clearBalance;
            }

            public int getPrivilege() {
                return privilege;
            }

            public long getVisitDate() {
                return visitDate;
            }

            public String getName() {
                return name;
            }

            public String getSuperiorCode() {
                return superiorCode;
            }

            /**
             * Holds name, fullName and treePath as separate strings. Nothing here derives fullName
             * from name or parses treePath, so each is read back exactly as it was set.
             */
            public static class AreaEntity {

                private String fullName;
                private String treePath;
                private long createDate;
                private long modifyDate;
                private String name;
                private int id;

                public void setFullName(String fullName) {
                    this.fullName = fullName;
                }

                public void setTreePath(String treePath) {
                    this.treePath = treePath;
                }

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }

                public void setModifyDate(long modifyDate) {
                    this.modifyDate = modifyDate;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getFullName() {
                    return fullName;
                }

                public String getTreePath() {
                    return treePath;
                }

                public long getCreateDate() {
                    return createDate;
                }

                public long getModifyDate() {
                    return modifyDate;
                }

                public String getName() {
                    return name;
                }

                public int getId() {
                    return id;
                }
            }

            /**
             * Carries only an id and two timestamps, the same shape as MemberRankEntity below. The
             * two are still distinct types and cannot be assigned to each other.
             */
            public static class IdcardEntity {

                private long createDate;
                private long modifyDate;
                private int id;

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }

                public void setModifyDate(long modifyDate) {
                    this.modifyDate = modifyDate;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public long getCreateDate() {
                    return createDate;
                }

                public long getModifyDate() {
                    return modifyDate;
                }

                public int getId() {
                    return id;
                }
            }

            /**
             * An unset rank reads as null from getMemberRank. A rank that is set but never given
             * an id returns 0 from getId.
             */
            public static class MemberRankEntity {

                private long createDate;
                private long modifyDate;
                private int id;

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }

                public void setModifyDate(long modifyDate) {
                    this.modifyDate = modifyDate;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public long getCreateDate() {
                    return createDate;
                }

                public long getModifyDate() {
                    return modifyDate;
                }

                public int getId() {
                    return id;
                }
            }
        }
    }
}
