/*
 * Flattens a list of MainSection objects into one RecyclerView, each section taking a consecutive
 * block of positions sized by its getItemCount. Each position lookup walks the sections in order
 * with a running count until it finds the block holding the position. It then hands that section
 * the section-local offset for its view type or binding. Holders come from
 * MainSection.createHolder given only the view type, so a view type alone must identify which
 * holder to build.
 */
package com.lanranex.lansu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lanranex.lansu.section.MainSection;
import com.lanranex.lansu.section.Section;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MainSection> sections;
    private Context mContext;

    public DeviceAdapter(List<MainSection> mSection, Context mContext) {
        this.mContext = mContext;
        this.sections = mSection;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MainSection.createHolder(viewType, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // With section sizes 2 and 3, position 3 skips the first section (0+2 is not > 3), count
        // becomes 2, then 2+3 > 3, so the second section binds local index 1. A position past the
        // total binds nothing.
        int count = 0;
        final int sectionCount = sections.size();
        for (int i = 0; i < sectionCount; i++) {
            final MainSection mSection = sections.get(i);
            final int number = mSection.getItemCount();
            if (count + number > position) {
                mSection.toBindData(holder, position - count);
                break;
            }
            count += number;
        }
    }


    @Override
    public int getItemCount() {
        // The total is the sum of the section counts, recomputed on every call so section size
        // changes show after a notify.
        int count = 0;
        for (MainSection mMainSection : sections) {
            count += mMainSection.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int count = 0;
        final int sectionCount = sections.size();
        for (int i = 0; i < sectionCount; i++) {
            final Section mSection = sections.get(i);
            final int number = mSection.getItemCount();
            if (count + number > position) {
                return mSection.getViewType(position - count);
            }
            count += number;
        }
        // Reached only when the position is at or past the total item count.
        throw new IllegalArgumentException();
    }


    /**
     * 将RecyclerView的pos位置 转成 到各个Section的
     */
    public int pointToSectionPosition(int adapterPosition) {
        // Same walk as getItemViewType, but returns only the offset inside the found section;
        // sizes 2 and 3 turn position 4 into 2.
        int count = 0;
        final int sectionCount = sections.size();
        for (int i = 0; i < sectionCount; i++) {
            final Section mSection = sections.get(i);
            final int number = mSection.getItemCount();
            if (count + number > adapterPosition) {
                return adapterPosition - count;
            }
            count += number;
        }
        throw new IllegalArgumentException();
    }

    public MainSection getSection(int adapterPosition) {
        int count = 0;
        final int sectionCount = sections.size();
        for (int i = 0; i < sectionCount; i++) {
            final Section mSection = sections.get(i);
            final int number = mSection.getItemCount();
            if (count + number > adapterPosition) {
                // The cast holds because the list is typed as MainSection. An out-of-range
                // position throws, like the other lookups.
                return (MainSection) mSection;
            }
            count += number;
        }
        throw new IllegalArgumentException();
    }


}
