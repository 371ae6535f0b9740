/*
 * Each constructor runs init, which takes the right compound drawable (or a platform clear icon)
 * as the clear icon, sizes it, and registers this view as its own focus and text listener.
 * Visibility is recomputed on every focus change and text change from focus plus length, and
 * onTouchEvent treats a release over the icon's column as a tap on it.
 */
package com.lanranex.lansu.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * EditText with a clear icon at its right end, shown while it has focus and text; tapping the
 * icon empties the field.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right-hand drawable, so one set in XML is reused as the icon.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        }
        // The icon is a square 1.2 times the text size, truncated to int: 30px text gives a 36px
        // icon.
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged, so only the right one is
        // toggled.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit zone runs from the start of the right padding area, which includes the icon, to
        // the inner edge of the plain padding, and counts only while the icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        setClearIconVisible(hasFocus && length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
        // Also TextView's own hook, which the super constructor calls before init has run.
        super.onTextChanged(s, start, lengthBefore, lengthAfter);
        if (mClearDrawable != null) setClearIconVisible(hasFocus() && s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
