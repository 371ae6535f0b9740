/*
 * Models a paged order listing as nested holders. DataEntity carries paging figures and a list of
 * ContentEntity entries. Each entry links a TenantEntity with its ProductCategoryTenantsEntity
 * entries, FinalOrderStatusEntity entries and an OrderEntity. No class declares a constructor, so
 * the implicit no-argument one is used, and values are filled through setters and read back
 * unchanged through getters. No field is computed, validated or kept in step with another. Unset
 * object fields read null and unset numbers read 0 or false, which cannot be told apart from a
 * real zero. Only ContentEntity and OrderEntity override toString.
 */
package com.lanranex.lansu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope for one page of the user's orders. message carries the outcome and data the page. The
 * nested types are declared Serializable as well.
 */
public class MyOrderBean implements Serializable {

    /**
     * Both fields stay null until their setters run, so getMessage() and getData() must be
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

    /**
     * Like every class in this file it declares no serialVersionUID, so the JVM derives one from
     * the class structure. Adding, removing or retyping a field changes that value, and copies
     * serialized before the change then fail to read back with InvalidClassException.
     */
    public static class MessageEntity implements Serializable {

        /**
         * Both strings are kept as given; type is text rather than a number, so comparing it needs
         * equals rather than ==.
         */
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

    /**
     * Serializing this object walks every field, so the List instances stored here and everything
     * inside them must be Serializable too, or writing throws NotSerializableException.
     */
    public static class DataEntity implements Serializable {

        /**
         * pageNumber and pageSize here and in PageableEntity are set separately; nothing in this
         * file copies one pair into the other, so they can disagree.
         */
        private int pageNumber;
        private int pageSize;
        /**
         * Null until setPageable runs, so getPageable() needs a null check before use.
         */
        private PageableEntity pageable;
        private int total;
        /**
         * Stored as given, not worked out from total and pageSize.
         */
        private int totalPages;
        /**
         * The only list here with a declared element type; filters and orders are List<?>, so
         * their elements can only be read as Object.
         */
        private List<ContentEntity> content;
        private List<?> filters;
        private List<?> orders;

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageable(PageableEntity pageable) {
            this.pageable = pageable;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        /**
         * Keeps the caller's list itself rather than a copy, and getContent hands back that same
         * object, so edits through either reference show in both.
         */
        public void setContent(List<ContentEntity> content) {
            this.content = content;
        }

        public void setFilters(List<?> filters) {
            this.filters = filters;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public PageableEntity getPageable() {
            return pageable;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public List<ContentEntity> getContent() {
            return content;
        }

        public List<?> getFilters() {
            return filters;
        }

        public List<?> getOrders() {
            return orders;
        }

        /**
         * Holds a second set of pageNumber, pageSize, filters and orders that mirrors DataEntity's
         * fields but is filled independently.
         */
        public static class PageableEntity implements Serializable {

            private int pageNumber;
            private int pageSize;
            /**
             * Through these wildcard types, elements read back as Object and nothing but null can
             * be added.
             */
            private List<?> filters;
            private List<?> orders;

            public void setPageNumber(int pageNumber) {
                this.pageNumber = pageNumber;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setFilters(List<?> filters) {
                this.filters = filters;
            }

            public void setOrders(List<?> orders) {
                this.orders = orders;
            }

            public int getPageNumber() {
                return pageNumber;
            }

            public int getPageSize() {
                return pageSize;
            }

            public List<?> getFilters() {
                return filters;
            }

            public List<?> getOrders() {
                return orders;
            }
        }

        /**
         * One listing entry. Its price, quantity, amount and totalProfit sit beside the same-named
         * fields of the nested order; no code here relates the two sets or checks that amount
         * equals price times quantity.
         */
        public static class ContentEntity implements Serializable {

            /**
             * The nested OrderEntity has its own id and sn, set separately from these.
             */
            private int id;
            private String sn;
            /**
             * orderStatus, paymentStatus and shippingStatus are free strings; no set of allowed
             * values is enforced here.
             */
            private String orderStatus;
            private double price;
            private int quantity;
            private double amount;
            private double totalProfit;
            private TenantEntity tenant;
            private String preFullName;
            private String preThumbnail;
            /**
             * The pre-prefixed fields form a group apart from name, price and quantity; each is
             * stored independently and none is derived from the others.
             */
            private double prePrice;
            private int preQuantity;
            /**
             * createDate and modifyDate are kept as raw longs; no order between them is enforced.
             */
            private long createDate;
            private long modifyDate;
            private String paymentStatus;
            private String shippingStatus;
            /**
             * Holds the list passed to setFinalOrderStatus by reference; null until set.
             */
            private List<FinalOrderStatusEntity> finalOrderStatus;
            /**
             * The accessors keep the underscore too, as getPreSpecification_value and
             * setPreSpecification_value, so renaming the field alone leaves them mismatched.
             */
            private List<String> preSpecification_value;
            private String name;
            /**
             * Null until setOrder is called; ContentEntity.toString then prints order=null.
             */
            private OrderEntity order;

            public void setId(int id) {
                this.id = id;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setTotalProfit(double totalProfit) {
                this.totalProfit = totalProfit;
            }

            public void setTenant(TenantEntity tenant) {
                this.tenant = tenant;
            }

            public void setPreFullName(String preFullName) {
                this.preFullName = preFullName;
            }

            public void setPreThumbnail(String preThumbnail) {
                this.preThumbnail = preThumbnail;
            }

            public void setPrePrice(double prePrice) {
                this.prePrice = prePrice;
            }

            public void setPreQuantity(int preQuantity) {
                this.preQuantity = preQuantity;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public void setModifyDate(long modifyDate) {
                this.modifyDate = modifyDate;
            }

            public void setPaymentStatus(String paymentStatus) {
                this.paymentStatus = paymentStatus;
            }

            public void setShippingStatus(String shippingStatus) {
                this.shippingStatus = shippingStatus;
            }

            public void setFinalOrderStatus(List<FinalOrderStatusEntity> finalOrderStatus) {
                this.finalOrderStatus = finalOrderStatus;
            }

            public void setPreSpecification_value(List<String> preSpecification_value) {
                this.preSpecification_value = preSpecification_value;
            }

            public int getId() {
                return id;
            }

            public String getSn() {
                return sn;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public double getPrice() {
                return price;
            }

            public int getQuantity() {
                return quantity;
            }

            public double getAmount() {
                return amount;
            }

            public double getTotalProfit() {
                return totalProfit;
            }

            public TenantEntity getTenant() {
                return tenant;
            }

            public String getPreFullName() {
                return preFullName;
            }

            public String getPreThumbnail() {
                return preThumbnail;
            }

            public double getPrePrice() {
                return prePrice;
            }

            public int getPreQuantity() {
                return preQuantity;
            }

            public long getCreateDate() {
                return createDate;
            }

            public long getModifyDate() {
                return modifyDate;
            }

            public String getPaymentStatus() {
                return paymentStatus;
            }

            public String getShippingStatus() {
                return shippingStatus;
            }

            public List<FinalOrderStatusEntity> getFinalOrderStatus() {
                return finalOrderStatus;
            }

            public List<String> getPreSpecification_value() {
                return preSpecification_value;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public OrderEntity getOrder() {
                return order;
            }

            public void setOrder(OrderEntity order) {
                this.order = order;
            }

            /**
             * Has no toString override, so ContentEntity.toString renders the tenant as a class
             * name plus hash code rather than its fields.
             */
            public static class TenantEntity implements Serializable {

                private int id;
                private String name;
                /**
                 * address and telephone are free text with no format check.
                 */
                private String address;
                private String telephone;
                /**
                 * Plain int, 0 when unset, with no range checked.
                 */
                private int score;
                private long createDate;
                private long modifyDate;
                /**
                 * Boxed Integer elements can be null, and unboxing such an element to int throws
                 * NullPointerException.
                 */
                private List<Integer> creditLevel;
                private List<ProductCategoryTenantsEntity> productCategoryTenants;
                /**
                 * Element type is not fixed here; callers must cast what they read.
                 */
                private List<?> tenantImages;

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setTelephone(String telephone) {
                    this.telephone = telephone;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }

                public void setModifyDate(long modifyDate) {
                    this.modifyDate = modifyDate;
                }

                public void setCreditLevel(List<Integer> creditLevel) {
                    this.creditLevel = creditLevel;
                }

                public void setProductCategoryTenants(List<ProductCategoryTenantsEntity> productCategoryTenants) {
                    this.productCategoryTenants = productCategoryTenants;
                }

                public void setTenantImages(List<?> tenantImages) {
                    this.tenantImages = tenantImages;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getAddress() {
                    return address;
                }

                public String getTelephone() {
                    return telephone;
                }

                public int getScore() {
                    return score;
                }

                public long getCreateDate() {
                    return createDate;
                }

                public long getModifyDate() {
                    return modifyDate;
                }

                public List<Integer> getCreditLevel() {
                    return creditLevel;
                }

                public List<ProductCategoryTenantsEntity> getProductCategoryTenants() {
                    return productCategoryTenants;
                }

                public List<?> getTenantImages() {
                    return tenantImages;
                }

                /**
                 * Category node with an id, a name, timestamps and a childList of unfixed element
                 * type. Nothing here walks or bounds childList, so nesting depth depends only on
                 * what is stored.
                 */
                public static class ProductCategoryTenantsEntity implements Serializable {

                    private long createDate;
                    private int id;
                    private long modifyDate;
                    private String name;
                    /**
                     * The getter returns this stored list itself, so changes made through it are
                     * seen by every holder of this object.
                     */
                    private List<?> childList;

                    public void setCreateDate(long createDate) {
                        this.createDate = createDate;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setModifyDate(long modifyDate) {
                        this.modifyDate = modifyDate;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setChildList(List<?> childList) {
                        this.childList = childList;
                    }

                    public long getCreateDate() {
                        return createDate;
                    }

                    public int getId() {
                        return id;
                    }

                    public long getModifyDate() {
                        return modifyDate;
                    }

                    public String getName() {
                        return name;
                    }

                    public List<?> getChildList() {
                        return childList;
                    }
                }
            }

            /**
             * A status string paired with a description, both stored as given. It has no toString
             * override, so lists of it print class names with hash codes.
             */
            public static class FinalOrderStatusEntity implements Serializable {

                private String status;
                private String desc;

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getStatus() {
                    return status;
                }

                public String getDesc() {
                    return desc;
                }
            }

            /**
             * Order record nested in each entry; expired is a primitive boolean, so an unset value
             * reads false.
             */
            public static class OrderEntity implements Serializable {

                private int id;
                private String sn;
                /**
                 * amount, price and quantity are set independently; nothing here computes one from
                 * the others.
                 */
                private double amount;
                private double price;
                private int quantity;
                private double totalProfit;
                /**
                 * Among the classes here only OrderEntity has totalPayTaxes, and it does not
                 * appear in this class's toString output.
                 */
                private double totalPayTaxes;
                private boolean expired;
                private long createDate;
                private long modifyDate;
                /**
                 * Element type is not fixed; callers cast its elements, and for serialization each
                 * must be Serializable.
                 */
                private List<?> orderItems;

                public void setId(int id) {
                    this.id = id;
                }

                public void setSn(String sn) {
                    this.sn = sn;
                }

                public void setAmount(double amount) {
                    this.amount = amount;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public void setTotalProfit(double totalProfit) {
                    this.totalProfit = totalProfit;
                }

                public void setTotalPayTaxes(double totalPayTaxes) {
                    this.totalPayTaxes = totalPayTaxes;
                }

                public void setExpired(boolean expired) {
                    this.expired = expired;
                }

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }

                public void setModifyDate(long modifyDate) {
                    this.modifyDate = modifyDate;
                }

                public void setOrderItems(List<?> orderItems) {
                    this.orderItems = orderItems;
                }

                public int getId() {
                    return id;
                }

                public String getSn() {
                    return sn;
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

                public double getTotalProfit() {
                    return totalProfit;
                }

                public double getTotalPayTaxes() {
                    return totalPayTaxes;
                }

                public boolean isExpired() {
                    return expired;
                }

                public long getCreateDate() {
                    return createDate;
                }

                public long getModifyDate() {
                    return modifyDate;
                }

                public List<?> getOrderItems() {
                    return orderItems;
                }

                /**
                 * Lists fields alphabetically from amount to totalProfit, then orderItems last;
                 * strings are single-quoted, so a null sn shows as sn='null'.
                 */
                @Override
                public String toString() {
                    return "OrderEntity{" +
                            "amount=" + amount +
                            ", createDate=" + createDate +
                            ", expired=" + expired +
                            ", id=" + id +
                            ", modifyDate=" + modifyDate +
                            ", price=" + price +
                            ", quantity=" + quantity +
                            ", sn='" + sn + '\'' +
                            ", totalProfit=" + totalProfit +
                            ", orderItems=" + orderItems +
                            '}';
                }
            }

            /**
             * Fields run alphabetically up to totalProfit, with finalOrderStatus and
             * preSpecification_value appended last. order expands through OrderEntity.toString,
             * while tenant and the finalOrderStatus elements fall back to Object.toString.
             */
            @Override
            public String toString() {
                return "ContentEntity{" +
                        "amount=" + amount +
                        ", createDate=" + createDate +
                        ", id=" + id +
                        ", modifyDate=" + modifyDate +
                        ", name='" + name + '\'' +
                        ", order=" + order +
                        ", orderStatus='" + orderStatus + '\'' +
                        ", paymentStatus='" + paymentStatus + '\'' +
                        ", preFullName='" + preFullName + '\'' +
                        ", prePrice=" + prePrice +
                        ", preQuantity=" + preQuantity +
                        ", preThumbnail='" + preThumbnail + '\'' +
                        ", price=" + price +
                        ", quantity=" + quantity +
                        ", shippingStatus='" + shippingStatus + '\'' +
                        ", sn='" + sn + '\'' +
                        ", tenant=" + tenant +
                        ", totalProfit=" + totalProfit +
                        ", finalOrderStatus=" + finalOrderStatus +
                        ", preSpecification_value=" + preSpecification_value +
                        '}';
            }
        }
    }
}
