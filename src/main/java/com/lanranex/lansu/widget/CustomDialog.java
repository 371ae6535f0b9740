package com.lanranex.lansu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Untitled dialog showing the given layout at the given size (pixels or a LayoutParams
 * constant), centred; its views are reached through findViewById.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int layoutResId, int width, int height) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResId);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }
}
