/*
 * ViewPager that keeps its parent from intercepting drags until the last page is shown.
 */
package com.lanranex.lansu.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CViewPager extends ViewPager {
    private String TAG = "CViewPager";

    public CViewPager(Context context) {
        super(context);
    }

    public CViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Requires an adapter. ACTION_DOWN tells the parent not to intercept. On each ACTION_MOVE
        // the last page lifts that hold so the parent can take the drag, and any other page keeps
        // it. ViewPager then decides its own interception.
        int current = getCurrentItem();
        int length = this.getAdapter().getCount();
        if (MotionEvent.ACTION_DOWN == ev.getAction()) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        if (MotionEvent.ACTION_MOVE == ev.getAction()) {
            if (current == length - 1) {
                getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return super.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
        }

        return super.onTouchEvent(ev);
    }
}
