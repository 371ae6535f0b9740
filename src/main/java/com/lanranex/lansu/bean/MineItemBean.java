package com.lanranex.lansu.bean;

/**
 * An entry of the personal-center grid: imageUrl holds a drawable resource id as text, subscrition
 * the label.
 */
public class MineItemBean {

    private String imageUrl;
    private String subscrition;

    public MineItemBean(String imageUrl, String subscrition) {
        this.imageUrl = imageUrl;
        this.subscrition = subscrition;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubscrition() {
        return subscrition;
    }
}
