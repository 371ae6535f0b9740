package com.lanranex.lansu.adapter;

import android.content.Context;

import com.lanranex.lansu.adapter.base.ItemViewDelegate;
import com.lanranex.lansu.adapter.base.ViewHolder;

import java.util.List;

/**
 * Single-layout RecyclerView adapter: every item is drawn with layoutId and bound by convert.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    /**
     * Replaces the backing list; the caller notifies the change.
     */
    public void setData(List<T> datas) {
        mDatas = datas;
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
