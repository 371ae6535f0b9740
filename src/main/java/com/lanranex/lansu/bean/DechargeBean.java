/*
 * Holds a paged result as a message with content and type, plus a data wrapper whose inner
 * DataEntity carries the page. That page has totals, page size and number, search and order
 * settings, filter and order lists, and a list of ContentEntity rows with id, create and modify
 * timestamps, status, account and amount. PageableEntity keeps its own copy of the paging and
 * search settings. Every field is private with a plain setter and getter, so each getter returns
 * exactly what was last set, and unset references stay null.
 */
package com.lanranex.lansu.bean;

import com.lanranex.lansu.model.other.TopBean;

import java.util.List;

public class DechargeBean implements TopBean {

    /**
     * Stays null until setMessage is called.
     */
    private MessageEntity message;
    /**
     * Reaching the rows takes getData().getData().getContent(), and each step may be null when
     * unset.
     */
    private DataEntitys data;

    public void setMessage(MessageEntity message) {
        this.message = message;
    }

    public void setData(DataEntitys data) {
        this.data = data;
    }

    public MessageEntity getMessage() {
        return message;
    }

    public DataEntitys getData() {
        return data;
    }

    /**
     * Same content and type pair as in CommonBean, but a separate class.
     */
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

    /**
     * Extra wrapper level that holds a single DataEntity and nothing else.
     */
    public static class DataEntitys {

        private DataEntity data;

        public void setData(DataEntity data) {
            this.data = data;
        }

        public DataEntity getData() {
            return data;
        }

        public static class DataEntity {
            /**
             * total and totalPages are stored separately; nothing here derives one from the other
             * or from the size of content.
             */
            private int total;
            private PageableEntity pageable;
            /**
             * pageSize, pageNumber and totalPages are plain ints, zero until set.
             */
            private int pageSize;
            private int pageNumber;
            private int totalPages;
            /**
             * The search and order values are typed Object, so any value stored is returned
             * unchanged and callers must cast it.
             */
            private Object searchValue;
            private Object orderProperty;
            private Object orderDirection;
            private Object searchProperty;
            /**
             * Rows of the current page; may be null, and its length is never checked against
             * pageSize.
             */
            private List<ContentEntity> content;
            /**
             * Through these wildcard lists elements can be read, but nothing except null can be
             * added.
             */
            private List<?> filters;
            private List<?> orders;

            public void setTotal(int total) {
                this.total = total;
            }

            public void setPageable(PageableEntity pageable) {
                this.pageable = pageable;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setPageNumber(int pageNumber) {
                this.pageNumber = pageNumber;
            }

            public void setTotalPages(int totalPages) {
                this.totalPages = totalPages;
            }

            public void setSearchValue(Object searchValue) {
                this.searchValue = searchValue;
            }

            public void setOrderProperty(Object orderProperty) {
                this.orderProperty = orderProperty;
            }

            public void setOrderDirection(Object orderDirection) {
                this.orderDirection = orderDirection;
            }

            public void setSearchProperty(Object searchProperty) {
                this.searchProperty = searchProperty;
            }

            public void setContent(List<ContentEntity> content) {
                this.content = content;
            }

            public void setFilters(List<?> filters) {
                this.filters = filters;
            }

            public void setOrders(List<?> orders) {
                this.orders = orders;
            }

            public int getTotal() {
                return total;
            }

            public PageableEntity getPageable() {
                return pageable;
            }

            public int getPageSize() {
                return pageSize;
            }

            public int getPageNumber() {
                return pageNumber;
            }

            public int getTotalPages() {
                return totalPages;
            }

            public Object getSearchValue() {
                return searchValue;
            }

            public Object getOrderProperty() {
                return orderProperty;
            }

            public Object getOrderDirection() {
                return orderDirection;
            }

            public Object getSearchProperty() {
                return searchProperty;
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
             * One row of the page, with all values kept as set.
             */
            public static class ContentEntity {

                private int id;
                /**
                 * Both timestamps are stored as long numbers; no unit or conversion is applied
                 * here.
                 */
                private long createDate;
                private long modifyDate;
                private String status;
                /**
                 * account is an untyped Object, like the search fields.
                 */
                private Object account;
                /**
                 * amount is a double, so decimal sums can carry binary rounding.
                 */
                private double amount;

                public void setId(int id) {
                    this.id = id;
                }

                public void setCreateDate(long createDate) {
                    this.createDate = createDate;
                }

                public void setModifyDate(long modifyDate) {
                    this.modifyDate = modifyDate;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setAccount(Object account) {
                    this.account = account;
                }

                public void setAmount(double amount) {
                    this.amount = amount;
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

                public String getStatus() {
                    return status;
                }

                public Object getAccount() {
                    return account;
                }

                public double getAmount() {
                    return amount;
                }
            }

            /**
             * Repeats the paging, search and order fields of DataEntity, but they are stored
             * separately and can differ from the outer values.
             */
            public static class PageableEntity {

                /**
                 * Zero until set, just like the matching outer ints.
                 */
                private int pageNumber;
                private int pageSize;
                private Object searchProperty;
                private Object searchValue;
                private Object orderProperty;
                private Object orderDirection;
                /**
                 * Same wildcard lists as in DataEntity, read-only apart from null.
                 */
                private List<?> filters;
                private List<?> orders;

                public void setPageNumber(int pageNumber) {
                    this.pageNumber = pageNumber;
                }

                public void setPageSize(int pageSize) {
                    this.pageSize = pageSize;
                }

                public void setSearchProperty(Object searchProperty) {
                    this.searchProperty = searchProperty;
                }

                public void setSearchValue(Object searchValue) {
                    this.searchValue = searchValue;
                }

                public void setOrderProperty(Object orderProperty) {
                    this.orderProperty = orderProperty;
                }

                public void setOrderDirection(Object orderDirection) {
                    this.orderDirection = orderDirection;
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

                public Object getSearchProperty() {
                    return searchProperty;
                }

                public Object getSearchValue() {
                    return searchValue;
                }

                public Object getOrderProperty() {
                    return orderProperty;
                }

                public Object getOrderDirection() {
                    return orderDirection;
                }

                public List<?> getFilters() {
                    return filters;
                }

                public List<?> getOrders() {
                    return orders;
                }
            }
        }

    }
}
