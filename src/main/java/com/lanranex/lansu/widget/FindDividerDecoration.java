package com.lanranex.lansu.widget;

import android.content.Context;

/**
 * 10dp light grey gap between the sections of the discover page.
 */
public class FindDividerDecoration extends DividerItemDecoration {

    public FindDividerDecoration(Context context, int orientation) {
        super(context, orientation, 0xFFF1F1F1, 10);
    }
}
