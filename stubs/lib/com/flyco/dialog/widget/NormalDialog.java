// Stand-in for FlycoDialog's NormalDialog: an alert dialog with a title, a content text and two buttons ("取消" / "确定").
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {
    private final LinearLayout mRoot;
    private final TextView mTitle;
    private final TextView mContent;
    private final View mDivider;
    private final View mBtnDivider;
    private final TextView[] mButtons = new TextView[2];
    private final OnBtnClickL[] mListeners = new OnBtnClickL[2];
    private final float mDensity;
    private int mBgColor = Color.WHITE;
    private float mCornerRadius = 3;
    private float mWidthScale = 0.88f;
    private BaseAnimatorSet mShowAnim;
    // Kept for the caller's chain; the dialog closes at once, so isShowing() is false right after dismiss().
    private BaseAnimatorSet mDismissAnim;

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDensity = context.getResources().getDisplayMetrics().density;

        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);

        mTitle = new TextView(context);
        // The title stays fixed: this stub has no title() setter, unlike FlycoDialog, whose
        // title() replaces this default text.
        mTitle.setText("温馨提示");
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        mTitle.setTextColor(Color.parseColor("#61AEDC"));
        mTitle.setGravity(Gravity.CENTER_VERTICAL);
        mTitle.setPadding(dp(20), dp(10), dp(20), dp(10));
        mRoot.addView(mTitle);

        mContent = new TextView(context);
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mContent.setTextColor(Color.parseColor("#383838"));
        mContent.setGravity(Gravity.CENTER_VERTICAL);
        mContent.setMinHeight(dp(68));
        mContent.setPadding(dp(15), dp(10), dp(15), dp(10));
        mRoot.addView(mContent);

        mDivider = new View(context);
        mRoot.addView(mDivider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mBtnDivider = new View(context);
        // Always two buttons here: this stub has no btnNum(), unlike FlycoDialog's NormalDialog,
        // which can show one, two or three buttons.
        String[] labels = {"取消", "确定"};
        for (int i = 0; i < 2; i++) {
            final int index = i;
            TextView button = new TextView(context);
            button.setText(labels[i]);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            button.setTextColor(Color.parseColor("#8a000000"));
            button.setClickable(true);
            button.setOnClickListener(v -> {
                if (mListeners[index] != null) {
                    mListeners[index].onBtnClick();
                } else {
                    dismiss();
                }
            });
            if (i == 1) buttons.addView(mBtnDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            buttons.addView(button, new LinearLayout.LayoutParams(0, dp(45), 1));
            mButtons[i] = button;
        }
        mRoot.addView(buttons);
        dividerColor(Color.parseColor("#DCDCDC"));
        btnPressColor(Color.parseColor("#E3E3E3"));
        setContentView(mRoot);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(mBgColor);
        bg.setCornerRadius(mCornerRadius * mDensity);
        mRoot.setBackground(bg);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * mWidthScale);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (mShowAnim != null) mShowAnim.playOn(mRoot);
    }

    public NormalDialog isTitleShow(boolean show) {
        mTitle.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public NormalDialog content(String content) {
        mContent.setText(content);
        return this;
    }

    public NormalDialog contentTextColor(int color) {
        mContent.setTextColor(color);
        return this;
    }

    public NormalDialog contentGravity(int gravity) {
        mContent.setGravity(gravity);
        return this;
    }

    public NormalDialog bgColor(int color) {
        mBgColor = color;
        return this;
    }

    /** Corner radius in dp. */
    public NormalDialog cornerRadius(float radius) {
        mCornerRadius = radius;
        return this;
    }

    public NormalDialog dividerColor(int color) {
        mDivider.setBackgroundColor(color);
        mBtnDivider.setBackgroundColor(color);
        return this;
    }

    /** Text sizes in sp, left button first. */
    public NormalDialog btnTextSize(float... sizes) {
        for (int i = 0; i < sizes.length && i < mButtons.length; i++) {
            mButtons[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, sizes[i]);
        }
        return this;
    }

    /** Text colors, left button first. */
    public NormalDialog btnTextColor(int... colors) {
        for (int i = 0; i < colors.length && i < mButtons.length; i++) {
            mButtons[i].setTextColor(colors[i]);
        }
        return this;
    }

    public NormalDialog btnPressColor(int color) {
        for (TextView button : mButtons) {
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(color));
            states.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
            button.setBackground(states);
        }
        return this;
    }

    /** Dialog width as a share of the screen width. */
    public NormalDialog widthScale(float scale) {
        mWidthScale = scale;
        return this;
    }

    public NormalDialog showAnim(BaseAnimatorSet animator) {
        mShowAnim = animator;
        return this;
    }

    public NormalDialog dismissAnim(BaseAnimatorSet animator) {
        mDismissAnim = animator;
        return this;
    }

    /** Listeners of the left and right buttons; a button without one closes the dialog. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        for (int i = 0; i < listeners.length && i < mListeners.length; i++) {
            mListeners[i] = listeners[i];
        }
    }

    private int dp(float value) {
        return (int) (value * mDensity + 0.5f);
    }
}
