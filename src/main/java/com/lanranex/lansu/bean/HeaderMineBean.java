package com.lanranex.lansu.bean;

import com.lanranex.lansu.user.User;

/**
 * Header row of the "我的" list: carries the current user.
 */
public class HeaderMineBean extends MineMessageBean {

    private User user;

    public HeaderMineBean(User user, int type, String content) {
        super(type, content);
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
