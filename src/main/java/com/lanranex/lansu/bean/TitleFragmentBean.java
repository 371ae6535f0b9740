package com.lanranex.lansu.bean;

import android.support.v4.app.Fragment;

/**
 * A page of a tabbed pager: its tab title and fragment. iconResId is the tab icon (0 = none).
 */
public class TitleFragmentBean {

    private int iconResId;
    private String title;
    private Fragment fragment;

    public TitleFragmentBean(int iconResId, String title, Fragment fragment) {
        this.iconResId = iconResId;
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
