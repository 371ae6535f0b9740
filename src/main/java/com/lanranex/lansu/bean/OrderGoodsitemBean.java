/*
 * Holds a response whose data is a list of goods lines: a message block plus rows that each carry
 * a unit price, a quantity and a nested product, which in turn holds its own tenant and category
 * entries. Like OrderBean it is setters and getters over fields with no checks or derived values,
 * but here data is a list directly rather than a paged block, and none of these classes implements
 * Serializable. Lists are stored and returned as the same instances, so a caller's later changes
 * to them show through.
 */
package com.lanranex.lansu.bean;

import java.util.List;

public class OrderGoodsitemBean {
    /**
     * message : {"content":"","type":"success"}
     */

    private MessageEntity message;
    /**
     * A plain list with no paging figures; null until setData is called, so loops over getData
     * need a null check.
     */
    private List<DataEntity> data;

    public void setMessage(MessageEntity message) {
        this.message = message;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public MessageEntity getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Same two strings as OrderBean.MessageEntity, but a separate class, so an instance of one
     * cannot be assigned to a variable of the other.
     */
    public static class MessageEntity {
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

    /**
     * One goods line. price and quantity are stored apart and no line total is kept; a total comes
     * from multiplying them, 46.4 × 1 = 46.4 in the sample, with the usual double rounding.
     */
    public static class DataEntity {
        /**
         * price : 46.4
         * quantity : 1
         */

        private double price;
        /**
         * Null when unset, so every read of product details must check it first.
         */
        private ProductEntity product;
        private int quantity;

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProduct(ProductEntity product) {
            this.product = product;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public double getPrice() {
            return price;
        }

        public ProductEntity getProduct() {
            return product;
        }

        public int getQuantity() {
            return quantity;
        }

        /**
         * Product details for a goods line. The sample shows large, medium and thumbnail as paths
         * sharing one stem, with medium adding -medium and thumbnail adding -thumbnail.jpg; each
         * is its own field, so changing one leaves the others as they were.
         */
        public static class ProductEntity {
            /**
             * createDate : 1506499627554
             * fullName : DELEITE·心动喷雾香水 [持久留香 便携 成熟魅惑]
             * id : 4335
             * large : /upload/image/20170927/3ef91ee8-ffcf-4977-a84d-94fb0204d11a
             * medium : /upload/image/20170927/3ef91ee8-ffcf-4977-a84d-94fb0204d11a-medium
             * modifyDate : 1511844614180
             * monthSales : 33
             * name : DELEITE·心动喷雾香水 [持久留香 便携 成熟魅惑]
             * packagUnits : []
             * path : /product/content/4335.html
             * productImages : []
             * reviews : []
             * source : beiai
             * specificationValues : []
             * specification_value : ["10ML / 支"]
             * specifications : []
             * thumbnail : /upload/image/20170927/3ef91ee8-ffcf-4977-a84d-94fb0204d11a-thumbnail.jpg
             */

            private long createDate;
            /**
             * fullName and name hold the same text in the sample, but they are separate fields and
             * can differ.
             */
            private String fullName;
            private int id;
            private String large;
            private String medium;
            private long modifyDate;
            /**
             * An int that defaults to 0 when never set, so zero sales and a missing value look
             * alike.
             */
            private int monthSales;
            private String name;
            /**
             * The sample path embeds the product id 4335; nothing here builds it from id, so the
             * two can disagree.
             */
            private String path;
            private String source;
            /**
             * Tenant details for the product; null when never set.
             */
            private TenantEntity tenant;
            private String thumbnail;
            /**
             * Wildcard lists, all empty in the sample; their elements come back only as Object.
             */
            private List<?> packagUnits;
            private List<?> productImages;
            private List<?> reviews;
            private List<?> specificationValues;
            /**
             * Unlike specificationValues, which is List<?>, this holds strings; the two names
             * differ only by case and underscore and are separate fields. The sample holds one
             * string.
             */
            private List<String> specification_value;
            private List<?> specifications;

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLarge(String large) {
                this.large = large;
            }

            public void setMedium(String medium) {
                this.medium = medium;
            }

            public void setModifyDate(long modifyDate) {
                this.modifyDate = modifyDate;
            }

            public void setMonthSales(int monthSales) {
                this.monthSales = monthSales;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setTenant(TenantEntity tenant) {
                this.tenant = tenant;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public void setPackagUnits(List<?> packagUnits) {
                this.packagUnits = packagUnits;
            }

            public void setProductImages(List<?> productImages) {
                this.productImages = productImages;
            }

            public void setReviews(List<?> reviews) {
                this.reviews = reviews;
            }

            public void setSpecificationValues(List<?> specificationValues) {
                this.specificationValues = specificationValues;
            }

            public void setSpecification_value(List<String> specification_value) {
                this.specification_value = specification_value;
            }

            public void setSpecifications(List<?> specifications) {
                this.specifications = specifications;
            }

            public long getCreateDate() {
                return createDate;
            }

            public String getFullName() {
                return fullName;
            }

            public int getId() {
                return id;
            }

            public String getLarge() {
                return large;
            }

            public String getMedium() {
                return medium;
            }

            public long getModifyDate() {
                return modifyDate;
            }

            public int getMonthSales() {
                return monthSales;
            }

            public String getName() {
                return name;
            }

            public String getPath() {
                return path;
            }

            public String getSource() {
                return source;
            }

            public TenantEntity getTenant() {
                return tenant;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public List<?> getPackagUnits() {
                return packagUnits;
            }

            public List<?> getProductImages() {
                return productImages;
            }

            public List<?> getReviews() {
                return reviews;
            }

            public List<?> getSpecificationValues() {
                return specificationValues;
            }

            public List<String> getSpecification_value() {
                return specification_value;
            }

            public List<?> getSpecifications() {
                return specifications;
            }

            /**
             * Same fields as OrderBean's TenantEntity except that score is a double here. The two
             * classes are not interchangeable, and copying a score into the other one needs a cast
             * from double to int, which drops the fraction, so 4.7 becomes 4.
             */
            public static class TenantEntity {
                private String address;
                private long createDate;
                private int id;
                private long modifyDate;
                private String name;
                private double score;
                private String telephone;
                /**
                 * Boxed Integer elements: a null element throws NullPointerException when unboxed
                 * to int.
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

                public void setScore(double score) {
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

                public double getScore() {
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
                 * Category entry with the same fields as OrderBean's matching class, but not
                 * Serializable. childList is typed List<?>, so nested entries come back as plain
                 * Object and need a cast.
                 */
                public static class ProductCategoryTenantsEntity {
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
        }
    }
}
