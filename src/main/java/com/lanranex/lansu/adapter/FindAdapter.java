/*
 * Backs a RecyclerView built from a list of Section objects, where the view type is fixed by
 * position: 0 banner, 1 menu, 2 activity, and every later position the main type. AdapterUtils
 * maps each type to the static holder factory of BannerSection, MenuSection, ActivitySection or
 * CommSection. Binding walks the sections with a running count and gives each section its local
 * index. The position-based types therefore expect the sections ordered banner, menu, activity,
 * then the rest, with each of the first three holding one item.
 */
package com.lanranex.lansu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lanranex.lansu.section.ActivitySection;
import com.lanranex.lansu.section.BannerSection;
import com.lanranex.lansu.section.CommSection;
import com.lanranex.lansu.section.MenuSection;
import com.lanranex.lansu.section.Section;

import java.util.List;

public class FindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Section> mSections;

    public static int getViewTypeCount() {
        return AdapterUtils.VIEW_TYPE_COUNT;
    }

    public FindAdapter(Context mContext, List<Section> mSections) {
        this.mContext = mContext;
        this.mSections = mSections;
    }

    @Override
    public int getItemViewType(int position) {
        // Types depend only on the position, not on the sections; position 5 gives VIEW_TYPE_MAIN
        // whichever section it falls in.
        int res = AdapterUtils.VIEW_TYPE_BANNER;
        if (position == 0) {
            res = AdapterUtils.VIEW_TYPE_BANNER;
        } else if (position == 1) {
            res = AdapterUtils.VIEW_TYPE_MENU;
        } else if (position == 2) {
            res = AdapterUtils.VIEW_TYPE_ACTIVITY;
        } else {
            res = AdapterUtils.VIEW_TYPE_MAIN;
        }
        return res;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return AdapterUtils.onCreateViewHolder(parent, viewType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int count = 0;
        final int sectionCount = mSections.size();
        for (int i = 0; i < sectionCount; i++) {
            final Section mSection = mSections.get(i);
            final int number = mSection.getItemCount();
            if (count + number > position) {
                // Position minus the items of earlier sections gives the local index; positions
                // past the total bind nothing.
                mSection.toBindData(holder, position - count);
                break;
            }
            count += number;
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section mMainSection : mSections) {
            count += mMainSection.getItemCount();
        }
        return count;
    }

    public static class AdapterUtils {

        /**
         * Matches the four type constants below, which run from 0 to 3.
         */
        public static final int VIEW_TYPE_COUNT = 4;

        public static final int VIEW_TYPE_BANNER = 0;
        public static final int VIEW_TYPE_MENU = 1;
        public static final int VIEW_TYPE_ACTIVITY = 2;
        public static final int VIEW_TYPE_MAIN = 3;

        /**
         * 传递 分类INDEx  找到对应 其 Holder
         */
        static RecyclerView.ViewHolder
        onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            if (viewType == VIEW_TYPE_BANNER) {
                holder = BannerSection.onCreateHolder(parent, viewType);
            } else if (viewType == VIEW_TYPE_ACTIVITY) {
                holder = ActivitySection.getHolder(parent, viewType);
            } else if (viewType == VIEW_TYPE_MENU) {
                holder = MenuSection.getHolder(parent, viewType);
            } else {
                // Any type other than banner, activity or menu, including VIEW_TYPE_MAIN and
                // unknown values, gets a CommSection holder.
                holder = CommSection.getHolder(parent, viewType);
            }
            return holder;
        }

    }
}
