/*
 * Turns downward drags at the top of a ListView into a header made of extra top padding, moving
 * through pull, release and refreshing states. onTouchEvent measures the drag and calls setState,
 * which sets the padding above the base captured at construction and redraws; dispatchDraw then
 * writes the state's label centred in that extra padding. A release past the header height keeps
 * the padding at header height and calls the listener once, and pulling is ignored until
 * setOnRefreshComplete returns to idle.
 */
package com.lanranex.lansu.widget.openListview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * Pull-to-refresh ListView. Pulled down from the top past the header height and released, it
 * stays open showing "正在刷新..." and calls the listener; setOnRefreshComplete closes it.
 * The header is drawn in the top padding, so list positions are not shifted.
 */
public class JingDongListView extends ListView {
    private static final int IDLE = 0, PULL = 1, RELEASE = 2, REFRESHING = 3;
    /**
     * Indexed by the state constants; the idle entry is never drawn.
     */
    private static final String[] TEXTS = {"", "下拉刷新", "松开刷新", "正在刷新..."};
    private final int mHeaderHeight;
    private final int mTopPadding;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mState = IDLE;
    /**
     * Y where pull tracking began for this gesture; -1 means no tracking.
     */
    private float mStartY = -1;
    private OnJingDongRefreshListener mListener;

    public interface OnJingDongRefreshListener {
        void onRefresh();
    }

    public JingDongListView(Context context) {
        this(context, null);
    }

    public JingDongListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = Math.round(60 * density);
        mPaint.setTextSize(14 * density);
        mPaint.setColor(0xFF999999);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mTopPadding = getPaddingTop();
        // Rows are not clipped to the padding area.
        setClipToPadding(false);
    }

    public void setOnJingDongRefreshListener(OnJingDongRefreshListener listener) {
        mListener = listener;
    }

    public void setOnRefreshComplete() {
        setState(IDLE, 0);
    }

    private void setState(int state, int headerPadding) {
        mState = state;
        setPadding(getPaddingLeft(), mTopPadding + headerPadding, getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    private boolean isAtTop() {
        // At the top means the first row is at position 0 and not scrolled above the current top
        // padding, or the list has no children.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = isAtTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState == REFRESHING) break;
                // Tracking can begin mid-gesture once the list has been scrolled back to the top.
                if (mStartY < 0 && isAtTop()) mStartY = ev.getY();
                if (mStartY >= 0) {
                    // Half the finger distance: with density 1 and a 150 px drag, pull is 75, past
                    // the 60 px header, so the state becomes RELEASE with 75 px of padding.
                    int pull = (int) ((ev.getY() - mStartY) / 2);
                    if (pull > 0) {
                        setState(pull >= mHeaderHeight ? RELEASE : PULL, pull);
                        return true;
                    } else if (mState != IDLE) {
                        setState(IDLE, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mStartY = -1;
                if (mState == RELEASE || mState == PULL) {
                    // A cancel never refreshes, even after pulling far enough.
                    boolean refresh = mState == RELEASE && ev.getActionMasked() == MotionEvent.ACTION_UP;
                    setState(refresh ? REFRESHING : IDLE, refresh ? mHeaderHeight : 0);
                    // The list itself only sees a cancel, so the pull does not click a row.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    if (refresh && mListener != null) mListener.onRefresh();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mState != IDLE) {
            // Centres the text in the extra padding: the baseline sits half of ascent plus descent
            // below the middle, so with 60 px extra the glyphs centre 30 px below the base
            // padding.
            float y = mTopPadding + (getPaddingTop() - mTopPadding) / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
            canvas.drawText(TEXTS[mState], getWidth() / 2f, y, mPaint);
        }
    }
}
