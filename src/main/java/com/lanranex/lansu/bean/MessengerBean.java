/*
 * Mutable carrier of a status code, text content, an arbitrary object payload, a type and a whois
 * tag. Each setter returns the same instance, so calls chain, e.g. new
 * MessengerBean().setCode(MessengerInner.SUCESS).setContent(text).
 */
package com.lanranex.lansu.bean;

import android.annotation.SuppressLint;

import com.lanranex.lansu.model.other.TopBean;

/**
 * 模型层中 所有功能和数据的中间载体
 *
 */
@SuppressLint("ParcelCreator")
public class MessengerBean implements TopBean {
    public static class MessengerInner{
        /**
         * 收发信息的状态码
         */
        public static final int SUCESS = 1;
        public static final int FAILT = 2;
    }

    /**
     * code, type and whois start at -1, so an unset value can be told apart from SUCESS (1), FAILT
     * (2) and any real tag.
     */
    private int code = -1;
    private String content;
    /**
     * Untyped payload: readers must cast it to whatever the sender stored, and a wrong cast fails
     * with ClassCastException.
     */
    private Object object;
    /**
     * type用来验证是发送的这个指令马处理的数据能区分出来
     */
    private int type = -1;
    private int whois = -1;

    public int getType() {
        return type;
    }

    public MessengerBean setType(int type) {
        this.type = type;
        return  this;
    }

    public int getWhois() {
        return whois;
    }

    public MessengerBean setWhois(int whois) {
        this.whois = whois;
        return  this;
    }

    public int getCode() {
        return code;
    }

    public MessengerBean setCode(int code) {
        this.code = code;
        return  this;
    }

    public String getContent() {
        return content;
    }

    public MessengerBean setContent(String content) {
        this.content = content;
        return  this;
    }

    public Object getObject() {
        return object;
    }

    public MessengerBean setObject(Object object) {
        this.object = object;
        return  this;
    }


    @Override
    public String toString() {
        // Content is wrapped in single quotes, so null content prints as content='null'; object is
        // rendered by its own toString.
        return "MessengerBean{" +
                "code=" + code +
                ", content='" + content + '\'' +
                ", object=" + object +
                ", type=" + type +
                ", whois=" + whois +
                '}';
    }
}
