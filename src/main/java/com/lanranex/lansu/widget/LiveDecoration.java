/*
 * Item spacing for the live list. drawVertical is left empty, so vertical lists get gaps but no
 * drawn divider.
 */
package com.lanranex.lansu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import com.lanranex.lansu.app.App;
import com.lanranex.lansu.utils.DisplayUtil;
import com.lanranex.lansu.utils.LoggerUtils;

/**
 * detail : 直播列表分割线
 */
public class LiveDecoration extends DividerItemDecoration {
    int padding = DisplayUtil.dp2px(App.getContext(), 15);

    public LiveDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    @Override
    public void drawVertical(Canvas c, RecyclerView parent) {

    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // 1 = vertical orientation
        if (mOrientation == 1) {

            // The item at position 1 gets 10 dp above and below and returns before logging. Every
            // other vertical item gets space below equal to the divider's intrinsic height.
            if (itemPosition == 1) {
                outRect.set(0, DisplayUtil.dp2px(App.getContext(), 10), 0, DisplayUtil.dp2px(App.getContext(), 10));
                return;
            } else {
                outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
            }

        } else {
            // Horizontal lists reserve the divider's intrinsic width to the right of each item.
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
        LoggerUtils.i("rect:" + outRect.toString() + "  orientation:" + mOrientation);
    }


}
