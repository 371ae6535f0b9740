/*
 * Maps the courier-company answer; each DataEntitys entry gives a company id and its display name.
 */
package com.lanranex.lansu.bean;

import java.util.List;

/**
 * 快递公司列表 (getExpressList.jhtml): the companies sit at data.data.
 */
public class CauseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * Both data levels start as null, so a caller must check the outer and the inner one
         * before iterating.
         */
        private List<DataEntitys> data;

        public List<DataEntitys> getData() {
            return data;
        }

        public static class DataEntitys {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
