// Stand-in for PullZoomRecyclerView: a frame holding a RecyclerView; pulling down at the top enlarges the zoom view.
package com.dinuscxj.pullzoom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PullZoomRecyclerView extends FrameLayout {
    private final RecyclerView mRecyclerView;
    private final int mTouchSlop;
    private View mZoomView;
    private boolean mZoomEnable;
    private boolean mPulling;
    private float mDownY;
    private float mStartY;

    public PullZoomRecyclerView(Context context) {
        this(context, null);
    }

    public PullZoomRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullZoomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    /** The view that grows while the list is pulled down at its top. */
    public void setZoomView(View zoomView) {
        mZoomView = zoomView;
    }

    public void setIsZoomEnable(boolean enable) {
        mZoomEnable = enable;
    }

    /** The header row holding the zoom view; it lets the enlarged view draw past its bounds. */
    public void setHeaderContainer(ViewGroup headerContainer) {
        headerContainer.setClipChildren(false);
    }

    private boolean canZoom() {
        return mZoomEnable && mZoomView != null && mZoomView.isAttachedToWindow()
                && !mRecyclerView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mPulling && canZoom() && ev.getY() - mDownY > mTouchSlop) {
                    mPulling = true;
                    mStartY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPulling) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float pulled = Math.max(0, ev.getY() - mStartY);
                float scale = 1 + pulled / (2f * Math.max(1, mZoomView.getHeight()));
                mZoomView.setPivotX(mZoomView.getWidth() / 2f);
                mZoomView.setPivotY(0);
                mZoomView.setScaleX(scale);
                mZoomView.setScaleY(scale);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                mZoomView.animate().scaleX(1).scaleY(1).setDuration(200).start();
                break;
            default:
                break;
        }
        return true;
    }
}
