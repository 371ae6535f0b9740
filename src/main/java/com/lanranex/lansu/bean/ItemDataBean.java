package com.lanranex.lansu.bean;

/**
 * A row of the profile editor: field name, its value, and the row type (1 = plain row that may
 * show a hint, 2 = row with an arrow that opens a picker).
 */
public class ItemDataBean {

    private String itemName;
    private String itemValue;
    private int itemType;
    private String hint;

    public ItemDataBean(String itemName, String itemValue, int itemType) {
        this.itemName = itemName;
        this.itemValue = itemValue;
        this.itemType = itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public int getItemType() {
        return itemType;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
