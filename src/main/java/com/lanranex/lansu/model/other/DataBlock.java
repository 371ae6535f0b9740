/*
 * Mutable envelope whose data is an untyped Object. Gson fills it with maps for JSON objects,
 * lists for arrays and doubles for numbers, so callers convert it again.
 */
package com.lanranex.lansu.model.other;

/**
 * 服务器返回的通用结构: {"message":{"type":..,"content":..},"data":..}, data 由调用者再转换.
 */
public class DataBlock {

    private Message message;

    private Object data;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
