package com.lanranex.lansu.bean;

import com.lanranex.lansu.model.other.TopBean;

/**
 * A row of the life page; type picks its delegate (0 banner, 1 notice, 2 live panel).
 */
public class UniversalBean implements TopBean {

    private int type;

    public UniversalBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
