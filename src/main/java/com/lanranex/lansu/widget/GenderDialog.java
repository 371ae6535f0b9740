/*
 * Untitled dialog with a transparent window background and a dimmed backdrop. It shows
 * dialog_gender_select and lets the caller attach click handlers to its female and male views.
 */
package com.lanranex.lansu.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lanranex.lansu.R;

public class GenderDialog extends Dialog {
    private View mFemale;
    private View mMale;

    public GenderDialog(Context context) {
        this(context, 0);
    }

    public GenderDialog(Context context, int themeResId) {
        super(context, themeResId);
        // requestWindowFeature must come before setContentView, and the two views can be looked up
        // only after the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setContentView(R.layout.dialog_gender_select);

        mFemale = findViewById(R.id.ripple_female);
        mMale = findViewById(R.id.ripple_male);
    }

    /**
     * Each setter replaces that view's listener; the dialog does not dismiss itself on these
     * clicks.
     */
    public void setFemaleClick(View.OnClickListener onClickListener) {
        mFemale.setOnClickListener(onClickListener);
    }

    public void setmaleClick(View.OnClickListener onClickListener) {
        mMale.setOnClickListener(onClickListener);
    }

}
