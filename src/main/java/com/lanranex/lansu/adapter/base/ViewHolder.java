/*
 * Caches each row view by id, so findViewById runs only on the first lookup of that id. Every
 * setter goes through this cache and returns the holder, so binding calls can be chained.
 */
package com.lanranex.lansu.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Row holder of CommonAdapter and MultiItemTypeAdapter: finds the row's views by id once and
 * keeps them.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps a view id to the view found for it in this row.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T get(int viewId) {
        // On a cache miss the view is looked up in itemView and stored. The cast to T is
        // unchecked, so asking for the wrong view type fails with ClassCastException at the
        // caller's assignment.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        // The view under viewId must be a TextView or a subclass of it.
        TextView tv = get(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int textColor) {
        TextView tv = get(viewId);
        tv.setTextColor(textColor);
        return this;
    }

    public ViewHolder setHinText(int viewId, String hint) {
        TextView tv = get(viewId);
        tv.setHint(hint);
        return this;
    }

    public ViewHolder setHinTextColor(int viewId, int color) {
        TextView tv = get(viewId);
        tv.setHintTextColor(color);
        return this;
    }

    /**
     * A hidden view is set to GONE rather than INVISIBLE, so it also gives up its space in the
     * row.
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        get(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
