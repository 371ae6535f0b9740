package com.lanranex.lansu.bean;

/**
 * A record of the member's health log (queryHealthLive.jhtml, data.page[]); all fields are text.
 */
public class HealthLiveRecordModel {

    private String title;
    private String description;
    private String createDate;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCreateDate() {
        return createDate;
    }
}
