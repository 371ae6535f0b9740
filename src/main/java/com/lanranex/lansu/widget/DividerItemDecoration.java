/*
 * A single GradientDrawable of one colour, sized as a square from the thickness in dp, serves as
 * both the reserved gap and the painted line. getItemOffsets adds its intrinsic height below each
 * row, or its width to the right. onDraw paints the drawable into that gap for every attached
 * child, starting mInset pixels in from the parent's padding.
 */
package com.lanranex.lansu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Line after every row of a list: below each row when orientation is vertical (1), to the right
 * of each when horizontal (0).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    protected Drawable mDivider;
    /**
     * Compared only with LinearLayoutManager.VERTICAL, so any other value takes the horizontal
     * path.
     */
    protected int mOrientation;
    /**
     * Space left free before the line starts, in pixels.
     */
    protected int mInset;

    public DividerItemDecoration(Context context, int orientation) {
        this(context, orientation, 0xFFE5E5E5, 1);
    }

    protected DividerItemDecoration(Context context, int orientation, int color, float thicknessDp) {
        mOrientation = orientation;
        // The thickness is rounded to whole pixels with a minimum of 1: 1dp is 3px at density 3,
        // and 1dp at density 0.4 rounds to 0, which is raised to 1.
        int size = Math.max(1, Math.round(thicknessDp * context.getResources().getDisplayMetrics().density));
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(color);
        // setSize fixes the intrinsic width and height that getItemOffsets and both draw methods
        // read.
        divider.setSize(size, size);
        mDivider = divider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft() + mInset;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Margin and translation are added so that the line follows a row while it is being
            // animated.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop() + mInset;
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
            mDivider.setBounds(left, top, left + mDivider.getIntrinsicWidth(), bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Reserving exactly the drawable's height keeps the line painted by drawVertical
            // inside the gap instead of over the next row.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
