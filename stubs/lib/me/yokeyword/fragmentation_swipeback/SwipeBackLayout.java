// Stand-in for Fragmentation's SwipeBackLayout: the frame that wraps a fragment's view and holds the swipe-back flag.
package me.yokeyword.fragmentation_swipeback;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private boolean mEnableGesture = true;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableGesture(boolean enable) {
        mEnableGesture = enable;
    }

    public boolean isGestureEnabled() {
        return mEnableGesture;
    }
}
