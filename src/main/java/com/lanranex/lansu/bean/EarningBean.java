/*
 * Holds a tree of mutable values: a message with type and content strings, and a data block with
 * three totals and parallel One, Two and Three groups of profit, order, refund-profit and
 * member-list records. Every class here only stores values. Each setter overwrites one field, and
 * each getter returns that field unchanged, with no checks, copies or derived results. No call
 * order is required. A fresh instance holds null in object fields, 0 in int and long fields and
 * 0.0 in double fields until a setter runs. All nested classes are public and static, so each can
 * be built on its own, for example with new EarningBean.DataEntity().
 */
package com.lanranex.lansu.bean;

import java.util.List;

/**
 * Root of the tree. It declares no constructor, so Java's default no-argument constructor leaves
 * both message and data null. A reader calling getData().getSumMoney() on a bean whose data was
 * never set gets a NullPointerException. Like every class here, it declares no equals or hashCode,
 * so two beans with equal contents still compare unequal unless they are the same object.
 */
public class EarningBean {

    /**
     * Independent of data: setting one never touches the other, so a bean can carry a message
     * while data is null, or the reverse.
     */
    private MessageEntity message;
    /**
     * Holds every figure and record in the tree. It is shared by reference with whoever passed it
     * to setData, so later changes made through that reference are visible through getData.
     */
    private DataEntity data;

    /**
     * Stores the reference as given, with no copy. Passing null clears the message.
     */
    public void setMessage(MessageEntity message) {
        this.message = message;
    }

    /**
     * Replaces the whole data block in one step; the previous DataEntity is simply dropped from
     * this bean.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Returns the stored object itself, so calling setType or setContent on the result changes
     * this bean's message as well.
     */
    public MessageEntity getMessage() {
        return message;
    }

    /**
     * Returns null until setData has run, because the field has no initializer.
     */
    public DataEntity getData() {
        return data;
    }

    /**
     * Two free-form strings with no validation. Either may be null or empty, and nothing here
     * links the value of type to the value of content.
     */
    public static class MessageEntity {

        /**
         * No set of allowed values is enforced; any string, including null, is kept as given.
         */
        private String type;
        private String content;

        /**
         * Overwrites the previous type without comparing to it, so setting the same value twice
         * has no extra effect.
         */
        public void setType(String type) {
            this.type = type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getType() {
            return type;
        }

        /**
         * Returns exactly what setContent last stored, or null if it was never called.
         */
        public String getContent() {
            return content;
        }
    }

    /**
     * Holds three totals and, for each of the prefixes One, Two and Three, a profit record, an
     * order record, a refund-profit record and a member list. The groups share field shapes but
     * are separate classes. A OneOrderEntity can't be assigned where a TwoOrderEntity is expected,
     * even though their own fields match name for name.
     */
    public static class DataEntity {

        /**
         * A double, so it holds fractions but stores them in binary floating point. For example,
         * 0.1 + 0.2 evaluates to 0.30000000000000004. Nothing here computes this total; it holds
         * whatever setSumMoney last received.
         */
        private double sumMoney;
        /**
         * An int, unlike sumMoney, so only whole numbers from -2147483648 to 2147483647 fit. A
         * value of 0 looks the same as a field that was never set.
         */
        private int sumNone;
        /**
         * Also an int. No relation between sumMoney, sumNone and sumRefund is computed or checked
         * here; each is whatever its own setter last stored.
         */
        private int sumRefund;
        /**
         * The three profit fields use three distinct classes that have the same five fields: id,
         * createDate, modifyDate, memo and attributeValue0.
         */
        private OneProfitEntity oneProfit;
        private TwoProfitEntity twoProfit;
        private ThreeProfitEntity threeProfit;
        /**
         * A single record, not a list. Only the three member lists below are collections.
         */
        private OneOrderEntity oneOrder;
        /**
         * Refund-profit records carry only memo and attributeValue0, without the id and the two
         * dates that the profit records have.
         */
        private OneRefundProfitEntity oneRefundProfit;
        private TwoOrderEntity twoOrder;
        private TwoRefundProfitEntity twoRefundProfit;
        private ThreeOrderEntity threeOrder;
        private ThreeRefundProfitEntity threeRefundProfit;
        /**
         * Null when never set and possibly empty when set, so callers iterating it must check for
         * null first. Elements are OneMemListEntity, which has its own nested AreaEntity and
         * MemberRankEntity classes.
         */
        private List<OneMemListEntity> oneMemList;
        /**
         * Holds TwoMemListEntity elements. It is not interchangeable with oneMemList: a
         * List<OneMemListEntity> can't be passed to setTwoMemList.
         */
        private List<TwoMemListEntity> twoMemList;
        /**
         * Holds ThreeMemListEntity elements. Its field types match TwoMemListEntity, but under
         * generics the two list types are still distinct.
         */
        private List<ThreeMemListEntity> threeMemList;

        /**
         * Accepts any double, including negative values, NaN and infinity; nothing is rejected or
         * rounded.
         */
        public void setSumMoney(double sumMoney) {
            this.sumMoney = sumMoney;
        }

        /**
         * Stores any int, including negatives; no check ties the count to the size of any member
         * list.
         */
        public void setSumNone(int sumNone) {
            this.sumNone = sumNone;
        }

        /**
         * Overwrites sumRefund without reading sumMoney or sumNone, so the three totals can be set
         * in any order.
         */
        public void setSumRefund(int sumRefund) {
            this.sumRefund = sumRefund;
        }

        /**
         * Keeps the given reference. Passing null removes the One profit record while leaving the
         * Two and Three ones unchanged.
         */
        public void setOneProfit(OneProfitEntity oneProfit) {
            this.oneProfit = oneProfit;
        }

        public void setTwoProfit(TwoProfitEntity twoProfit) {
            this.twoProfit = twoProfit;
        }

        public void setThreeProfit(ThreeProfitEntity threeProfit) {
            this.threeProfit = threeProfit;
        }

        /**
         * Replaces only the One order record; the other groups are unaffected.
         */
        public void setOneOrder(OneOrderEntity oneOrder) {
            this.oneOrder = oneOrder;
        }

        /**
         * Stores the record as given. It is not derived from, or checked against, oneOrder or
         * oneProfit.
         */
        public void setOneRefundProfit(OneRefundProfitEntity oneRefundProfit) {
            this.oneRefundProfit = oneRefundProfit;
        }

        public void setTwoOrder(TwoOrderEntity twoOrder) {
            this.twoOrder = twoOrder;
        }

        public void setTwoRefundProfit(TwoRefundProfitEntity twoRefundProfit) {
            this.twoRefundProfit = twoRefundProfit;
        }

        public void setThreeOrder(ThreeOrderEntity threeOrder) {
            this.threeOrder = threeOrder;
        }

        public void setThreeRefundProfit(ThreeRefundProfitEntity threeRefundProfit) {
            this.threeRefundProfit = threeRefundProfit;
        }

        /**
         * Keeps the caller's list object itself rather than a copy, so adding to or clearing that
         * list afterwards changes what getOneMemList returns.
         */
        public void setOneMemList(List<OneMemListEntity> oneMemList) {
            this.oneMemList = oneMemList;
        }

        /**
         * Same sharing as setOneMemList: the passed list and this field are one object.
         */
        public void setTwoMemList(List<TwoMemListEntity> twoMemList) {
            this.twoMemList = twoMemList;
        }

        /**
         * Stores the list reference; null is accepted and later reads return null.
         */
        public void setThreeMemList(List<ThreeMemListEntity> threeMemList) {
            this.threeMemList = threeMemList;
        }

        /**
         * Returns 0.0 if setSumMoney was never called, which is indistinguishable from an explicit
         * zero.
         */
        public double getSumMoney() {
            return sumMoney;
        }

        /**
         * Returns the stored int; 0 when unset.
         */
        public int getSumNone() {
            return sumNone;
        }

        public int getSumRefund() {
            return sumRefund;
        }

        /**
         * Returns null when setOneProfit was never called, so chained reads such as
         * getOneProfit().getMemo() need a null check.
         */
        public OneProfitEntity getOneProfit() {
            return oneProfit;
        }

        public TwoProfitEntity getTwoProfit() {
            return twoProfit;
        }

        public ThreeProfitEntity getThreeProfit() {
            return threeProfit;
        }

        /**
         * Returns the stored order record or null. The record's nested buyMember may itself be
         * null even when this returns an object.
         */
        public OneOrderEntity getOneOrder() {
            return oneOrder;
        }

        public OneRefundProfitEntity getOneRefundProfit() {
            return oneRefundProfit;
        }

        public TwoOrderEntity getTwoOrder() {
            return twoOrder;
        }

        public TwoRefundProfitEntity getTwoRefundProfit() {
            return twoRefundProfit;
        }

        public ThreeOrderEntity getThreeOrder() {
            return threeOrder;
        }

        public ThreeRefundProfitEntity getThreeRefundProfit() {
            return threeRefundProfit;
        }

        /**
         * Returns the stored list itself. A caller that sorts it or removes elements from it
         * changes the bean's contents for every other reader.
         */
        public List<OneMemListEntity> getOneMemList() {
            return oneMemList;
        }

        /**
         * Returns the shared list or null; it is never replaced by an empty list.
         */
        public List<TwoMemListEntity> getTwoMemList() {
            return twoMemList;
        }

        /**
         * Same behavior as the other list getters: no copy and no null substitution.
         */
        public List<ThreeMemListEntity> getThreeMemList() {
            return threeMemList;
        }

        /**
         * Five stored values and no behavior. id is an int and the two dates are longs; no unit or
         * epoch for the dates is fixed here, and they are only carried, never compared or
         * converted.
         */
        public static class OneProfitEntity {

            /**
             * Defaults to 0 when unset, so 0 can't serve as a marker for a missing record unless
             * the producer never uses it as a real id.
             */
            private int id;
            /**
             * A long, so values beyond the int range fit. Nothing here requires modifyDate to be
             * at least createDate.
             */
            private long createDate;
            private long modifyDate;
            /**
             * Any string, including null or empty, is stored without parsing.
             */
            private String memo;
            private String attributeValue0;

            /**
             * Accepts any int without a uniqueness or sign check.
             */
            public void setId(int id) {
                this.id = id;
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

            public void setAttributeValue0(String attributeValue0) {
                this.attributeValue0 = attributeValue0;
            }

            /**
             * Returns 0 until setId runs.
             */
            public int getId() {
                return id;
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

            public String getAttributeValue0() {
                return attributeValue0;
            }
        }

        /**
         * Holds amounts (credit, debit, clearBalance), a type string, an int level, a memo,
         * attributeValue0 and the nested buyMember record. Its field list matches TwoOrderEntity
         * and ThreeOrderEntity. Its nested BuyMemberEntity, though, differs from theirs in the
         * types of headImg and wxHeadImg, and its area's order field is an Object rather than an
         * int.
         */
        public static class OneOrderEntity {

            private int id;
            private long createDate;
            private long modifyDate;
            /**
             * A plain string with no fixed set of values; any text, including null, is kept.
             */
            private String type;
            /**
             * credit, debit and clearBalance are independent doubles, and no balance is derived
             * from the other two. A record with credit 10.0 and debit 4.0 keeps whatever
             * clearBalance it was given, not 6.0.
             */
            private double credit;
            private double debit;
            private double clearBalance;
            private String memo;
            /**
             * Nothing ties this int to which of the One, Two or Three order fields holds the
             * record, so a OneOrderEntity may carry level 2 or 0 alike.
             */
            private int level;
            /**
             * Typed as OneOrderEntity.BuyMemberEntity. That class is distinct from the same-named
             * classes inside TwoOrderEntity and ThreeOrderEntity, so an instance of one can't be
             * passed to the others' setters.
             */
            private BuyMemberEntity buyMember;
            private String attributeValue0;

            /**
             * Accepts any int; two order records may carry the same id without any check.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public void setModifyDate(long modifyDate) {
                this.modifyDate = modifyDate;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Stores the value as given; negative amounts are kept, not clamped to zero.
             */
            public void setCredit(double credit) {
                this.credit = credit;
            }

            /**
             * Independent of setCredit; calling one never adjusts the other or clearBalance.
             */
            public void setDebit(double debit) {
                this.debit = debit;
            }

            /**
             * Overwrites clearBalance directly; it is never recalculated when credit or debit
             * change later.
             */
            public void setClearBalance(double clearBalance) {
                this.clearBalance = clearBalance;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            /**
             * No range check: negative and very large ints are stored unchanged.
             */
            public void setLevel(int level) {
                this.level = level;
            }

            /**
             * Replaces the member record reference without copying it. The same BuyMemberEntity
             * object can therefore be attached to several order records and edited through any of
             * them.
             */
            public void setBuyMember(BuyMemberEntity buyMember) {
                this.buyMember = buyMember;
            }

            public void setAttributeValue0(String attributeValue0) {
                this.attributeValue0 = attributeValue0;
            }

            public int getId() {
                return id;
            }

            public long getCreateDate() {
                return createDate;
            }

            public long getModifyDate() {
                return modifyDate;
            }

            /**
             * Returns the stored string or null; callers comparing it should use equals rather
             * than ==, since only reference identity is checked by ==.
             */
            public String getType() {
                return type;
            }

            public double getCredit() {
                return credit;
            }

            public double getDebit() {
                return debit;
            }

            /**
             * Returns the last value set, with no recalculation from credit or debit.
             */
            public double getClearBalance() {
                return clearBalance;
            }

            public String getMemo() {
                return memo;
            }

            /**
             * Returns 0 when setLevel was never called.
             */
            public int getLevel() {
                return level;
            }

            /**
             * Returns null when setBuyMember was never called, so chained calls such as
             * getBuyMember().getUsername() throw NullPointerException on such a record.
             */
            public BuyMemberEntity getBuyMember() {
                return buyMember;
            }

            public String getAttributeValue0() {
                return attributeValue0;
            }

            /**
             * Record with 28 fields. Several are typed Object, so their runtime type is whatever
             * the producer stored; reading one as a specific type needs an instanceof check,
             * because a wrong cast throws ClassCastException. In this variant headImg is Object
             * and wxHeadImg is String.
             */
            public static class BuyMemberEntity {

                /**
                 * An int, like the id of the enclosing order record, but nothing links the two
                 * ids.
                 */
                private int id;
                private long createDate;
                private long modifyDate;
                /**
                 * A plain string with no format or uniqueness check.
                 */
                private String username;
                /**
                 * point and privilege are ints with no range check; negatives are stored as given.
                 */
                private int point;
                private int privilege;
                /**
                 * balance and clearBalance are separate doubles. Neither is computed from the
                 * other or from the enclosing record's credit and debit.
                 */
                private double balance;
                private double clearBalance;
                /**
                 * Object rather than String. Its toString() text depends on the stored value's
                 * class, and the field is null when unset, so calling toString() on it directly
                 * would then throw NullPointerException.
                 */
                private Object name;
                private Object nickName;
                /**
                 * Object here, while wxHeadImg below is a String. In the member classes under
                 * TwoOrderEntity and ThreeOrderEntity these two types are swapped.
                 */
                private Object headImg;
                private String wxHeadImg;
                /**
                 * gender, birth, address and zipCode are all Object, so no type is guaranteed for
                 * any of them; each needs a runtime type check before use as anything narrower.
                 */
                private Object gender;
                private Object birth;
                private Object address;
                private Object zipCode;
                private Object phone;
                /**
                 * A String, while phone above is an Object. The two are stored independently, and
                 * nothing chooses between them.
                 */
                private String mobile;
                /**
                 * superiorCode, levelSystem, visitCode and distributorStatus are plain strings,
                 * stored without parsing or format checks.
                 */
                private String superiorCode;
                private String levelSystem;
                private String visitCode;
                private String distributorStatus;
                /**
                 * A long like createDate and modifyDate, but with no ordering relation to them
                 * enforced here.
                 */
                private long visitDate;
                /**
                 * Refers to OneOrderEntity.BuyMemberEntity.AreaEntity, whose order field is an
                 * Object. The AreaEntity classes under TwoOrderEntity and ThreeOrderEntity type
                 * order as int.
                 */
                private AreaEntity area;
                /**
                 * May be null. MemberRankEntity carries only id, two longs and two Object fields.
                 */
                private MemberRankEntity memberRank;
                /**
                 * idcard and tenant are Object and held exactly as received.
                 */
                private Object idcard;
                private Object tenant;
                /**
                 * A String with no length or character check.
                 */
                private String memberCardNo;

                /**
                 * Accepts any int, including 0 and negatives.
                 */
                public void setId(int id) {
                    this.id = id;
                }

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }

                public void setModifyDate(long modifyDate) {
                    this.modifyDate = modifyDate;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setPoint(int point) {
                    this.point = point;
                }

                public void setPrivilege(int privilege) {
                    this.privilege = privilege;
                }

                public void setBalance(double balance) {
                    this.balance = balance;
                }

                public void setClearBalance(double clearBalance) {
                    this.clearBalance = clearBalance;
                }

                /**
                 * Takes Object, so a String, a number or any other value compiles here; readers
                 * must not assume a String.
                 */
                public void setName(Object name) {
                    this.name = name;
                }

                public void setNickName(Object nickName) {
                    this.nickName = nickName;
                }

                public void setHeadImg(Object headImg) {
                    this.headImg = headImg;
                }

                /**
                 * Takes a String in this class, unlike the Object-typed setWxHeadImg of the member
                 * classes under TwoOrderEntity and ThreeOrderEntity.
                 */
                public void setWxHeadImg(String wxHeadImg) {
                    this.wxHeadImg = wxHeadImg;
                }

                public void setGender(Object gender) {
                    this.gender = gender;
                }

                public void setBirth(Object birth) {
                    this.birth = birth;
                }

                public void setAddress(Object address) {
                    this.address = address;
                }

                public void setZipCode(Object zipCode) {
                    this.zipCode = zipCode;
                }

                public void setPhone(Object phone) {
                    this.phone = phone;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setSuperiorCode(String superiorCode) {
                    this.superiorCode = superiorCode;
                }

                public void setLevelSystem(String levelSystem) {
                    this.levelSystem = levelSystem;
                }

                public void setVisitCode(String visitCode) {
                    this.visitCode = visitCode;
                }

                public void setDistributorStatus(String distributorStatus) {
                    this.distributorStatus = distributorStatus;
                }

                public void setVisitDate(long visitDate) {
                    this.visitDate = visitDate;
                }

                /**
                 * Stores the area reference; setting null detaches the area without affecting
                 * memberRank.
                 */
                public void setArea(AreaEntity area) {
                    this.area = area;
                }

                public void setMemberRank(MemberRankEntity memberRank) {
                    this.memberRank = memberRank;
                }

                public void setIdcard(Object idcard) {
                    this.idcard = idcard;
                }

                public void setTenant(Object tenant) {
                    this.tenant = tenant;
                }

                public void setMemberCardNo(String memberCardNo) {
                    this.memberCardNo = memberCardNo;
                }

                public int getId() {
                    return id;
                }

                public long getCreateDate() {
                    return createDate;
                }

                public long getModifyDate() {
                    return modifyDate;
                }

                public String getUsername() {
                    return username;
                }

                public int getPoint() {
                    return point;
                }

                public int getPrivilege() {
                    return privilege;
                }

                public double getBalance() {
                    return balance;
                }

                /**
                 * Returns the stored clearBalance, which can differ from getBalance because both
                 * are set independently.
                 */
                public double getClearBalance() {
                    return clearBalance;
                }

                /**
                 * Returns the raw Object. A caller expecting text should check instanceof String
                 * before casting.
                 */
                public Object getName() {
                    return name;
                }

                public Object getNickName() {
                    return nickName;
                }

                /**
                 * Returns an Object, so using it as text requires a type check; getWxHeadImg in
                 * this class returns a String directly.
                 */
                public Object getHeadImg() {
                    return headImg;
                }

                public String getWxHeadImg() {
                    return wxHeadImg;
                }

                public Object getGender() {
                    return gender;
                }

                public Object getBirth() {
                    return birth;
                }

                public Object getAddress() {
                    return address;
                }

                public Object getZipCode() {
                    return zipCode;
                }

                public Object getPhone() {
                    return phone;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getSuperiorCode() {
                    return superiorCode;
                }

                public String getLevelSystem() {
                    return levelSystem;
                }

                public String getVisitCode() {
                    return visitCode;
                }

                public String getDistributorStatus() {
                    return distributorStatus;
                }

                public long getVisitDate() {
                    return visitDate;
                }

                /**
                 * Returns null if setArea was never called, so getArea().getName() needs a guard.
                 */
                public AreaEntity getArea() {
                    return area;
                }

                public MemberRankEntity getMemberRank() {
                    return memberRank;
                }

                public Object getIdcard() {
                    return idcard;
                }

                public Object getTenant() {
                    return tenant;
                }

                public String getMemberCardNo() {
                    return memberCardNo;
                }

                /**
                 * Only id and the two long dates have fixed types; name and isDefault are Object.
                 * isDefault is therefore not guaranteed to be a Boolean and needs an instanceof
                 * check before being used as one.
                 */
                public static class MemberRankEntity {

                    private int id;
                    private long createDate;
                    private long modifyDate;
                    private Object name;
                    /**
                     * Object, not boolean. An unset value is null, which differs from false, and
                     * unboxing it after a cast to Boolean throws NullPointerException when it is
                     * null.
                     */
                    private Object isDefault;

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setCreateDate(long createDate) {
                        this.createDate = createDate;
                    }

                    public void setModifyDate(long modifyDate) {
                        this.modifyDate = modifyDate;
                    }

                    public void setName(Object name) {
                        this.name = name;
                    }

                    /**
                     * Accepts any Object; a String such as "true" is stored as a String, not
                     * converted to a Boolean.
                     */
                    public void setIsDefault(Object isDefault) {
                        this.isDefault = isDefault;
                    }

                    public int getId() {
                        return id;
                    }

                    public long getCreateDate() {
                        return createDate;
                    }

                    public long getModifyDate() {
                        return modifyDate;
                    }

                    public Object getName() {
                        return name;
                    }

                    /**
                     * Returns the stored Object unchanged, possibly null.
                     */
                    public Object getIsDefault() {
                        return isDefault;
                    }
                }

                /**
                 * Ten stored values. name, fullName and treePath are Strings, while order, code,
                 * status and location are Objects. No link between name, fullName and treePath is
                 * checked.
                 */
                public static class AreaEntity {

                    private int id;
                    private long createDate;
                    private long modifyDate;
                    /**
                     * Object here, whereas the AreaEntity classes under TwoOrderEntity and
                     * ThreeOrderEntity declare order as int. Code moving values between them must
                     * convert explicitly.
                     */
                    private Object order;
                    private String name;
                    private Object code;
                    private String fullName;
                    /**
                     * Kept as one opaque string; nothing here splits or validates it.
                     */
                    private String treePath;
                    private Object status;
                    /**
                     * An Object whose runtime type is not fixed by this class.
                     */
                    private Object location;

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setCreateDate(long createDate) {
                        this.createDate = createDate;
                    }

                    public void setModifyDate(long modifyDate) {
                        this.modifyDate = modifyDate;
                    }

                    /**
                     * Takes Object, so it also accepts null, which the int-typed setOrder of the
                     * other order variants can't represent.
                     */
                    public void setOrder(Object order) {
                        this.order = order;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setCode(Object code) {
                        this.code = code;
                    }

                    public void setFullName(String fullName) {
                        this.fullName = fullName;
                    }

                    public void setTreePath(String treePath) {
                        this.treePath = treePath;
                    }

                    public void setStatus(Object status) {
                        this.status = status;
                    }

                    public void setLocation(Object location) {
                        this.location = location;
                    }

                    public int getId() {
                        return id;
                    }

                    public long getCreateDate() {
                        return createDate;
                    }

                    public long getModifyDate() {
                        return modifyDate;
                    }

                    /**
                     * Returns null when unset, unlike the int getOrder elsewhere, which returns 0.
                     */
                    public Object getOrder() {
                        return order;
                    }

                    public String getName() {
                        return name;
                    }

                    public Object getCode() {
                        return code;
                    }

                    public String getFullName() {
                        return fullName;
                    }

                    public String getTreePath() {
                        return treePath;
                    }

                    public Object getStatus() {
                        return status;
                    }

                    public Object getLocation() {
                        return location;
                    }
                }
            }
        }

        /**
         * Only two strings, with no id or dates. The class declares no equals, so two instances
         * with the same memo and attributeValue0 are still unequal unless they are one object.
         */
        public static class OneRefundProfitEntity {

            /**
             * Any string, including null, is stored as given.
             */
            private String memo;
            private String attributeValue0;

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public void setAttributeValue0(String attributeValue0) {
                this.attributeValue0 = attributeValue0;
            }

            public String getMemo() {
                return memo;
            }

            public String getAttributeValue0() {
                return attributeValue0;
            }
        }

        /**
         * Same fields as OneOrderEntity, but a separate class. Its nested BuyMemberEntity types
         * headImg as String and wxHeadImg as Object, the reverse of OneOrderEntity's.
         */
        public static class TwoOrderEntity {

            private int id;
            private long createDate;
            private long modifyDate;
            private String type;
            /**
             * Like OneOrderEntity.credit, an independent double with no link to debit or
             * clearBalance.
             */
            private double credit;
            private double debit;
            private double clearBalance;
            private String memo;
            /**
             * An int with no range check; it is not checked against the twoOrder slot that holds
             * this record.
             */
            private int level;
            /**
             * Holds TwoOrderEntity.BuyMemberEntity only. A OneOrderEntity.BuyMemberEntity would
             * have to be copied field by field to fit here, converting headImg and wxHeadImg
             * between String and Object.
             */
            private BuyMemberEntity buyMember;
            private String attributeValue0;

            public void setId(int id) {
                this.id = id;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public void setModifyDate(long modifyDate) {
                this.modifyDate = modifyDate;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setCredit(double credit) {
                this.credit = credit;
            }

            public void setDebit(double debit) {
                this.debit = debit;
            }

            public void setClearBalance(double clearBalance) {
                this.clearBalance = clearBalance;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            /**
             * Stores the reference without a copy; null is allowed.
             */
            public void setBuyMember(BuyMemberEntity buyMember) {
                this.buyMember = buyMember;
            }

            public void setAttributeValue0(String attributeValue0) {
                this.attributeValue0 = attributeValue0;
            }

            public int getId() {
                return id;
            }

            public long getCreateDate() {
                return createDate;
            }

            public long getModifyDate() {
                return modifyDate;
            }

            public String getType() {
                return type;
            }

            public double getCredit() {
                return credit;
            }

            public double getDebit() {
                return debit;
            }

            public double getClearBalance() {
                return clearBalance;
            }

            public String getMemo() {
                return memo;
            }

            public int getLevel() {
                return level;
            }

            /**
             * Returns null until setBuyMember runs.
             */
            public BuyMemberEntity getBuyMember() {
                return buyMember;
            }

            public String getAttributeValue0() {
                return attributeValue0;
            }

            /**
             * Same 28 field names as the member class under OneOrderEntity, except that headImg is
             * a String and wxHeadImg an Object. ThreeOrderEntity.BuyMemberEntity matches this one
             * type for type.
             */
            public static class BuyMemberEntity {

                private int id;
                private long createDate;
                private long modifyDate;
                private String username;
                private int point;
                private int privilege;
                private double balance;
                private double clearBalance;
                private Object name;
                private Object nickName;
                /**
                 * String here, so getHeadImg can be used as text directly, unlike the Object-typed
                 * getHeadImg of OneOrderEntity.BuyMemberEntity.
                 */
                private String headImg;
                /**
                 * Object here, so reading it as text needs an instanceof String check first.
                 */
                private Object wxHeadImg;
                private Object gender;
                private Object birth;
                private Object address;
                private Object zipCode;
                private Object phone;
                /**
                 * A String kept separately from the Object-typed phone field.
                 */
                private String mobile;
                private String superiorCode;
                private String levelSystem;
                private String visitCode;
                private String distributorStatus;
                private long visitDate;
                /**
                 * Points to this class's own AreaEntity, whose order is an int that reads as 0
                 * when unset.
                 */
                private AreaEntity area;
                /**
                 * Typed as this class's own MemberRankEntity; instances from other member classes
                 * don't fit.
                 */
                private MemberRankEntity memberRank;
                private Object idcard;
                private Object tenant;
                private String memberCardNo;

                public void setId(int id) {
                    this.id = id;
                }

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }

                public void setModifyDate(long modifyDate) {
                    this.modifyDate = modifyDate;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setPoint(int point) {
                    this.point = point;
                }

                public void setPrivilege(int privilege) {
                    this.privilege = privilege;
                }

                public void setBalance(double balance) {
                    this.balance = balance;
                }

                public void setClearBalance(double clearBalance) {
                    this.clearBalance = clearBalance;
                }

                public void setName(Object name) {
                    this.name = name;
                }

                public void setNickName(Object nickName) {
                    this.nickName = nickName;
                }

                /**
                 * Accepts only a String, so an Object value from another member variant needs a
                 * cast or conversion first.
                 */
                public void setHeadImg(String headImg) {
                    this.headImg = headImg;
                }

                /**
                 * Accepts any Object, including null.
                 */
                public void setWxHeadImg(Object wxHeadImg) {
                    this.wxHeadImg = wxHeadImg;
                }

                public void setGender(Object gender) {
                    this.gender = gender;
                }

                public void setBirth(Object birth) {
                    this.birth = birth;
                }

                public void setAddress(Object address) {
                    this.address = address;
                }

                public void setZipCode(Object zipCode) {
                    this.zipCode = zipCode;
                }

                public void setPhone(Object phone) {
                    this.phone = phone;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setSuperiorCode(String superiorCode) {
                    this.superiorCode = superiorCode;
                }

                public void setLevelSystem(String levelSystem) {
                    this.levelSystem = levelSystem;
                }

                public void setVisitCode(String visitCode) {
                    this.visitCode = visitCode;
                }

                public void setDistributorStatus(String distributorStatus) {
                    this.distributorStatus = distributorStatus;
                }

                public void setVisitDate(long visitDate) {
                    this.visitDate = visitDate;
                }

                public void setArea(AreaEntity area) {
                    this.area = area;
                }

                public void setMemberRank(MemberRankEntity memberRank) {
                    this.memberRank = memberRank;
                }

                public void setIdcard(Object idcard) {
                    this.idcard = idcard;
                }

                public void setTenant(Object tenant) {
                    this.tenant = tenant;
                }

                public void setMemberCardNo(String memberCardNo) {
                    this.memberCardNo = memberCardNo;
                }

                public int getId() {
                    return id;
                }

                public long getCreateDate() {
                    return createDate;
                }

                public long getModifyDate() {
                    return modifyDate;
                }

                public String getUsername() {
                    return username;
                }

                public int getPoint() {
                    return point;
                }

                public int getPrivilege() {
                    return privilege;
                }

                public double getBalance() {
                    return balance;
                }

                public double getClearBalance() {
                    return clearBalance;
                }

                public Object getName() {
                    return name;
                }

                public Object getNickName() {
                    return nickName;
                }

                /**
                 * Returns a String or null.
                 */
                public String getHeadImg() {
                    return headImg;
                }

                /**
                 * Returns the raw Object; its runtime type is whatever setWxHeadImg received.
                 */
                public Object getWxHeadImg() {
                    return wxHeadImg;
                }

                public Object getGender() {
                    return gender;
                }

                public Object getBirth() {
                    return birth;
                }

                public Object getAddress() {
                    return address;
                }

                public Object getZipCode() {
                    return zipCode;
                }

                public Object getPhone() {
                    return phone;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getSuperiorCode() {
                    return superiorCode;
                }

                public String getLevelSystem() {
                    return levelSystem;
                }

                public String getVisitCode() {
                    return visitCode;
                }

                public String getDistributorStatus() {
                    return distributorStatus;
                }

                public long getVisitDate() {
                    return visitDate;
                }

                /**
                 * May return null; callers reading getOrder() through it must guard for that.
                 */
                public AreaEntity getArea() {
                    return area;
                }

                public MemberRankEntity getMemberRank() {
                    return memberRank;
                }

                public Object getIdcard() {
                    return idcard;
                }

                public Object getTenant() {
                    return tenant;
                }

                public String getMemberCardNo() {
                    return memberCardNo;
                }

                /**
                 * Field for field the same as the other MemberRankEntity classes, yet a distinct
                 * type. Instances aren't interchangeable across the order and member-list records.
                 */
                public static class MemberRankEntity {

                    private int id;
                    private long createDate;
                    private long modifyDate;
                    private Object name;
                    /**
                     * Object, so null, a Boolean or any other value may be stored.
                     */
                    private Object isDefault;

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setCreateDate(long createDate) {
                        this.createDate = createDate;
                    }

                    public void setModifyDate(long modifyDate) {
                        this.modifyDate = modifyDate;
                    }

                    public void setName(Object name) {
                        this.name = name;
                    }

                    public void setIsDefault(Object isDefault) {
                        this.isDefault = isDefault;
                    }

                    public int getId() {
                        return id;
                    }

                    public long getCreateDate() {
                        return createDate;
                    }

                    public long getModifyDate() {
                        return modifyDate;
                    }

                    public Object getName() {
                        return name;
                    }

                    public Object getIsDefault() {
                        return isDefault;
                    }
                }

                /**
                 * Differs from the AreaEntity under OneOrderEntity only in that order is a
                 * primitive int.
                 */
                public static class AreaEntity {

                    private int id;
                    private long createDate;
                    private long modifyDate;
                    /**
                     * A primitive, so an absent value and 0 look the same, unlike the Object-typed
                     * order elsewhere, which can be null.
                     */
                    private int order;
                    private String name;
                    private Object code;
                    private String fullName;
                    private String treePath;
                    private Object status;
                    private Object location;

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setCreateDate(long createDate) {
                        this.createDate = createDate;
                    }

                    public void setModifyDate(long modifyDate) {
                        this.modifyDate = modifyDate;
                    }

                    /**
                     * Takes an int, so a caller holding an Object order from another AreaEntity
                     * must unbox or convert it before calling.
                     */
                    public void setOrder(int order) {
                        this.order = order;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setCode(Object code) {
                        this.code = code;
                    }

                    public void setFullName(String fullName) {
                        this.fullName = fullName;
                    }

                    public void setTreePath(String treePath) {
                        this.treePath = treePath;
                    }

                    public void setStatus(Object status) {
                        this.status = status;
                    }

                    public void setLocation(Object location) {
                        this.location = location;
                    }

                    public int getId() {
                        return id;
                    }

                    public long getCreateDate() {
                        return createDate;
                    }

                    public long getModifyDate() {
                        return modifyDate;
                    }

                    /**
                     * Returns 0 when setOrder was never called.
                     */
                    public int getOrder() {
                        return order;
                    }

                    public String getName() {
                        return name;
                    }

                    public Object getCode() {
                        return code;
                    }

                    public String getFullName() {
                        return fullName;
                    }

                    public String getTreePath() {
                        return treePath;
                    }

                    public Object getStatus() {
                        return status;
                    }

                    public Object getLocation() {
                        return location;
                    }
                }
            }
        }

        /**
         * Same two strings as OneRefundProfitEntity, held in a separate class, so the two can't be
         * assigned to each other.
         */
        public static class TwoRefundProfitEntity {

            private String memo;
            private String attributeValue0;

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public void setAttributeValue0(String attributeValue0) {
                this.attributeValue0 = attributeValue0;
            }

            public String getMemo() {
                return memo;
            }

            public String getAttributeValue0() {
                return attributeValue0;
            }
        }

        /**
         * Third copy of the order record. Its types line up with TwoOrderEntity, including the
         * String headImg, the Object wxHeadImg and the int area order in its nested classes.
         */
        public static class ThreeOrderEntity {

            private int id;
            private long createDate;
            private long modifyDate;
            private String type;
            /**
             * credit, debit and clearBalance are stored separately; none is recomputed when
             * another changes.
             */
            private double credit;
            private double debit;
            private double clearBalance;
            private String memo;
            private int level;
            /**
             * Holds ThreeOrderEntity.BuyMemberEntity, a class separate from the identically typed
             * one under TwoOrderEntity.
             */
            private BuyMemberEntity buyMember;
            private String attributeValue0;

            public void setId(int id) {
                this.id = id;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public void setModifyDate(long modifyDate) {
                this.modifyDate = modifyDate;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setCredit(double credit) {
                this.credit = credit;
            }

            public void setDebit(double debit) {
                this.debit = debit;
            }

            public void setClearBalance(double clearBalance) {
                this.clearBalance = clearBalance;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            /**
             * Stores the reference as given; passing null clears the member record.
             */
            public void setBuyMember(BuyMemberEntity buyMember) {
                this.buyMember = buyMember;
            }

            public void setAttributeValue0(String attributeValue0) {
                this.attributeValue0 = attributeValue0;
            }

            public int getId() {
                return id;
            }

            public long getCreateDate() {
                return createDate;
            }

            public long getModifyDate() {
                return modifyDate;
            }

            public String getType() {
                return type;
            }

            public double getCredit() {
                return credit;
            }

            public double getDebit() {
                return debit;
            }

            public double getClearBalance() {
                return clearBalance;
            }

            public String getMemo() {
                return memo;
            }

            public int getLevel() {
                return level;
            }

            /**
             * Returns null if no member record was set.
             */
            public BuyMemberEntity getBuyMember() {
                return buyMember;
            }

            public String getAttributeValue0() {
                return attributeValue0;
            }

            /**
             * Matches TwoOrderEntity.BuyMemberEntity field for field and type for type, but
             * remains a separate class.
             */
            public static class BuyMemberEntity {

                private int id;
                private long createDate;
                private long modifyDate;
                private String username;
                private int point;
                private int privilege;
                private double balance;
                private double clearBalance;
                private Object name;
                private Object nickName;
                /**
                 * A String, as in the TwoOrderEntity variant.
                 */
                private String headImg;
                private Object wxHeadImg;
                private Object gender;
                private Object birth;
                private Object address;
                private Object zipCode;
                private Object phone;
                private String mobile;
                private String superiorCode;
                private String levelSystem;
                private String visitCode;
                private String distributorStatus;
                /**
                 * A long with no relation to the record's other dates enforced.
                 */
                private long visitDate;
                /**
                 * This class's own AreaEntity, with an int order field.
                 */
                private AreaEntity area;
                /**
                 * May be null when unset.
                 */
                private MemberRankEntity memberRank;
                private Object idcard;
                private Object tenant;
                private String memberCardNo;

                public void setId(int id) {
                    this.id = id;
                }

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }

                public void setModifyDate(long modifyDate) {
                    this.modifyDate = modifyDate;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setPoint(int point) {
                    this.point = point;
                }

                public void setPrivilege(int privilege) {
                    this.privilege = privilege;
                }

                public void setBalance(double balance) {
                    this.balance = balance;
                }

                public void setClearBalance(double clearBalance) {
                    this.clearBalance = clearBalance;
                }

                public void setName(Object name) {
                    this.name = name;
                }

                public void setNickName(Object nickName) {
                    this.nickName = nickName;
                }

                /**
                 * Accepts a String only.
                 */
                public void setHeadImg(String headImg) {
                    this.headImg = headImg;
                }

                /**
                 * Accepts any Object.
                 */
                public void setWxHeadImg(Object wxHeadImg) {
                    this.wxHeadImg = wxHeadImg;
                }

                public void setGender(Object gender) {
                    this.gender = gender;
                }

                public void setBirth(Object birth) {
                    this.birth = birth;
                }

                public void setAddress(Object address) {
                    this.address = address;
                }

                public void setZipCode(Object zipCode) {
                    this.zipCode = zipCode;
                }

                public void setPhone(Object phone) {
                    this.phone = phone;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setSuperiorCode(String superiorCode) {
                    this.superiorCode = superiorCode;
                }

                public void setLevelSystem(String levelSystem) {
                    this.levelSystem = levelSystem;
                }

                public void setVisitCode(String visitCode) {
                    this.visitCode = visitCode;
                }

                public void setDistributorStatus(String distributorStatus) {
                    this.distributorStatus = distributorStatus;
                }

                public void setVisitDate(long visitDate) {
                    this.visitDate = visitDate;
                }

                public void setArea(AreaEntity area) {
                    this.area = area;
                }

                public void setMemberRank(MemberRankEntity memberRank) {
                    this.memberRank = memberRank;
                }

                public void setIdcard(Object idcard) {
                    this.idcard = idcard;
                }

                public void setTenant(Object tenant) {
                    this.tenant = tenant;
                }

                public void setMemberCardNo(String memberCardNo) {
                    this.memberCardNo = memberCardNo;
                }

                public int getId() {
                    return id;
                }

                public long getCreateDate() {
                    return createDate;
                }

                public long getModifyDate() {
                    return modifyDate;
                }

                public String getUsername() {
                    return username;
                }

                public int getPoint() {
                    return point;
                }

                public int getPrivilege() {
                    return privilege;
                }

                public double getBalance() {
                    return balance;
                }

                public double getClearBalance() {
                    return clearBalance;
                }

                public Object getName() {
                    return name;
                }

                public Object getNickName() {
                    return nickName;
                }

                /**
                 * Returns the stored String or null.
                 */
                public String getHeadImg() {
                    return headImg;
                }

                public Object getWxHeadImg() {
                    return wxHeadImg;
                }

                public Object getGender() {
                    return gender;
                }

                public Object getBirth() {
                    return birth;
                }

                public Object getAddress() {
                    return address;
                }

                public Object getZipCode() {
                    return zipCode;
                }

                public Object getPhone() {
                    return phone;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getSuperiorCode() {
                    return superiorCode;
                }

                public String getLevelSystem() {
                    return levelSystem;
                }

                public String getVisitCode() {
                    return visitCode;
                }

                public String getDistributorStatus() {
                    return distributorStatus;
                }

                public long getVisitDate() {
                    return visitDate;
                }

                /**
                 * Returns null until setArea runs.
                 */
                public AreaEntity getArea() {
                    return area;
                }

                public MemberRankEntity getMemberRank() {
                    return memberRank;
                }

                public Object getIdcard() {
                    return idcard;
                }

                public Object getTenant() {
                    return tenant;
                }

                public String getMemberCardNo() {
                    return memberCardNo;
                }

                /**
                 * Same five fields as the other MemberRankEntity classes; name and isDefault stay
                 * untyped Objects.
                 */
                public static class MemberRankEntity {

                    private int id;
                    private long createDate;
                    private long modifyDate;
                    private Object name;
                    /**
                     * Null when unset, which is distinct from a stored Boolean false.
                     */
                    private Object isDefault;

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setCreateDate(long createDate) {
                        this.createDate = createDate;
                    }

                    public void setModifyDate(long modifyDate) {
                        this.modifyDate = modifyDate;
                    }

                    public void setName(Object name) {
                        this.name = name;
                    }

                    public void setIsDefault(Object isDefault) {
                        this.isDefault = isDefault;
                    }

                    public int getId() {
                        return id;
                    }

                    public long getCreateDate() {
                        return createDate;
                    }

                    public long getModifyDate() {
                        return modifyDate;
                    }

                    public Object getName() {
                        return name;
                    }

                    public Object getIsDefault() {
                        return isDefault;
                    }
                }

                /**
                 * Same layout as TwoOrderEntity's AreaEntity, with order as a primitive int.
                 */
                public static class AreaEntity {

                    private int id;
                    private long createDate;
                    private long modifyDate;
                    /**
                     * Reads as 0 when never set.
                     */
                    private int order;
                    private String name;
                    private Object code;
                    private String fullName;
                    private String treePath;
                    private Object status;
                    private Object location;

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setCreateDate(long createDate) {
                        this.createDate = createDate;
                    }

                    public void setModifyDate(long modifyDate) {
                        this.modifyDate = modifyDate;
                    }

                    /**
                     * Takes an int; there is no null case here.
                     */
                    public void setOrder(int order) {
                        this.order = order;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setCode(Object code) {
                        this.code = code;
                    }

                    public void setFullName(String fullName) {
                        this.fullName = fullName;
                    }

                    public void setTreePath(String treePath) {
                        this.treePath = treePath;
                    }

                    public void setStatus(Object status) {
                        this.status = status;
                    }

                    public void setLocation(Object location) {
                        this.location = location;
                    }

                    public int getId() {
                        return id;
                    }

                    public long getCreateDate() {
                        return createDate;
                    }

                    public long getModifyDate() {
                        return modifyDate;
                    }

                    public int getOrder() {
                        return order;
                    }

                    public String getName() {
                        return name;
                    }

                    public Object getCode() {
                        return code;
                    }

                    public String getFullName() {
                        return fullName;
                    }

                    public String getTreePath() {
                        return treePath;
                    }

                    public Object getStatus() {
                        return status;
                    }

                    public Object getLocation() {
                        return location;
                    }
                }
            }
        }

        /**
         * Same two strings as the other refund-profit classes, in a class of its own.
         */
        public static class ThreeRefundProfitEntity {

            private String memo;
            private String attributeValue0;

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public void setAttributeValue0(String attributeValue0) {
                this.attributeValue0 = attributeValue0;
            }

            public String getMemo() {
                return memo;
            }

            public String getAttributeValue0() {
                return attributeValue0;
            }
        }

        /**
         * Element type of oneMemList. Its 28 fields match the member classes nested in the order
         * records, with headImg as Object and wxHeadImg as String, like
         * OneOrderEntity.BuyMemberEntity. Its own AreaEntity keeps order as an Object.
         */
        public static class OneMemListEntity {

            /**
             * An int id with no uniqueness check across the list, so duplicates are stored as
             * given.
             */
            private int id;
            private long createDate;
            private long modifyDate;
            private String username;
            private int point;
            private int privilege;
            /**
             * balance and clearBalance are independent doubles; neither is derived here.
             */
            private double balance;
            private double clearBalance;
            private Object name;
            private Object nickName;
            /**
             * Object here, with wxHeadImg below as String, matching
             * OneOrderEntity.BuyMemberEntity.
             */
            private Object headImg;
            private String wxHeadImg;
            private Object gender;
            private Object birth;
            private Object address;
            private Object zipCode;
            private Object phone;
            private String mobile;
            private String superiorCode;
            private String levelSystem;
            private String visitCode;
            private String distributorStatus;
            /**
             * A long, stored and returned unchanged.
             */
            private long visitDate;
            /**
             * Refers to OneMemListEntity.AreaEntity, whose order is an Object.
             */
            private AreaEntity area;
            /**
             * May be null; typed as this class's own MemberRankEntity.
             */
            private MemberRankEntity memberRank;
            private Object idcard;
            private Object tenant;
            private String memberCardNo;

            public void setId(int id) {
                this.id = id;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public void setModifyDate(long modifyDate) {
                this.modifyDate = modifyDate;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public void setPrivilege(int privilege) {
                this.privilege = privilege;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public void setClearBalance(double clearBalance) {
                this.clearBalance = clearBalance;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public void setNickName(Object nickName) {
                this.nickName = nickName;
            }

            /**
             * Accepts any Object, including null.
             */
            public void setHeadImg(Object headImg) {
                this.headImg = headImg;
            }

            /**
             * Accepts a String only.
             */
            public void setWxHeadImg(String wxHeadImg) {
                this.wxHeadImg = wxHeadImg;
            }

            public void setGender(Object gender) {
                this.gender = gender;
            }

            public void setBirth(Object birth) {
                this.birth = birth;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public void setZipCode(Object zipCode) {
                this.zipCode = zipCode;
            }

            public void setPhone(Object phone) {
                this.phone = phone;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setSuperiorCode(String superiorCode) {
                this.superiorCode = superiorCode;
            }

            public void setLevelSystem(String levelSystem) {
                this.levelSystem = levelSystem;
            }

            public void setVisitCode(String visitCode) {
                this.visitCode = visitCode;
            }

            public void setDistributorStatus(String distributorStatus) {
                this.distributorStatus = distributorStatus;
            }

            public void setVisitDate(long visitDate) {
                this.visitDate = visitDate;
            }

            public void setArea(AreaEntity area) {
                this.area = area;
            }

            public void setMemberRank(MemberRankEntity memberRank) {
                this.memberRank = memberRank;
            }

            public void setIdcard(Object idcard) {
                this.idcard = idcard;
            }

            public void setTenant(Object tenant) {
                this.tenant = tenant;
            }

            public void setMemberCardNo(String memberCardNo) {
                this.memberCardNo = memberCardNo;
            }

            public int getId() {
                return id;
            }

            public long getCreateDate() {
                return createDate;
            }

            public long getModifyDate() {
                return modifyDate;
            }

            public String getUsername() {
                return username;
            }

            public int getPoint() {
                return point;
            }

            public int getPrivilege() {
                return privilege;
            }

            public double getBalance() {
                return balance;
            }

            public double getClearBalance() {
                return clearBalance;
            }

            public Object getName() {
                return name;
            }

            public Object getNickName() {
                return nickName;
            }

            /**
             * Returns the raw Object, so casting it to String without a check may throw
             * ClassCastException.
             */
            public Object getHeadImg() {
                return headImg;
            }

            public String getWxHeadImg() {
                return wxHeadImg;
            }

            public Object getGender() {
                return gender;
            }

            public Object getBirth() {
                return birth;
            }

            public Object getAddress() {
                return address;
            }

            public Object getZipCode() {
                return zipCode;
            }

            public Object getPhone() {
                return phone;
            }

            public String getMobile() {
                return mobile;
            }

            public String getSuperiorCode() {
                return superiorCode;
            }

            public String getLevelSystem() {
                return levelSystem;
            }

            public String getVisitCode() {
                return visitCode;
            }

            public String getDistributorStatus() {
                return distributorStatus;
            }

            public long getVisitDate() {
                return visitDate;
            }

            /**
             * Returns null if setArea was never called.
             */
            public AreaEntity getArea() {
                return area;
            }

            public MemberRankEntity getMemberRank() {
                return memberRank;
            }

            public Object getIdcard() {
                return idcard;
            }

            public Object getTenant() {
                return tenant;
            }

            public String getMemberCardNo() {
                return memberCardNo;
            }

            /**
             * Same field types as the AreaEntity under OneOrderEntity, with order, code, status
             * and location as Objects.
             */
            public static class AreaEntity {

                private int id;
                private long createDate;
                private long modifyDate;
                /**
                 * Object, so it can be null, unlike the int order in the order-nested AreaEntity
                 * of the Two and Three groups.
                 */
                private Object order;
                private String name;
                private Object code;
                private String fullName;
                private String treePath;
                private Object status;
                private Object location;

                public void setId(int id) {
                    this.id = id;
                }

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }

                public void setModifyDate(long modifyDate) {
                    this.modifyDate = modifyDate;
                }

                public void setOrder(Object order) {
                    this.order = order;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setCode(Object code) {
                    this.code = code;
                }

                public void setFullName(String fullName) {
                    this.fullName = fullName;
                }

                public void setTreePath(String treePath) {
                    this.treePath = treePath;
                }

                public void setStatus(Object status) {
                    this.status = status;
                }

                public void setLocation(Object location) {
                    this.location = location;
                }

                public int getId() {
                    return id;
                }

                public long getCreateDate() {
                    return createDate;
                }

                public long getModifyDate() {
                    return modifyDate;
                }

                /**
                 * Returns the stored Object or null.
                 */
                public Object getOrder() {
                    return order;
                }

                public String getName() {
                    return name;
                }

                public Object getCode() {
                    return code;
                }

                public String getFullName() {
                    return fullName;
                }

                public String getTreePath() {
                    return treePath;
                }

                public Object getStatus() {
                    return status;
                }

                public Object getLocation() {
                    return location;
                }
            }

            /**
             * Same five fields as the other MemberRankEntity classes, as a separate type.
             */
            public static class MemberRankEntity {

                private int id;
                private long createDate;
                private long modifyDate;
                private Object name;
                /**
                 * An Object that needs a runtime type check before use as a flag.
                 */
                private Object isDefault;

                public void setId(int id) {
                    this.id = id;
                }

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }

                public void setModifyDate(long modifyDate) {
                    this.modifyDate = modifyDate;
                }

                public void setName(Object name) {
                    this.name = name;
                }

                public void setIsDefault(Object isDefault) {
                    this.isDefault = isDefault;
                }

                public int getId() {
                    return id;
                }

                public long getCreateDate() {
                    return createDate;
                }

                public long getModifyDate() {
                    return modifyDate;
                }

                public Object getName() {
                    return name;
                }

                public Object getIsDefault() {
                    return isDefault;
                }
            }
        }

        /**
         * headImg and wxHeadImg are both Object here. In OneMemListEntity and in every
         * order-nested member class, exactly one of the two is a String.
         */
        public static class TwoMemListEntity {

            private int id;
            private long createDate;
            private long modifyDate;
            private String username;
            private int point;
            private int privilege;
            private double balance;
            private double clearBalance;
            private Object name;
            private Object nickName;
            /**
             * Object, with no type guarantee.
             */
            private Object headImg;
            /**
             * Also Object in this class, so neither image field can be read as text without a
             * check.
             */
            private Object wxHeadImg;
            private Object gender;
            private Object birth;
            private Object address;
            private Object zipCode;
            private Object phone;
            private String mobile;
            private String superiorCode;
            private String levelSystem;
            private String visitCode;
            private String distributorStatus;
            private long visitDate;
            /**
             * Refers to TwoMemListEntity.AreaEntity, whose order is an Object.
             */
            private AreaEntity area;
            private MemberRankEntity memberRank;
            private Object idcard;
            private Object tenant;
            private String memberCardNo;

            public void setId(int id) {
                this.id = id;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public void setModifyDate(long modifyDate) {
                this.modifyDate = modifyDate;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public void setPrivilege(int privilege) {
                this.privilege = privilege;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public void setClearBalance(double clearBalance) {
                this.clearBalance = clearBalance;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public void setNickName(Object nickName) {
                this.nickName = nickName;
            }

            public void setHeadImg(Object headImg) {
                this.headImg = headImg;
            }

            /**
             * Takes any Object.
             */
            public void setWxHeadImg(Object wxHeadImg) {
                this.wxHeadImg = wxHeadImg;
            }

            public void setGender(Object gender) {
                this.gender = gender;
            }

            public void setBirth(Object birth) {
                this.birth = birth;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public void setZipCode(Object zipCode) {
                this.zipCode = zipCode;
            }

            public void setPhone(Object phone) {
                this.phone = phone;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setSuperiorCode(String superiorCode) {
                this.superiorCode = superiorCode;
            }

            public void setLevelSystem(String levelSystem) {
                this.levelSystem = levelSystem;
            }

            public void setVisitCode(String visitCode) {
                this.visitCode = visitCode;
            }

            public void setDistributorStatus(String distributorStatus) {
                this.distributorStatus = distributorStatus;
            }

            public void setVisitDate(long visitDate) {
                this.visitDate = visitDate;
            }

            public void setArea(AreaEntity area) {
                this.area = area;
            }

            public void setMemberRank(MemberRankEntity memberRank) {
                this.memberRank = memberRank;
            }

            public void setIdcard(Object idcard) {
                this.idcard = idcard;
            }

            public void setTenant(Object tenant) {
                this.tenant = tenant;
            }

            public void setMemberCardNo(String memberCardNo) {
                this.memberCardNo = memberCardNo;
            }

            public int getId() {
                return id;
            }

            public long getCreateDate() {
                return createDate;
            }

            public long getModifyDate() {
                return modifyDate;
            }

            public String getUsername() {
                return username;
            }

            public int getPoint() {
                return point;
            }

            public int getPrivilege() {
                return privilege;
            }

            public double getBalance() {
                return balance;
            }

            public double getClearBalance() {
                return clearBalance;
            }

            public Object getName() {
                return name;
            }

            public Object getNickName() {
                return nickName;
            }

            public Object getHeadImg() {
                return headImg;
            }

            /**
             * Returns the stored Object unchanged.
             */
            public Object getWxHeadImg() {
                return wxHeadImg;
            }

            public Object getGender() {
                return gender;
            }

            public Object getBirth() {
                return birth;
            }

            public Object getAddress() {
                return address;
            }

            public Object getZipCode() {
                return zipCode;
            }

            public Object getPhone() {
                return phone;
            }

            public String getMobile() {
                return mobile;
            }

            public String getSuperiorCode() {
                return superiorCode;
            }

            public String getLevelSystem() {
                return levelSystem;
            }

            public String getVisitCode() {
                return visitCode;
            }

            public String getDistributorStatus() {
                return distributorStatus;
            }

            public long getVisitDate() {
                return visitDate;
            }

            public AreaEntity getArea() {
                return area;
            }

            public MemberRankEntity getMemberRank() {
                return memberRank;
            }

            public Object getIdcard() {
                return idcard;
            }

            public Object getTenant() {
                return tenant;
            }

            public String getMemberCardNo() {
                return memberCardNo;
            }

            /**
             * Ten fields with order as an Object, like the AreaEntity classes of the other member
             * lists.
             */
            public static class AreaEntity {

                private int id;
                private long createDate;
                private long modifyDate;
                /**
                 * Null when unset.
                 */
                private Object order;
                private String name;
                private Object code;
                private String fullName;
                private String treePath;
                private Object status;
                private Object location;

                public void setId(int id) {
                    this.id = id;
                }

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }

                public void setModifyDate(long modifyDate) {
                    this.modifyDate = modifyDate;
                }

                public void setOrder(Object order) {
                    this.order = order;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setCode(Object code) {
                    this.code = code;
                }

                public void setFullName(String fullName) {
                    this.fullName = fullName;
                }

                public void setTreePath(String treePath) {
                    this.treePath = treePath;
                }

                public void setStatus(Object status) {
                    this.status = status;
                }

                public void setLocation(Object location) {
                    this.location = location;
                }

                public int getId() {
                    return id;
                }

                public long getCreateDate() {
                    return createDate;
                }

                public long getModifyDate() {
                    return modifyDate;
                }

                public Object getOrder() {
                    return order;
                }

                public String getName() {
                    return name;
                }

                public Object getCode() {
                    return code;
                }

                public String getFullName() {
                    return fullName;
                }

                public String getTreePath() {
                    return treePath;
                }

                public Object getStatus() {
                    return status;
                }

                public Object getLocation() {
                    return location;
                }
            }

            /**
             * Its own MemberRankEntity type, not assignable from the other classes of the same
             * name.
             */
            public static class MemberRankEntity {

                private int id;
                private long createDate;
                private long modifyDate;
                private Object name;
                private Object isDefault;

                public void setId(int id) {
                    this.id = id;
                }

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }

                public void setModifyDate(long modifyDate) {
                    this.modifyDate = modifyDate;
                }

                public void setName(Object name) {
                    this.name = name;
                }

                public void setIsDefault(Object isDefault) {
                    this.isDefault = isDefault;
                }

                public int getId() {
                    return id;
                }

                public long getCreateDate() {
                    return createDate;
                }

                public long getModifyDate() {
                    return modifyDate;
                }

                public Object getName() {
                    return name;
                }

                public Object getIsDefault() {
                    return isDefault;
                }
            }
        }

        /**
         * Same field types as TwoMemListEntity, including both image fields as Object, but a
         * separate class.
         */
        public static class ThreeMemListEntity {

            private int id;
            private long createDate;
            private long modifyDate;
            private String username;
            private int point;
            private int privilege;
            private double balance;
            private double clearBalance;
            private Object name;
            private Object nickName;
            /**
             * Object, like wxHeadImg below.
             */
            private Object headImg;
            private Object wxHeadImg;
            private Object gender;
            private Object birth;
            private Object address;
            private Object zipCode;
            private Object phone;
            private String mobile;
            private String superiorCode;
            private String levelSystem;
            private String visitCode;
            private String distributorStatus;
            private long visitDate;
            /**
             * Refers to ThreeMemListEntity.AreaEntity, with an Object order.
             */
            private AreaEntity area;
            private MemberRankEntity memberRank;
            private Object idcard;
            private Object tenant;
            private String memberCardNo;

            public void setId(int id) {
                this.id = id;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public void setModifyDate(long modifyDate) {
                this.modifyDate = modifyDate;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public void setPrivilege(int privilege) {
                this.privilege = privilege;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public void setClearBalance(double clearBalance) {
                this.clearBalance = clearBalance;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public void setNickName(Object nickName) {
                this.nickName = nickName;
            }

            /**
             * Accepts any Object.
             */
            public void setHeadImg(Object headImg) {
                this.headImg = headImg;
            }

            public void setWxHeadImg(Object wxHeadImg) {
                this.wxHeadImg = wxHeadImg;
            }

            public void setGender(Object gender) {
                this.gender = gender;
            }

            public void setBirth(Object birth) {
                this.birth = birth;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public void setZipCode(Object zipCode) {
                this.zipCode = zipCode;
            }

            public void setPhone(Object phone) {
                this.phone = phone;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setSuperiorCode(String superiorCode) {
                this.superiorCode = superiorCode;
            }

            public void setLevelSystem(String levelSystem) {
                this.levelSystem = levelSystem;
            }

            public void setVisitCode(String visitCode) {
                this.visitCode = visitCode;
            }

            public void setDistributorStatus(String distributorStatus) {
                this.distributorStatus = distributorStatus;
            }

            public void setVisitDate(long visitDate) {
                this.visitDate = visitDate;
            }

            public void setArea(AreaEntity area) {
                this.area = area;
            }

            public void setMemberRank(MemberRankEntity memberRank) {
                this.memberRank = memberRank;
            }

            public void setIdcard(Object idcard) {
                this.idcard = idcard;
            }

            public void setTenant(Object tenant) {
                this.tenant = tenant;
            }

            public void setMemberCardNo(String memberCardNo) {
                this.memberCardNo = memberCardNo;
            }

            public int getId() {
                return id;
            }

            public long getCreateDate() {
                return createDate;
            }

            public long getModifyDate() {
                return modifyDate;
            }

            public String getUsername() {
                return username;
            }

            public int getPoint() {
                return point;
            }

            public int getPrivilege() {
                return privilege;
            }

            public double getBalance() {
                return balance;
            }

            public double getClearBalance() {
                return clearBalance;
            }

            public Object getName() {
                return name;
            }

            public Object getNickName() {
                return nickName;
            }

            /**
             * Returns the raw Object or null.
             */
            public Object getHeadImg() {
                return headImg;
            }

            public Object getWxHeadImg() {
                return wxHeadImg;
            }

            public Object getGender() {
                return gender;
            }

            public Object getBirth() {
                return birth;
            }

            public Object getAddress() {
                return address;
            }

            public Object getZipCode() {
                return zipCode;
            }

            public Object getPhone() {
                return phone;
            }

            public String getMobile() {
                return mobile;
            }

            public String getSuperiorCode() {
                return superiorCode;
            }

            public String getLevelSystem() {
                return levelSystem;
            }

            public String getVisitCode() {
                return visitCode;
            }

            public String getDistributorStatus() {
                return distributorStatus;
            }

            public long getVisitDate() {
                return visitDate;
            }

            public AreaEntity getArea() {
                return area;
            }

            public MemberRankEntity getMemberRank() {
                return memberRank;
            }

            public Object getIdcard() {
                return idcard;
            }

            public Object getTenant() {
                return tenant;
            }

            public String getMemberCardNo() {
                return memberCardNo;
            }

            /**
             * Same layout as the other member-list AreaEntity classes, with order as an Object.
             */
            public static class AreaEntity {

                private int id;
                private long createDate;
                private long modifyDate;
                /**
                 * Can be null, unlike the primitive int order in the order-nested AreaEntity of
                 * the Two and Three groups.
                 */
                private Object order;
                private String name;
                private Object code;
                private String fullName;
                private String treePath;
                private Object status;
                private Object location;

                public void setId(int id) {
                    this.id = id;
                }

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }

                public void setModifyDate(long modifyDate) {
                    this.modifyDate = modifyDate;
                }

                public void setOrder(Object order) {
                    this.order = order;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setCode(Object code) {
                    this.code = code;
                }

                public void setFullName(String fullName) {
                    this.fullName = fullName;
                }

                public void setTreePath(String treePath) {
                    this.treePath = treePath;
                }

                public void setStatus(Object status) {
                    this.status = status;
                }

                public void setLocation(Object location) {
                    this.location = location;
                }

                public int getId() {
                    return id;
                }

                public long getCreateDate() {
                    return createDate;
                }

                public long getModifyDate() {
                    return modifyDate;
                }

                public Object getOrder() {
                    return order;
                }

                public String getName() {
                    return name;
                }

                public Object getCode() {
                    return code;
                }

                public String getFullName() {
                    return fullName;
                }

                public String getTreePath() {
                    return treePath;
                }

                public Object getStatus() {
                    return status;
                }

                public Object getLocation() {
                    return location;
                }
            }

            /**
             * Five fields, with name and isDefault left untyped.
             */
            public static class MemberRankEntity {

                private int id;
                private long createDate;
                private long modifyDate;
                private Object name;
                private Object isDefault;

                public void setId(int id) {
                    this.id = id;
                }

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }

                public void setModifyDate(long modifyDate) {
                    this.modifyDate = modifyDate;
                }

                public void setName(Object name) {
                    this.name = name;
                }

                public void setIsDefault(Object isDefault) {
                    this.isDefault = isDefault;
                }

                public int getId() {
                    return id;
                }

                public long getCreateDate() {
                    return createDate;
                }

                public long getModifyDate() {
                    return modifyDate;
                }

                public Object getName() {
                    return name;
                }

                public Object getIsDefault() {
                    return isDefault;
                }
            }
        }

        /**
         * A separate class with the same five fields as OneProfitEntity. DataEntity.twoProfit is
         * its only typed holder in this tree.
         */
        public static class TwoProfitEntity {

            /**
             * Defaults to 0 when unset.
             */
            private int id;
            /**
             * A long with no ordering check against modifyDate.
             */
            private long createDate;
            private long modifyDate;
            private String memo;
            private String attributeValue0;

            public void setId(int id) {
                this.id = id;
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

            public void setAttributeValue0(String attributeValue0) {
                this.attributeValue0 = attributeValue0;
            }

            public int getId() {
                return id;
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

            public String getAttributeValue0() {
                return attributeValue0;
            }
        }

        /**
         * Third profit class, with the same five fields and types as the other two.
         */
        public static class ThreeProfitEntity {

            private int id;
            private long createDate;
            private long modifyDate;
            /**
             * Stored as given, with no parsing or length limit.
             */
            private String memo;
            private String attributeValue0;

            public void setId(int id) {
                this.id = id;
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

            public void setAttributeValue0(String attributeValue0) {
                this.attributeValue0 = attributeValue0;
            }

            public int getId() {
                return id;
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

            public String getAttributeValue0() {
                return attributeValue0;
            }
        }
    }
}
