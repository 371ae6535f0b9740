package com.lanranex.lansu.bean;

/**
 * Result of a BLE write: whether it succeeded and the bytes written. The setters return this so
 * they can be chained.
 */
public class LeMessageBean {

    private boolean sucess;
    private byte[] content;

    public boolean isSucess() {
        return sucess;
    }

    public LeMessageBean setSucess(boolean sucess) {
        this.sucess = sucess;
        return this;
    }

    public byte[] getContent() {
        return content;
    }

    public LeMessageBean setContent(byte[] content) {
        this.content = content;
        return this;
    }
}
