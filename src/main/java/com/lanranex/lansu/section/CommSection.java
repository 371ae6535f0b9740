/*
 * Supplies rows of view type 3 for a sectioned RecyclerView, one per ActivityItemBean in the list
 * it was given, each inflated from the recyclerview_main_comm layout.
 */
package com.lanranex.lansu.section;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.ActivityItemBean;

import java.util.List;

public class CommSection extends Section<ActivityItemBean> {
    /**
     * Read directly by getItemCount, so a null list would throw there; an empty list gives zero
     * rows.
     */
    private List<ActivityItemBean> mBodyDatas;

    public CommSection(List<ActivityItemBean> bodyDatas, int bodyResId) {
        super(bodyDatas, bodyResId);
        this.mBodyDatas = bodyDatas;
    }

    @Override
    public int getViewType(int position) {
        return 3;
    }

    @Override
    public int getItemCount() {
        return mBodyDatas.size();
    }

    @Override
    public void toBindData(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Every row shares this one holder type, which keeps no references to child views.
     */
    public static RecyclerView.ViewHolder getHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(App.getContext()).inflate(R.layout.recyclerview_main_comm, parent, false);
        return new CommViewHolder(v);
    }

    static class CommViewHolder extends RecyclerView.ViewHolder {
        public CommViewHolder(View itemView) {
            super(itemView);
        }
    }
}
