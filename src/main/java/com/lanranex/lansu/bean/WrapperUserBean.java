/*
 * Wraps one untyped member value; its setter returns the wrapper so calls can chain.
 */
package com.lanranex.lansu.bean;

public class WrapperUserBean {
    private Object memberJson;

    public Object getMemberJson() {
        return memberJson;
    }

    public WrapperUserBean setMemberJson(Object memberJson) {
        this.memberJson = memberJson;
        return this;
    }
}
