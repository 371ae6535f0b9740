package com.lanranex.lansu.widget;

import android.content.Context;

/**
 * Divider of the profile editor's rows, indented by 15dp on the left.
 */
public class EditorDividerDecoration extends DividerItemDecoration {

    public EditorDividerDecoration(Context context, int orientation) {
        super(context, orientation);
        mInset = Math.round(15 * context.getResources().getDisplayMetrics().density);
    }
}
