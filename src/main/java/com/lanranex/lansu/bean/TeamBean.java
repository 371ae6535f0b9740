/*
 * Holds a two-part result: a MessageEntity with a type string and a content string, and a
 * DataEntity carrying six lists of records. The lists form two families: three lists of
 * DepListEntity subtypes, whose records carry amounts, a level and a nested BuyMemberEntity, and
 * three lists of MenListEntity subtypes, whose records carry member account fields with nested
 * area and rank objects. Every class is a plain holder with only an implicit no-argument
 * constructor; each setter stores the value or reference it is given and each getter returns it,
 * with no validation, copying or defaulting beyond Java's field defaults. Callers build the tree
 * top-down through setters and can read it back in any order.
 */
package com.lanranex.lansu.bean;

import com.lanranex.lansu.model.other.TopBean;

import java.io.Serializable;
import java.util.List;

/**
 * Root holder; both fields stay null until their setters run, so a reader must check getMessage
 * and getData for null before descending into them.
 */
public class TeamBean implements TopBean{

    private MessageEntity message;
    private DataEntity data;

    /**
     * Keeps the passed reference rather than a copy, so later changes to that MessageEntity show
     * through getMessage; passing null clears the field.
     */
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

    /**
     * Two independent strings with no rule tying one to the other; both are null until set. Being
     * a static nested class, it can be created without any TeamBean instance.
     */
    public static class MessageEntity implements Serializable {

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
     * Six list fields that are independent of each other and null until set, so a reader has to
     * treat a missing list and an empty list as separate cases. Lists are kept by reference, so
     * adding to a list after setting it changes what the matching getter returns.
     */
    public static class DataEntity implements Serializable {
        /**
         * Each list is typed to its own element subclass, so a OneDepListEntity cannot be put in
         * twoDepList even though both carry exactly the same fields.
         */
        private List<TwoDepListEntity> twoDepList;
        private List<ThreeDepListEntity> threeDepList;
        private List<OneMemListEntity> oneMemList;
        private List<ThreeMemListEntity> threeMemList;
        private List<OneDepListEntity> oneDepList;
        private List<TwoMemListEntity> twoMemList;

        /**
         * Accepts null, which leaves the field unset again; the list itself is stored without
         * copying.
         */
        public void setTwoDepList(List<TwoDepListEntity> twoDepList) {
            this.twoDepList = twoDepList;
        }

        public void setThreeDepList(List<ThreeDepListEntity> threeDepList) {
            this.threeDepList = threeDepList;
        }

        public void setOneMemList(List<OneMemListEntity> oneMemList) {
            this.oneMemList = oneMemList;
        }

        public void setThreeMemList(List<ThreeMemListEntity> threeMemList) {
            this.threeMemList = threeMemList;
        }

        public void setOneDepList(List<OneDepListEntity> oneDepList) {
            this.oneDepList = oneDepList;
        }

        public void setTwoMemList(List<TwoMemListEntity> twoMemList) {
            this.twoMemList = twoMemList;
        }

        /**
         * Returns the stored list itself, so a caller that modifies the returned list modifies
         * this DataEntity's contents too.
         */
        public List<TwoDepListEntity> getTwoDepList() {
            return twoDepList;
        }

        public List<ThreeDepListEntity> getThreeDepList() {
            return threeDepList;
        }

        public List<OneMemListEntity> getOneMemList() {
            return oneMemList;
        }

        public List<ThreeMemListEntity> getThreeMemList() {
            return threeMemList;
        }

        public List<OneDepListEntity> getOneDepList() {
            return oneDepList;
        }

        public List<TwoMemListEntity> getTwoMemList() {
            return twoMemList;
        }

        /**
         * The three dep subclasses declare no members; every field and accessor comes from
         * DepListEntity, and they serve only as distinct element types for the three dep lists.
         */
        public static class TwoDepListEntity extends DepListEntity {

        }
        public static class ThreeDepListEntity extends DepListEntity {
        }
        public static class OneDepListEntity extends DepListEntity {

        }
        /**
         * Likewise the three mem subclasses add nothing to MenListEntity, and since that base is
         * abstract they are the only way to create a mem record.
         */
        public static class TwoMemListEntity extends MenListEntity {
        }
        public static class OneMemListEntity extends MenListEntity {
        }
        public static class ThreeMemListEntity extends MenListEntity {
        }
        /**
         * Concrete base for the dep records, so it can also be instantiated directly. Its numeric
         * fields default to 0 or 0.0 and its String and object fields to null, so an unset record
         * cannot be told apart from one holding zero amounts.
         */
        public static class DepListEntity implements Serializable {

            /**
             * A primitive int, so an absent id reads as 0 rather than null.
             */
            private int id;
            /**
             * Both dates are plain longs with no unit or ordering enforced here; nothing checks
             * that modifyDate is not earlier than createDate, and each is 0 when unset.
             */
            private long createDate;
            private long modifyDate;
            private String type;
            /**
             * credit, debit and clearBalance are stored independently; nothing here computes
             * clearBalance from the other two or checks that they agree, so for example credit
             * 10.0 and debit 3.0 can sit beside a clearBalance of 0.0.
             */
            private double credit;
            private double debit;
            private double clearBalance;
            private String memo;
            /**
             * Any int is accepted, including negatives; no range is enforced here.
             */
            private int level;
            /**
             * Nested member record, null until set. Its type is BuyMemberEntity, not
             * MenListEntity, so a member object taken from one of the mem lists cannot be assigned
             * here without copying field by field.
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

            /**
             * Stores the raw double; negative, NaN and infinite values pass through unchecked, and
             * the same holds for debit and clearBalance.
             */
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
             * Returns the live nested object, so changes made through it alter this record as
             * well.
             */
            public BuyMemberEntity getBuyMember() {
                return buyMember;
            }

            public String getAttributeValue0() {
                return attributeValue0;
            }

            /**
             * Carries the same field names as MenListEntity, but name is Object here while it is
             * String there, so code moving data between the two must convert that field. It also
             * nests its own AreaEntity and MemberRankEntity classes rather than sharing the ones
             * in MenListEntity.
             */
            public static class BuyMemberEntity implements Serializable {

                private int id;
                private long createDate;
                private long modifyDate;
                private String username;
                /**
                 * point and privilege are plain ints read back exactly as set; no range or
                 * relation between them is enforced.
                 */
                private int point;
                private int privilege;
                /**
                 * balance and clearBalance are independent doubles; neither is derived from the
                 * other.
                 */
                private double balance;
                private double clearBalance;
                /**
                 * Object-typed fields accept a value of any type; a reader must check the runtime
                 * type, for example with instanceof, before casting, or a wrong cast throws
                 * ClassCastException.
                 */
                private Object name;
                private Object nickName;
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
                 * A long that reads as 0 when never set, unlike the Object-typed fields, which
                 * read as null.
                 */
                private long visitDate;
                /**
                 * These AreaEntity and MemberRankEntity types are nested inside BuyMemberEntity
                 * and are different classes from the like-named ones in MenListEntity, so an
                 * instance of one cannot be assigned to a field of the other.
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

                /**
                 * Takes any Object, unlike MenListEntity.setName, which requires a String.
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
                 * Returns the nested AreaEntity by reference; it is null until setArea is called.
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
                 * Place record holding name, fullName and treePath as separate strings; nothing
                 * derives fullName or treePath from name or checks their format.
                 */
                public static class AreaEntity implements Serializable  {

                    private int id;
                    private long createDate;
                    private long modifyDate;
                    /**
                     * order, code, status and location are Object-typed, so unset values read as
                     * null and set values need a runtime type check before use.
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
                 * Minimal rank record; isDefault is Object rather than boolean, so an unset value
                 * reads as null, not false, and callers must check its runtime type before relying
                 * on it.
                 */
                public static class MemberRankEntity  implements Serializable {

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

                    /**
                     * Returns 0 when the id was never set, the same as an explicit id of 0.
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

                    public Object getName() {
                        return name;
                    }

                    public Object getIsDefault() {
                        return isDefault;
                    }
                }
            }
        }
        /**
         * Abstract base for the mem records. It declares no abstract methods, so being abstract
         * only blocks direct instantiation and every object of this type is a OneMemListEntity,
         * TwoMemListEntity or ThreeMemListEntity. It is nested directly in DataEntity, beside
         * DepListEntity rather than inside it.
         */
        public   static  abstract class MenListEntity implements Serializable {

            private int id;
            private long createDate;
            private long modifyDate;
            private String username;
            private int point;
            private int privilege;
            /**
             * balance and clearBalance are stored independently; neither is recomputed from the
             * other or from point.
             */
            private double balance;
            private double clearBalance;
            /**
             * Declared as String here, while BuyMemberEntity types the same field as Object.
             */
            private String name;
            private Object nickName;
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
            private long visitDate;
            /**
             * Typed as MenListEntity.AreaEntity, a class separate from BuyMemberEntity.AreaEntity
             * despite identical fields, and null until set.
             */
            private AreaEntity area;
            /**
             * Likewise MenListEntity.MemberRankEntity is its own class, distinct from the one
             * nested in BuyMemberEntity.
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

            /**
             * Requires a String, so a value held as Object elsewhere must be converted or cast
             * before it can be stored here.
             */
            public void setName(String name) {
                this.name = name;
            }

            public void setNickName(Object nickName) {
                this.nickName = nickName;
            }

            public void setHeadImg(Object headImg) {
                this.headImg = headImg;
            }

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

            public String getName() {
                return name;
            }

            public Object getNickName() {
                return nickName;
            }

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
             * Returns the live nested object, so edits through it change this record, and it is
             * null when no area was set.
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
             * Holds the same ten fields as the AreaEntity nested in BuyMemberEntity, but the two
             * classes are unrelated, so values must be copied field by field to move between them.
             */
            public static class AreaEntity  implements Serializable {

                private int id;
                private long createDate;
                private long modifyDate;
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
             * Same five fields as BuyMemberEntity.MemberRankEntity but a separate class; name and
             * isDefault are Object and read as null until set.
             */
            public static class MemberRankEntity  implements Serializable {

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

                /**
                 * Returns null rather than false when isDefault was never set.
                 */
                public Object getIsDefault() {
                    return isDefault;
                }
            }
        }
    }
}
