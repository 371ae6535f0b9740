/*
 * MineMessageBean subclass adding a drawable resource id, a boxed Integer that stays null until
 * set.
 */
package com.lanranex.lansu.bean;

public class ContentMineBean extends MineMessageBean {


    private Integer drawableResId;

    public ContentMineBean(int type, String content) {
        super(type, content);
    }

    public Integer getDrawableResId() {
        return drawableResId;
    }

    public void setDrawableResId(Integer drawableResId) {
        this.drawableResId = drawableResId;
    }

}
