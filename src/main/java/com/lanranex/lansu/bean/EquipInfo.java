package com.lanranex.lansu.bean;

/**
 * A device model of the catalog (equipment/list.jhtml). pattern is the code sent when the model
 * is added to the member's devices.
 */
public class EquipInfo {

    private String equipName;
    private String img;
    private String pattern;

    public String getEquipName() {
        return equipName;
    }

    public String getImg() {
        return img;
    }

    public String getPattern() {
        return pattern;
    }
}
