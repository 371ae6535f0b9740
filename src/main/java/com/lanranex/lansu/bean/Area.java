package com.lanranex.lansu.bean;

/**
 * 会员所在地区, the "area" object of Member.
 */
public class Area {

    private String fullName;

    public String getFullName() {
        return fullName;
    }
}
