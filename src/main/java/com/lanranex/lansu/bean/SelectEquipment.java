package com.lanranex.lansu.bean;

/**
 * A device row of the "添加设备" list: name, image, id, and whether the row is ticked.
 */
public class SelectEquipment {

    private String equipName;
    private Object img;
    private String equipId;
    private boolean selected;

    public SelectEquipment(String equipName, Object img, String equipId, boolean selected) {
        this.equipName = equipName;
        this.img = img;
        this.equipId = equipId;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
