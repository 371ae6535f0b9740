/*
 * A FrameLayout that paints a layered wave background behind its children and scatters ten dot
 * images at random spots above the wave. dispatchDraw paints a light band and then the main color
 * band before the children draw, so the dots sit on top. The main color is newColor. next changes
 * it by starting a 2-second animator that blends toward the next entry in a four-color palette,
 * and model sets it directly without animation.
 */
package com.lanranex.lansu.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanranex.lansu.R;
import com.lanranex.lansu.utils.AppUtils;
import com.lanranex.lansu.utils.ColorUtil;

import java.util.Random;

public class BgView extends FrameLayout {

    /* 底部波浪 */
    private Path mBelowPath; // 波浪
    private Paint mPaint;
    private Path mRect;
    private int newColor;
    private int toColor;
    /**
     * Palette: index 0 fills the lower band, and next cycles the main color through all four
     * entries.
     */
    int[] colors = new int[4];
    /* 上方波浪 */
    private Path mABovePath;
    private float mDensity;
    private int margin = 15;
    private int firstColor;
    private int currentColor;
    /*云朵*/
    private ImageView[] mCloundPoint = new ImageView[10];
    private Random mRandom;
    /**
     * Next palette slot for next; it starts at 1, so the first call targets colors[1], which
     * equals the initial main color, and shows no change.
     */
    private int index = 1;

    private ValueAnimator mValueAnimator=ValueAnimator.ofFloat(0.0001f,1).setDuration(2000);

    public BgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public BgView(Context context) {
        this(context, null);
    }

    public BgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mPaint = new Paint();
        // 填充
        mPaint.setStyle(Paint.Style.FILL);
        // 抗锯齿
        mPaint.setAntiAlias(true);
        // 防抖动
        mPaint.setDither(true);
        firstColor = Color.parseColor("#3092f5");
        mPaint.setColor(firstColor);
        mABovePath = new Path();
        mBelowPath = new Path();
        mDensity = context.getResources().getDisplayMetrics().density;
        mRect = new Path();
        margin *= mDensity;
        colors[0] = Color.parseColor("#7abcfb");
        colors[1] = Color.parseColor("#3092f5");
        colors[2] = Color.parseColor("#1584f4");
        colors[3] = Color.parseColor("#0073e8");
        currentColor = colors[1];
        newColor = colors[1];
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // The previous frame's newColor is passed back in as the start, so the start color
                // moves every frame instead of staying fixed.
                newColor = ColorUtil.evaluate(value, newColor, toColor);
                invalidate();
            }
        });
        /*动态生成view*/
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        Drawable mDrawable = AppUtils.getDrawable(R.mipmap.yuandian);
        // All ten ImageViews share one Drawable instance and one LayoutParams object.
        for (int i = 0; i < mCloundPoint.length; i++) {
            mCloundPoint[i] = new ImageView(context);
            mCloundPoint[i].setImageDrawable(mDrawable);
            addView(mCloundPoint[i], mLayoutParams);
        }
        mRandom = new Random();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Positions are re-randomized on every layout pass, whether or not the size changed.
        randomDistributionChilds(changed, left, top, right, bottom);
    }

    /**
     * 随机分配子类 在非波浪线区域
     */
    private void randomDistributionChilds(boolean changed, int left, int top, int right, int bottom) {
        int childsCount = getChildCount();
        int maxX = getMeasuredWidth();
        int maxY = getMeasuredHeight();
        maxY = maxY - maxY / 7;//去掉保留给背景的高度
        for (int i = 0; i < childsCount; i++) {
            View child = getChildAt(i);
            // The bound must be positive, so the view must be at least as wide, and as high minus
            // the bottom seventh, as each child, or nextInt throws. Example: width 1080 and a 30
            // px child give x from 0 to 1050, keeping the right edge within 1080.
            int x = mRandom.nextInt(maxX + 1 - child.getMeasuredWidth());
            int y = mRandom.nextInt(maxY + 1 - child.getMeasuredHeight());
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Integer division: height 700 gives a wave baseline of 600.
        float cyA = height - height / 7;
        float cxA = 0;
        drawBackground(canvas, width, height, cyA, cxA);
        drawMain(canvas, width, height, cyA);
        super.dispatchDraw(canvas);
    }

    /**
     * 绘制上层背景
     */
    private void drawMain(Canvas canvas, int width, int height, float cyA) {
        mRect.reset();
        mABovePath.reset();
        mPaint.setColor(newColor);
        mABovePath.moveTo(0, cyA);
        // The upper curve starts one margin higher than the lower one, but its control point is
        // one margin lower. With height 700 and margin 45, the lower curve runs 645 to 645 via
        // 745, the upper 600 to 600 via 790, and both midpoints land at 695. So the lighter band
        // shows as a rim that widens toward the sides.
        mABovePath.quadTo(width / 2, height + margin + margin, width, cyA);
        canvas.drawPath(mABovePath, mPaint);
        mRect.addRect(0, 0, width, cyA, Path.Direction.CCW);
        canvas.drawPath(mRect, mPaint);
    }

    private void drawBackground(Canvas canvas, int width, int height, float cyA, float cxA) {
        mPaint.setColor(colors[0]);
        mRect.reset();
        mBelowPath.reset();
        cyA = cyA + margin;
        // Filling the open curve path closes it along the straight line between its ends, so the
        // curve adds a downward bulge below the rectangle.
        mRect.addRect(0, 0, width, cyA, Path.Direction.CW);
        canvas.drawPath(mRect, mPaint);
        mBelowPath.moveTo(cxA, cyA);
        mBelowPath.quadTo(width / 2, height + margin, width, cyA);
        canvas.drawPath(mBelowPath, mPaint);
    }


    public void next() {
        // Targets cycle colors[1], [2], [3], [0], then [1] again.
        toColor = colors[index++ % 4];
        Log.i("Infoss","start:"+currentColor+"   toC:"+toColor);
        mValueAnimator.start();
        // currentColor takes the target at once, before the animation ends; getCurrentColor
        // reports newColor, which can be an in-between color.
        currentColor = toColor;
    }

    public void model(int index) {
        // index must be 0 to 3 or the array access throws. The parameter shadows the field, so the
        // cycle position used by next is unchanged, and a running animation keeps overwriting
        // newColor.
        newColor = colors[index];
        invalidate();
    }

    public int getCurrentColor() {
        return newColor;
    }
}
