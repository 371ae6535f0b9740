/*
 * Holds one paged order-list response: a top-level object with a data block of paging figures and
 * order rows, and a message block with content and type strings. Every class here is a plain
 * holder whose setters store the value as given and whose getters hand it back unchanged, with no
 * checks and no computed values, so whatever fills the object decides what each field means. The
 * nested types follow the nesting of the sample payloads in the comments: data holds paging
 * numbers, a pageable copy of them and a list of content rows, and each row carries an order
 * summary, a tenant and a list of status steps. Every class implements Serializable, so a whole
 * tree can go through Java serialization, provided the elements of its wildcard lists are
 * serializable too.
 */
package com.lanranex.lansu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表
 */
public class OrderBean implements Serializable {
    /**
     * message : {"content":"","type":"success"}
     */

    private DataEntity data;
    /**
     * Status block paired with data. Both references stay null until their setters are called, so
     * a response without a message block leaves getMessage returning null.
     */
    private MessageEntity message;

    /**
     * Stores the reference as given; passing null clears the data block, after which getData
     * returns null and any paging read needs a null check first.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(MessageEntity message) {
        this.message = message;
    }

    /**
     * Returns the stored instance, not a copy, so changes made through it alter this bean.
     */
    public DataEntity getData() {
        return data;
    }

    public MessageEntity getMessage() {
        return message;
    }

    /**
     * One page of results. The paging numbers are kept exactly as set: nothing here derives
     * totalPages from total and pageSize. The sample is consistent with rounding up, since 2 rows
     * at 15 per page give 1 page, and it numbers the first page 1.
     */
    public static class DataEntity implements Serializable {
        /**
         * pageNumber : 1
         * pageSize : 15
         * pageable : {"pageNumber":1,"pageSize":15,"filters":[],"orders":[]}
         * total : 2
         * totalPages : 1
         */

        private int pageNumber;
        private int pageSize;
        /**
         * The pageable block repeats pageNumber and pageSize alongside its own filters and orders.
         * The two copies are separate fields, so setting one never updates the other, and they can
         * disagree.
         */
        private PageableEntity pageable;
        /**
         * Both counters are plain ints that default to 0 when never set, so a response reporting
         * zero rows and one that never carried the field look the same.
         */
        private int total;
        private int totalPages;
        /**
         * Rows of this page. Null until setContent is called, so loops over getContent need a null
         * check.
         */
        private List<ContentEntity> content;
        /**
         * Wildcard lists: their element type is unknown here, so elements come back only as
         * Object. The sample shows both as empty arrays.
         */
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
         * Keeps the caller's list itself, so later changes to that list show up in this bean.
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

        /**
         * Returns the same list that was set, so adding or removing rows through it changes the
         * page held here.
         */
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
         * Paging settings nested in the data block, with its own number, size, and filter and
         * order lists. Its ints default to 0 and its lists to null when never set.
         */
        public static class PageableEntity implements Serializable {
            /**
             * pageNumber : 1
             * pageSize : 15
             * filters : []
             * orders : []
             */

            private int pageNumber;
            private int pageSize;
            /**
             * Element types are unknown, so any use of these entries needs a cast from Object.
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
         * One order row in the page. Money fields are doubles, so sums over many rows can show
         * binary rounding, as 0.1 + 0.2 gives 0.30000000000000004. Status fields are plain strings
         * rather than a fixed set, so any value is accepted and comparisons must use equals.
         */
        public static class ContentEntity implements Serializable {
            /**
             * amount : 142.5
             * createDate : 1512458594194
             * id : 34007
             * modifyDate : 1512458640162
             * name : CKURE·柔润美白面霜120   000204
             * order : {"amount":142.5,"createDate":1512458594183,"expired":false,"id":33008,"modifyDate":1512458594183,"price":142.5,"quantity":1,"sn":"2712136781","totalProfit":0,"orderItems":[]}
             * orderStatus : CONFIRMED
             * paymentStatus : REFUNDED
             * preFullName : CKURE·柔润美白面霜 [涂抹面部暗黄宝宝小肚子 淡化脸部黄的瑕疵 保湿美泽 120g]
             * prePrice : 142.5
             * preQuantity : 1
             * preSpecification_value : ["标准分区"]
             * preThumbnail : /upload/image/20171203/2272c8b9-6e74-479c-9404-adf3dd84c4cb-thumbnail.jpg
             * price : 142.5
             * quantity : 1
             * shippingStatus : UNSHIPPED
             * sn : 271213671202
             * totalProfit : 0
             * finalOrderStatus : [{"desc":"订单创建时间","status":"CREATED"},{"desc":"订单完成时间","status":"COMPLETED"}]
             */

            private double amount;
            /**
             * The date fields are long because sample values such as 1512458594194 exceed the int
             * limit of 2147483647; narrowing them to int would overflow.
             */
            private long createDate;
            private int id;
            private long modifyDate;
            private String name;
            /**
             * Nested order summary with its own id, sn, amount and dates. In the sample its id
             * (33008) and sn differ from the row's own (34007), so the row and the summary carry
             * separate identifiers.
             */
            private OrderEntity order;
            /**
             * The three status strings are independent fields; the sample pairs CONFIRMED with
             * REFUNDED and UNSHIPPED, so no single field tells the full state of a row.
             */
            private String orderStatus;
            private String paymentStatus;
            /**
             * The pre-prefixed fields hold a name, price, quantity, thumbnail path and
             * specification list beside the plain name, price and quantity. In the sample both
             * prices are 142.5 and both quantities are 1, but nothing here keeps the two sets in
             * step.
             */
            private String preFullName;
            private double prePrice;
            private int preQuantity;
            /**
             * The sample value is a path that starts with a slash and carries no host.
             */
            private String preThumbnail;
            private double price;
            private int quantity;
            private String shippingStatus;
            private String sn;
            /**
             * Absent from the sample; stays null when never set.
             */
            private TenantEntity tenant;
            private double totalProfit;
            /**
             * Ordered status steps, each a desc label and a status word. The sample lists CREATED
             * before COMPLETED; the list is stored as given, so its order is whatever the setter
             * received.
             */
            private List<FinalOrderStatusEntity> finalOrderStatus;
            /**
             * The underscore name matches the sample key preSpecification_value exactly; the
             * sample holds one string.
             */
            private List<String> preSpecification_value;

            public void setAmount(double amount) {
                this.amount = amount;
            }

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

            public void setOrder(OrderEntity order) {
                this.order = order;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setPaymentStatus(String paymentStatus) {
                this.paymentStatus = paymentStatus;
            }

            public void setPreFullName(String preFullName) {
                this.preFullName = preFullName;
            }

            public void setPrePrice(double prePrice) {
                this.prePrice = prePrice;
            }

            public void setPreQuantity(int preQuantity) {
                this.preQuantity = preQuantity;
            }

            public void setPreThumbnail(String preThumbnail) {
                this.preThumbnail = preThumbnail;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setShippingStatus(String shippingStatus) {
                this.shippingStatus = shippingStatus;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public void setTenant(TenantEntity tenant) {
                this.tenant = tenant;
            }

            public void setTotalProfit(double totalProfit) {
                this.totalProfit = totalProfit;
            }

            public void setFinalOrderStatus(List<FinalOrderStatusEntity> finalOrderStatus) {
                this.finalOrderStatus = finalOrderStatus;
            }

            public void setPreSpecification_value(List<String> preSpecification_value) {
                this.preSpecification_value = preSpecification_value;
            }

            public double getAmount() {
                return amount;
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

            public OrderEntity getOrder() {
                return order;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getPaymentStatus() {
                return paymentStatus;
            }

            public String getPreFullName() {
                return preFullName;
            }

            public double getPrePrice() {
                return prePrice;
            }

            public int getPreQuantity() {
                return preQuantity;
            }

            public String getPreThumbnail() {
                return preThumbnail;
            }

            public double getPrice() {
                return price;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getShippingStatus() {
                return shippingStatus;
            }

            public String getSn() {
                return sn;
            }

            public TenantEntity getTenant() {
                return tenant;
            }

            public double getTotalProfit() {
                return totalProfit;
            }

            /**
             * Returns the stored list itself; null if setFinalOrderStatus was never called.
             */
            public List<FinalOrderStatusEntity> getFinalOrderStatus() {
                return finalOrderStatus;
            }

            public List<String> getPreSpecification_value() {
                return preSpecification_value;
            }

            /**
             * Order summary nested in a row. In the sample amount equals price times quantity,
             * 142.5 × 1 = 142.5, but no method here computes or checks that relation.
             */
            public static class OrderEntity implements Serializable {
                /**
                 * amount : 142.5
                 * createDate : 1512458594183
                 * expired : false
                 * id : 33008
                 * modifyDate : 1512458594183
                 * price : 142.5
                 * quantity : 1
                 * sn : 2712136781
                 * totalProfit : 0
                 * orderItems : []
                 */

                private double amount;
                private long createDate;
                /**
                 * A boolean defaults to false, so an unset value reads the same as an explicit
                 * false; the getter follows the is-prefix naming for booleans.
                 */
                private boolean expired;
                private int id;
                private long modifyDate;
                private double price;
                private int quantity;
                private String sn;
                /**
                 * Not in the sample, so it reads 0.0 when never set. toString below leaves this
                 * field out, so printed summaries do not show it.
                 */
                private double totalPayTaxes;
                private double totalProfit;
                /**
                 * Empty in the sample; wildcard type, so items come back as Object.
                 */
                private List<?> orderItems;

                public void setAmount(double amount) {
                    this.amount = amount;
                }

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }

                public void setExpired(boolean expired) {
                    this.expired = expired;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setModifyDate(long modifyDate) {
                    this.modifyDate = modifyDate;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public void setSn(String sn) {
                    this.sn = sn;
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

                public long getCreateDate() {
                    return createDate;
                }

                public boolean isExpired() {
                    return expired;
                }

                public int getId() {
                    return id;
                }

                public long getModifyDate() {
                    return modifyDate;
                }

                public double getPrice() {
                    return price;
                }

                public int getQuantity() {
                    return quantity;
                }

                public String getSn() {
                    return sn;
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

                @Override
                public String toString() {
                    // Builds a one-line dump in field order. sn is wrapped in single quotes, and
                    // orderItems is printed through the list's own toString, which gives [] for an
                    // empty list and the word null when it was never set.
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
             * Seller record attached to a row. score is an int here, while the matching class in
             * OrderGoodsitemBean uses double, so only that one can hold a fractional score.
             */
            public static class TenantEntity implements Serializable {
                private String address;
                private long createDate;
                private int id;
                private long modifyDate;
                private String name;
                private int score;
                private String telephone;
                /**
                 * Boxed Integer elements: any null element throws NullPointerException when
                 * unboxed to int.
                 */
                private List<Integer> creditLevel;
                /**
                 * Category entries for this tenant; null until set.
                 */
                private List<ProductCategoryTenantsEntity> productCategoryTenants;
                private List<?> tenantImages;

                public void setAddress(String address) {
                    this.address = address;
                }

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

                public void setScore(int score) {
                    this.score = score;
                }

                public void setTelephone(String telephone) {
                    this.telephone = telephone;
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

                public String getAddress() {
                    return address;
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

                public int getScore() {
                    return score;
                }

                public String getTelephone() {
                    return telephone;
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
                 * Category entry for a tenant with its own id, name and dates. childList is typed
                 * List<?>, so nested entries come back as plain Object and need a cast.
                 */
                public static class ProductCategoryTenantsEntity implements Serializable {
                    private long createDate;
                    private int id;
                    private long modifyDate;
                    private String name;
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
             * A pair of strings for one status step, such as the sample's CREATED with its label.
             * It defines no toString of its own.
             */
            public static class FinalOrderStatusEntity implements Serializable {
                /**
                 * desc : 订单创建时间
                 * status : CREATED
                 */

                private String desc;
                private String status;

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getDesc() {
                    return desc;
                }

                public String getStatus() {
                    return status;
                }
            }

            @Override
            public String toString() {
                // Prints every field of the row, nesting OrderEntity.toString for order. tenant
                // and the finalOrderStatus elements have no toString override, so they appear as
                // class name plus hash code rather than their contents; a null field prints as the
                // word null.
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

    /**
     * Result status for the response; in the sample type is success. Both fields are strings
     * stored as given, and an unset field reads as null.
     */
    public static class MessageEntity implements Serializable {
        /**
         * content :
         * type : success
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
}
