/*
 * Pairs a type number with text content; two instances are equal only when both match.
 */
package com.lanranex.lansu.bean;

import com.lanranex.lansu.model.other.TopBean;

public class MineMessageBean implements TopBean {
    protected String mContent;
    protected int type;

    public MineMessageBean(int type, String content){
        this.type = type;
        this.mContent = content;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MineMessageBean)) return false;
        MineMessageBean that = (MineMessageBean) other;
        // content must be non-null here and in hashCode, or a NullPointerException is thrown;
        // subclasses also pass the instanceof check.
        return this.getType() == that.getType() && this.getContent().equals(that.getContent());
    }

    @Override
    public int hashCode() {
        // Example: type 2 with content "a" gives 2 * 31 + 97 = 159. Changing type or content while
        // the object sits in a hash set changes this value and strands it there.
        int result = getType();
        return result * 31 + getContent().hashCode();
    }
}
