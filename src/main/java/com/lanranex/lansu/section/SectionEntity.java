/*
 * Contract for one list section: size gives its row count, getHolder creates a holder for a view
 * type, and toBindHolder fills a holder for a given position.
 */
package com.lanranex.lansu.section;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 一段自己创建和绑定 ViewHolder 的列表内容, 由 RecyclerView.Adapter 直接转调.
 */
public interface SectionEntity {

    int size();

    void toBindHolder(RecyclerView.ViewHolder holder, int position);

    RecyclerView.ViewHolder getHolder(int type, ViewGroup parent);
}
