/*
 * Lays out a list with three fixed rows before the device rows: a quick-find title, a quick search
 * row, a manual-find title, then one row per SelectEquipment in mData. getItemViewType maps a
 * position to one of four types, onCreateViewHolder inflates a layout for that type, and
 * onBindViewHolder sets the title text or, for device rows, the checkbox image from isSelected.
 * size gives the total row count, so all three methods must agree on the offset of three.
 */
package com.lanranex.lansu.section;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.SelectEquipment;
import com.lanranex.lansu.model.other.TopBean;
import com.lanranex.lansu.utils.LoggerUtils;

import java.util.List;

public class IncreasedSection implements TopBean {

    private List<SelectEquipment> mData = null;
    private Context mContext;
    /**
     * One type for each fixed position; every position from 3 onward shares DEVICES_LIST.
     */
    public static final int QUICK_INCREASED = 0;
    public static final int QUICK_SEARCH = 1;
    public static final int MANUAL_SEARCH = 2;
    public static final int DEVICES_LIST = 3;

    public IncreasedSection(Context context, List<SelectEquipment> mData) {
        mContext = context;
        this.mData = mData;
    }

    /**
     * For example, position 5 is DEVICES_LIST and later binds mData entry 2.
     */
    public int getItemViewType(int position) {
        int viewType;
        if (position == 0) {
            viewType = QUICK_INCREASED;
        } else if (position == 1) {
            viewType = QUICK_SEARCH;
        } else if (position == 2) {
            viewType = MANUAL_SEARCH;
        } else {
            viewType = DEVICES_LIST;
        }
        return viewType;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both title types reuse one layout, and the text is chosen by position in
        // onBindViewHolder. Inflation uses the application context, and false means parent only
        // supplies layout params.
        if (viewType == QUICK_INCREASED) {
            return new TitleHolder(LayoutInflater.from(App.getContext()).inflate(R.layout.recyclerview_text_t_c, parent, false));//快速搜索文本标题
        } else if (viewType == QUICK_SEARCH) {
            return new QuickSearchHolder(LayoutInflater.from(App.getContext()).inflate(R.layout.recycleview_quick_search, parent, false));//快速搜索部分
        } else if (viewType == MANUAL_SEARCH) {
            return new TitleHolder(LayoutInflater.from(App.getContext()).inflate(R.layout.recyclerview_text_t_c, parent, false));//手动搜索文本标题
        } else {
            return new ListHolder(LayoutInflater.from(App.getContext()).inflate(R.layout.recyclerview_list_devices_increase, parent, false));
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // QuickSearchHolder matches neither branch, so the row at position 1 is never bound.
        if (holder instanceof TitleHolder) {
            TitleHolder mTitleHolder = (TitleHolder) holder;
            if (position == 0) {
                mTitleHolder.mM.setText("快速查找");
            } else if (position == 2) {
                mTitleHolder.mM.setText("手动查找");
            }
        } else if (holder instanceof ListHolder) {
            ListHolder mListHolder = (ListHolder) holder;
            // Device rows start after the three fixed rows, so position 3 reads mData.get(0). Only
            // the checkbox image is set here; the name text and device image are left as inflated.
            boolean tag = this.mData.get(position -3).isSelected();
            LoggerUtils.i(  "tag:"+tag+"   mData:"+mData.get(position - 3)   );
            if (tag){

                mListHolder.mIsSelectCheckboxImageView.setImageResource(R.mipmap.tj_checkbox_sel );
            } else {
                mListHolder.mIsSelectCheckboxImageView.setImageResource(R.mipmap.tj_checkbox_nor );
            }
        }
    }

    public int size() {
        // A null list still yields the three fixed rows; four items give seven rows.
        return mData == null ? 3 : mData.size() + 3;
    }

    public final static class QuickSearchHolder extends RecyclerView.ViewHolder {

        public QuickSearchHolder(final View itemView) {
            super(itemView);

        }
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {

        /**
         * The same view id serves both title rows.
         */
        final TextView mM;

        public TitleHolder(final View itemView) {
            super(itemView);

            mM = (TextView) itemView.findViewById(R.id.device_show_textview);

        }
    }

    public final static class ListHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are package-private so the binder in the same package can assign them.
         */
        @Bind(R.id.devices_show_devices)
        ImageView mDevicesShowDevices;
        @Bind(R.id.device_name_text)
        TextView mDeviceNameText;
        @Bind(R.id.isSelect_checkbox_imageView)
        ImageView mIsSelectCheckboxImageView;

        public ListHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from itemView; reading them before this line finds
            // null.
            ButterKnife.bind(this, itemView);
        }
    }
}
