/*
 * Describes a single fixed row of view type 2 for a sectioned RecyclerView list, inflated from the
 * recycleview_activity layout; it carries no data.
 */
package com.lanranex.lansu.section;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;

import java.util.List;

public class ActivitySection extends Section<Void> {
    public ActivitySection(List<Void> bodyDatas, int bodyResId) {
        super(bodyDatas, bodyResId);
    }

    @Override
    public int getViewType(int position) {
        return 2;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void toBindData(RecyclerView.ViewHolder holder, int position) {


    }

    /**
     * Inflates with the application context from App rather than the parent's, and attachToRoot
     * false leaves adding the view to RecyclerView.
     */
    public static RecyclerView.ViewHolder getHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(App.getContext()).inflate(R.layout.recycleview_activity, parent, false);
        return new ActivityHolder(v);
    }


    public static class ActivityHolder extends RecyclerView.ViewHolder {
        public ActivityHolder(View itemView) {
            super(itemView);
        }
    }
}
