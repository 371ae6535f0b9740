package com.lanranex.lansu.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

/**
 * Dividers of the "我的" list: a 10dp gap under the header (row 0) and above the last row
 * (log out), a thin line between the other rows.
 */
public class MineDecoration extends DividerItemDecoration {
    private final int mGap;

    public MineDecoration(Context context, int orientation) {
        super(context, orientation);
        mGap = Math.round(10 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        int last = parent.getAdapter() == null ? -1 : parent.getAdapter().getItemCount() - 1;
        if (itemPosition == 0 || itemPosition == last - 1) {
            outRect.set(0, 0, 0, mGap);
        } else {
            super.getItemOffsets(outRect, itemPosition, parent);
        }
    }
}
