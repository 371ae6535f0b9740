package com.lanranex.lansu.bean;

/**
 * Answer of confirm.jhtml (确认收货): type at the top level, not inside a message.
 */
public class confirmBean {

    private String type;

    public String getType() {
        return type;
    }
}
