package com.lanranex.lansu.bean;

import java.util.List;

/**
 * Areas of area/roots.jhtml and area/childrens.jhtml; only the type and the count are read.
 */
public class ProvinceBean {

    private MessageEntity message;
    private List<DataEntity> data;

    public MessageEntity getMessage() {
        return message;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class MessageEntity {
        private String type;

        public String getType() {
            return type;
        }
    }

    public static class DataEntity {
    }
}
