package com.lanranex.lansu.bean;

/**
 * Answer of rongcloud/getToken.jhtml; nothing reads it.
 */
public class TokenMsgBean {
}
