/*
 * Passes every RecyclerView callback straight to one IncreasedSection, which supplies the holders,
 * view types, binding and item count. The adapter holds no data of its own, so its size is
 * whatever the section's size() reports at each call.
 */
package com.lanranex.lansu.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lanranex.lansu.section.IncreasedSection;

public class IncreaseAdapter extends RecyclerView.Adapter {

    private IncreasedSection mIncreasedSection;

    public IncreaseAdapter(IncreasedSection mIncreasedSection) {
        this.mIncreasedSection = mIncreasedSection;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mIncreasedSection.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mIncreasedSection.onBindViewHolder(holder,position);
    }

    @Override
    public int getItemViewType(int position) {
        return mIncreasedSection.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The count comes from the section's size() rather than from a getItemCount method.
        return mIncreasedSection.size();
    }
}
