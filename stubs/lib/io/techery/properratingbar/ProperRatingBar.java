// Stand-in for ProperRatingBar: a row of 5 star ticks; tapping tick i sets the rating to i + 1.
package io.techery.properratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ProperRatingBar extends LinearLayout {
    private static final int TOTAL_TICKS = 5;
    private int mRating;
    private RatingListener mListener;

    public ProperRatingBar(Context context) {
        this(context, null);
    }

    public ProperRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the library's ProperRatingBar, this stub reads no custom attributes from attrs, so
     * the bar always has 5 ticks and starts at rating 0.
     */
    public ProperRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < TOTAL_TICKS; i++) {
            final int rating = i + 1;
            TextView tick = new TextView(context);
            tick.setText("★");
            tick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            tick.setPadding(pad, 0, pad, 0);
            tick.setClickable(true);
            tick.setOnClickListener(v -> {
                setRating(rating);
                if (mListener != null) mListener.onRatePicked(this);
            });
            addView(tick);
        }
        redraw();
    }

    public int getRating() {
        return mRating;
    }

    /** Sets the rating without calling the listener. */
    public void setRating(int rating) {
        mRating = Math.max(0, Math.min(TOTAL_TICKS, rating));
        redraw();
    }

    public void setListener(RatingListener listener) {
        mListener = listener;
    }

    private void redraw() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < mRating ? Color.parseColor("#FFB300") : Color.parseColor("#D0D0D0"));
        }
    }
}
