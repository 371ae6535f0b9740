/*
 * Draws a row of small dots that slide across the layout from left to right one after another,
 * looping until stopped. Each SpotView child draws a circle with the layout's shared paint and
 * radius. An ObjectAnimator drives each child's factorX from 0 to 1, which SpotView turns into an
 * X position scaled by the width handed over in initTaget. startAnimation builds the AnimatorSet
 * once and replays it from its end listener, while stopAnimation sets interrupted so that same
 * callback resets positions instead. Detaching stops the loop and remembers whether it was
 * running, so attaching again resumes it.
 */
package com.lanranex.lansu.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lanranex.lansu.animation.HIntepolater;
import com.lanranex.lansu.utils.LoggerUtils;

public class SpotsLayout extends FrameLayout {
    /**
     * Base radius in dp. init converts it to pixels once, so it must not be scaled a second time.
     */
    private int mSpotRadius = 5;
    private int count = 5;
    private Paint mPaint;
    private float mDensity;
    private boolean interrupted = false;
    private boolean mRestartOnAttach = false;
    private AnimatorSet mAnimatorSet;
    private SpotView[] mSpotViews;
    private int  delayTime=300;
    private int color;

    public SpotsLayout(Context context) {
        this(context, null);
    }

    public SpotsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpotsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#a0f1f2f3"));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mDensity = this.getResources().getDisplayMetrics().density;
        //5为基准
        mSpotRadius = (int) (mSpotRadius * mDensity);

        // Every spot shares one square LayoutParams sized to the dot's diameter and pinned to the
        // bottom. For example, at density 3 the radius becomes 15 px, each view 30x30 px, and the
        // bottom margin 24 px.
        mSpotViews = new SpotView[count];
        LayoutParams lp = new LayoutParams(mSpotRadius * 2, mSpotRadius * 2);
        lp.gravity = Gravity.BOTTOM;
        lp.bottomMargin = (int) (8 * mDensity);

        for (int i = 0; i < count; i++) {
            mSpotViews[i] = new SpotView(context);
            addView(mSpotViews[i], lp);
        }
    }

    /**
     * Gives each spot the layout's measured width as its travel distance, so factorX 1 puts a
     * spot's left edge on the right border. It also parks each spot one spot-width left of the
     * visible area. Runs on every size change and after an interrupted loop ends.
     */
    public void initTaget() {
        for (SpotView mSpotView : mSpotViews) {
            mSpotView.setTaget(getMeasuredWidth());
            mSpotView.setX(-mSpotView.getMeasuredWidth()); // 初始化位置
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initTaget();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRestartOnAttach) {
            mRestartOnAttach = false;
            startAnimation();
        }
    }

    /**
     * 开始动画
     */
    public void startAnimation() {
        LoggerUtils.i("动画开始");
        if (mAnimatorSet == null) {
            mAnimatorSet = createAnimator(mSpotViews);
            mAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // cancel() also delivers onAnimationEnd, so this check keeps a stopped loop
                    // from restarting itself; a normal end replays the whole set.
                    if (mAnimatorSet != null && !interrupted) {
                        mAnimatorSet.start();
                    }

                    if (interrupted) {
                        initTaget();
                        LoggerUtils.i("interrupted:" + interrupted);
                    }
                }
            });
        }
        // setDuration on an AnimatorSet applies to every child, so each dot takes 1500 ms. With
        // delays of 0, 300, 600, 900 and 1200 ms, one pass lasts 2700 ms.
        interrupted = false;
        mAnimatorSet.setDuration(1500);
        mAnimatorSet.start();
    }

    /**
     * Returns false when the set has never been created.
     */
    public boolean isAnimaStart() {
        if (mAnimatorSet == null) return false;
        return mAnimatorSet.isStarted();
    }

    /**
     * 停止动画
     */
    public void stopAnimation() {
        LoggerUtils.i("动画结束");
        if (mAnimatorSet != null) {
            interrupted = true;
            mAnimatorSet.cancel();
        }
    }

    private AnimatorSet createAnimator(View... views) {
        AnimatorSet mAnimatorSet = new AnimatorSet();
        for (int i = 0; i < views.length; i++) {
            // ObjectAnimator finds SpotView.setFactorX through the property name, so renaming that
            // setter breaks the animation.
            final Animator mAnimator = ObjectAnimator.ofFloat(views[i], "factorX", 0,1);
            // Staggers each dot by 300 ms times its index. Each animator is added with play()
            // alone, so apart from the delay they all run in parallel.
            mAnimator.setStartDelay(delayTime*i);
            mAnimator.setInterpolator(new HIntepolater());
            mAnimatorSet.play(mAnimator);
        }
        return mAnimatorSet;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The running state must be read before stopAnimation cancels the set, or the flag would
        // be false.
        mRestartOnAttach = isAnimaStart();
        stopAnimation();
    }

    // 孩子
    public class SpotView extends View {

        /**
         * Pixel distance that factorX 1 maps to. It stays zero until initTaget runs, which holds
         * every spot at X 0.
         */
        int width;

        public SpotView(Context context) {
            super(context);
        }

        public SpotView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public SpotView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The view is exactly twice mSpotRadius on each side, so the centered circle fills it.
            int cx = getWidth() / 2;
            int cy = getHeight() / 2;
            canvas.drawCircle(cx, cy, mSpotRadius, mPaint);
        }

        public void setTaget(int width) {
            this.width = width;
        }

        /**
         * For example, width 1080 and x 0.5 place the spot at X 540.
         */
        public void setFactorX(float x) {
            setX(width * x);
        }
    }
}
