package com.lanranex.lansu.bean;

/**
 * Login token of token-get.jhtml (top-level fields), kept as JSON in SP "token_bean" and sent
 * back to token-login.jhtml.
 */
public class TokenBean {

    private long id;
    private String username;
    private String timestamp;
    private String sign;

    public long getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
