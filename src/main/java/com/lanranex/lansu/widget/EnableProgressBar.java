package com.lanranex.lansu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Spinning wheel of the "turning Bluetooth on" dialog; it runs as long as it is shown.
 */
public class EnableProgressBar extends ProgressBar {

    public EnableProgressBar(Context context) {
        super(context);
    }

    public EnableProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnableProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
