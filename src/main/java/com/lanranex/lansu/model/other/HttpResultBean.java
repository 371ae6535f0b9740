/*
 * Immutable result: code, message and payload are final and set only by the constructor, and the
 * payload can itself be another HttpResultBean, since that is a TopBean.
 */
package com.lanranex.lansu.model.other;

/**
 * 交给 Excutor 回调的结果: 结果码, 说明和数据.
 */
public class HttpResultBean implements TopBean {

    private final int code;

    private final String msg;

    private final TopBean data;

    public HttpResultBean(int code, String msg, TopBean data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }
}
