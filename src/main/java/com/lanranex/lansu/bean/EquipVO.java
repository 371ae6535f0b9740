package com.lanranex.lansu.bean;

/**
 * A device of the member (equipment/myList.jhtml). imgRes is a local drawable shown instead of
 * img; -1 means none.
 */
public class EquipVO {

    private String equipId;
    private String equipName;
    private String img;
    private int imgRes = -1;

    public String getEquipId() {
        return equipId;
    }

    public String getEquipName() {
        return equipName;
    }

    public void setEquipName(String equipName) {
        this.equipName = equipName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getImgRes() {
        return imgRes;
    }
}
