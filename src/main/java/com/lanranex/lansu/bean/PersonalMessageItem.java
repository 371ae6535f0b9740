package com.lanranex.lansu.bean;

/**
 * A row of the personal information list: field label and its value. The list is rebuilt and
 * diffed on each load, so rows compare by value.
 */
public class PersonalMessageItem {

    private String field;
    private String data;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PersonalMessageItem)) return false;
        PersonalMessageItem that = (PersonalMessageItem) o;
        return (field == null ? that.field == null : field.equals(that.field))
                && (data == null ? that.data == null : data.equals(that.data));
    }

    @Override
    public int hashCode() {
        return 31 * (field == null ? 0 : field.hashCode()) + (data == null ? 0 : data.hashCode());
    }
}
