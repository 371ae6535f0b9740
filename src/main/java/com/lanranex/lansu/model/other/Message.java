/*
 * Gson maps type onto the enum by constant name, so the text must be exactly success, warn or
 * error; any other text leaves type null.
 */
package com.lanranex.lansu.model.other;

/**
 * 服务器返回的消息: {"type":"success","content":"..."}
 */
public class Message {

    public enum Type {
        success, warn, error
    }

    private Type type;

    private String content;

    public Type getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
