/*
 * Wraps a Dialog around an inflated layout holding a ProgressBar and a message TextView,
 * configured once from a Builder's values. The dialog cannot be cancelled by touching outside and
 * sits on a transparent window. When the builder turns off self rotation and gives a positive
 * speed, onStart attaches an endless linear spin to the wheel and onStop removes it, so the
 * animation lives only while the dialog is started.
 */
package com.lanranex.lansu.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanranex.lansu.R;

/**
 * Loading dialog: a turning wheel and an optional message. Built through Builder; onShow and
 * onDismiss only act when needed, so repeated calls are harmless.
 */
public class WheelDialog extends Dialog {
    private final TextView mMessageTextView;
    private final ProgressBar mWheel;
    private final boolean mSelfRotate;
    private final int mSpeed;

    private WheelDialog(Context context, Builder builder) {
        super(context, R.style.WheelDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_wheel, null);
        setContentView(contentView);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCanceledOnTouchOutside(false);
        mMessageTextView = (TextView) contentView.findViewById(R.id.wheel_message_textView);
        mWheel = (ProgressBar) contentView.findViewById(R.id.wheel_progressBar);
        mSelfRotate = builder.selfRotate;
        mSpeed = builder.speed;
        setMessage(builder.message);
    }

    public void setMessage(String message) {
        mMessageTextView.setText(message);
        // A null or empty message hides the text view entirely, so the wheel is shown alone.
        mMessageTextView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void onShow() {
        if (!isShowing()) show();
    }

    public void onDismiss() {
        if (isShowing()) dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Without self rotation the dialog turns the wheel itself, one turn every speed ms.
        if (!mSelfRotate && mSpeed > 0) {
            // The pivot is the centre of the wheel, so it spins in place; with a speed of 800 one
            // full turn takes 800 ms.
            RotateAnimation turn = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            turn.setDuration(mSpeed);
            turn.setRepeatCount(Animation.INFINITE);
            turn.setInterpolator(new LinearInterpolator());
            mWheel.startAnimation(turn);
        }
    }

    @Override
    protected void onStop() {
        // The spin repeats forever, so it has to be cleared here when the dialog stops.
        mWheel.clearAnimation();
        super.onStop();
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * Defaults are self rotation on and speed 0, so a plain builder starts no animation of its
         * own.
         */
        private boolean selfRotate = true;
        private int speed;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setOnSelfRotate(boolean selfRotate) {
            this.selfRotate = selfRotate;
            return this;
        }

        /**
         * Milliseconds per turn when the wheel does not rotate by itself.
         */
        public Builder setSpeed(int speed) {
            this.speed = speed;
            return this;
        }

        /**
         * Builds a new dialog on each call from the builder's current values.
         */
        public WheelDialog onCreate() {
            return new WheelDialog(context, this);
        }
    }
}
