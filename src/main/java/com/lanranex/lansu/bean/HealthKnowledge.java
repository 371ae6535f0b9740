package com.lanranex.lansu.bean;

/**
 * An article of queryHealthKnowledge.jhtml; the lesson list shows its title, content and date.
 */
public class HealthKnowledge {

    private String title;
    private String content;
    private String createDate;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }
}
