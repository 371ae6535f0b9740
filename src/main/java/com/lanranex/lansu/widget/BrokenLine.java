/*
 * Draws a white pulse-style polyline that grows point by point while the whole view slides
 * sideways. After the first layout, and again whenever setVisibility gets VISIBLE,
 * startCustaomAnim resets the path, builds the shared key points and runs two animators together.
 * A ValueAnimator walks the key points, and each of its updates appends a lineTo and redraws. An
 * ObjectAnimator moves the view through setFactorX, toward the width that onMeasure saved. onDraw
 * only strokes the accumulated path.
 */
package com.lanranex.lansu.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * detail: 脉搏线，默认的颜色为白色的
 */
public class BrokenLine extends View {
    private Paint mPaint;
    private Path mPath;
    private int mianColor;
    /**
     * Default size in dp, converted to pixels in init and used for any measure spec that is not
     * EXACTLY; at density 2 it becomes 300 by 80 px.
     */
    private int defWidth = 150;
    private int defHeight = 40;


    private int cx = 1;
    private int cy = 100;
    private int paintWidth = 1;
    private int w, h;
    /**
     * Static, so the key points are shared by every BrokenLine. initPoints builds them while this
     * is null, and rebuilds them when they were built for another cy.
     */
    public static Points[] points = null;

    private AnimatorSet mAnimatorSet;
    private ValueAnimator mValueAnimator;
    private ObjectAnimator mObjectAnimator;
    /**
     * Slide target: half the screen width in init, then replaced by the width spec size on each
     * onMeasure.
     */
    private float parentWidth;
    private float screenHeight;
    private float extend = 2;
    private float density;


    public BrokenLine(Context context) {
        this(context, null);
    }

    public BrokenLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrokenLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        density = context.getResources().getDisplayMetrics().density;
        parentWidth = context.getResources().getDisplayMetrics().widthPixels/2;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        defWidth = (int) (defWidth * density);
        defHeight = (int) (defHeight * density);
        cy = defHeight / 2;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mianColor = Color.WHITE;
        mPaint.setDither(true);
        mPaint.setColor(mianColor);
        mPaint.setStyle(Paint.Style.STROKE);
        paintWidth = (int) (paintWidth * density);
        mPaint.setStrokeWidth(paintWidth);
        mPath = new Path();
        // Runs once after the first layout, so measured sizes are known, then removes itself; the
        // animation starts only if the view is visible at that moment. TargetApi 16 covers
        // removeOnGlobalLayoutListener.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(16)
            @Override
            public void onGlobalLayout() {

                int v = getVisibility();
                if (v == View.VISIBLE) {
                    startCustaomAnim();
                }
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Restarts from scratch with the size measured at the time of the call: cancels a running set,
     * clears the path and moves to the first key point.
     */
    private void startCustaomAnim() {
        w = getMeasuredWidth();
        h = getMeasuredHeight();
        cx = 1;
        cy = h / 2;
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
        mPath.reset();
        //将线画到屏幕的中心，但是不要直接反应出来
        mPath.moveTo(cx * density, cy);
        initPoints();
        initAnimation();
        // Each frame's interpolated point is appended with lineTo, so earlier segments stay and
        // the line grows until the last key point.
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Points points = (Points) animation.getAnimatedValue();
                mPath.lineTo(points.x, points.y);
                invalidate();
            }
        });

        mAnimatorSet = new AnimatorSet();
        //同时播放属性动画和路径动画
        mAnimatorSet.play(mValueAnimator).with(mObjectAnimator);
        // The set's duration applies to both animators, so the line and the slide end together
        // after 2000 ms.
        mAnimatorSet.setDuration(2000);
        mAnimatorSet.start();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWidthModel = MeasureSpec.getMode(widthMeasureSpec);
        int mHeightModel = MeasureSpec.getMode(heightMeasureSpec);
        parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        Log.i("Infoss", "onMeasure:" + parentWidth);
        setMeasuredDimension(mWidthModel == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : defWidth,
                mHeightModel == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : defHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        Log.i("Infoss", "onsizeChanged");
    }

    @Override
    protected void onAttachedToWindow() {
        Log.i("Infoss", "onAttachedToWindow:" + getMeasuredWidth());
        super.onAttachedToWindow();
    }

    /**
     * 初始化路径动画
     */
    private void initAnimation() {
        //自定义属性估值器
        mValueAnimator = ValueAnimator.ofObject(new TypeEvaluator() {
            Points lastPoint = null;
            int count = 0;

            @Override
            public Object evaluate(float fraction, Object startValue, Object endValue) {
                Points pointstart = (Points) startValue;
                Points pointend = (Points) endValue;
                // Straight-line interpolation within the current pair of key points; ValueAnimator
                // gives each pair an equal share of the overall fraction. At density 2 and cy 40,
                // the pair (36, 40) to (50, 26) at fraction 0.5 gives (43, 33).
                float animX = pointstart.x + fraction * (pointend.x - pointstart.x);
                float animY = pointstart.y + fraction * (pointend.y - pointstart.y);
                Points points = new Points(animX, animY);
                return points;
            }
        }, points);
        //属性动画
        mObjectAnimator = ObjectAnimator.ofFloat(this, "factorX", 0,parentWidth-w);

    }

    /**
     * Setter for the "factorX" property that the ObjectAnimator drives; it moves the view's x from
     * 0 to parentWidth minus the view width, so 1080 and 300 give 0 to 780 px.
     */
    public void setFactorX(float x) {
        this.setX(x);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * 初始化关键点
     */
    public void initPoints() {
        // Thirteen points with x from 1 to 144 dp, independent of the measured width, and y
        // offsets from -20 to +18 dp; at density 2 and cy 40 the peak is (90, 0) and the trough
        // (120, 76).
        if (points == null || points[0].y != cy)
            points = new Points[]{new Points(cx * density, cy),
                    new Points(cx * 18 * density, cy), new Points(25 * density, cy - 7 * density),
                    new Points(32 * density, cy + 3 * density), new Points(36 * density, cy + 3 * density),
                    new Points(40 * density, cy + 12 * density),
                    new Points(45 * density, cy - 20 * density),
                    new Points(60 * density, cy + 18 * density), new Points(68 * density, cy + 5 * density),
                    new Points(96 * density, cy + 5 * density), new Points(106 * density, cy - 3 * density),
                    new Points(116 * density, cy + 5 * density),
                    new Points(144 * density, cy + 5 * density)};
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            startCustaomAnim();
        }
    }

    /**
     * detail : 关键点实体类
     */
    private static class Points {
        float x;
        float y;

        @Override
        public String toString() {
            return "Points{" +
                    "x=" + x +
                    ", y=" + y +
                    '}';
        }

        public Points(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
