package com.lanranex.lansu.bean;

import java.util.List;

/**
 * Courier tracking answer: message and state are plain strings (state "0" 在途中 .. "4" 已退货),
 * data the traces, newest first.
 */
public class LogisticsMessageBean {

    private String message;
    private String state;
    private List<DataEntity> data;

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
