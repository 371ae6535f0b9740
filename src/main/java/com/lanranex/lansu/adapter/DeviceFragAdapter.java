/*
 * Feeds a ViewPager from a list of TitleFragmentBean: the fragment and tab title for each position
 * come from the bean at that index, and the page count is the list size.
 */
package com.lanranex.lansu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanranex.lansu.bean.TitleFragmentBean;

import java.util.List;

/**
 * Pages of the devices pager: each bean gives a page's fragment and its tab title.
 */
public class DeviceFragAdapter extends FragmentPagerAdapter {
    private final List<TitleFragmentBean> mFragments;

    public DeviceFragAdapter(FragmentManager fm, List<TitleFragmentBean> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for that page yet, so
        // position is always below getCount().
        return mFragments.get(position).getFragment();
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager never asks getItem or getPageTitle for a
        // position.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragments.get(position).getTitle();
    }
}
