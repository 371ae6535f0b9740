/*
 * Reserves space for grid lines around RecyclerView items and paints them with the inherited
 * divider drawable, whose intrinsic height is the line thickness both across and down.
 * getItemOffsets reserves the space and onDraw paints into it; both rely on isLastColumn, which
 * treats any item outside a GridLayoutManager as ending its row.
 */
package com.lanranex.lansu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines of the personal centre: full-width rows get a line below, the cards of the
 * three-column grid a line below and to the right (except in the last column).
 */
public class PCDivider extends DividerItemDecoration {

    public PCDivider(Context context) {
        super(context, LinearLayoutManager.VERTICAL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int size = mDivider.getIntrinsicHeight();
        // Every item reserves room for a bottom line; only items that do not end their row reserve
        // room on the right.
        outRect.set(0, 0, isLastColumn(view, parent) ? 0 : size, size);
    }

    private boolean isLastColumn(View view, RecyclerView parent) {
        if (!(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)
                || !(parent.getLayoutManager() instanceof GridLayoutManager)) return true;
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spans = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // With 3 spans, a card at span index 2 of size 1 gives 3 >= 3 and is last; a header
        // spanning all 3 from index 0 also counts as last, so it gets no right line.
        return params.getSpanIndex() + params.getSpanSize() >= spans;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = mDivider.getIntrinsicHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom line runs size pixels past the child's right edge to fill the corner
            // where it meets the vertical line.
            mDivider.setBounds(child.getLeft(), child.getBottom(), child.getRight() + size, child.getBottom() + size);
            mDivider.draw(c);
            if (!isLastColumn(child, parent)) {
                mDivider.setBounds(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom());
                mDivider.draw(c);
            }
        }
    }
}
