/*
 * FrameLayout that draws a white ring and a filled white disc behind its children, and can show a
 * small glow image sitting on the ring's top. Two styleable attributes choose whether the image
 * shows and the gap between ring and disc in dp. Showing the image starts an endless linear
 * rotation of the whole layout, one turn per 3000 ms. Hiding it or detaching from the window
 * cancels the rotation, and reattaching restarts it while the image is visible.
 */
package com.lanranex.lansu.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanranex.lansu.R;
import com.lanranex.lansu.utils.DisplayUtil;

public class CircleFrameLayout extends FrameLayout {
    private RectF mRectFOut = new RectF();
    /**
     * Gap between ring and disc and the ring's stroke width are given in dp and converted to
     * pixels in the constructor.
     */
    private int marinOuter = 15;//圆与圆的间距
    private int lineWidth = 1;
    private Paint mPaint = new Paint();
    private ObjectAnimator mObjectAnimator;


    private ImageView mSubCircleImage;
    private int mSubWidth;
    private float mDensity;


    public CircleFrameLayout(Context context) {
        this(context, null);
    }

    public CircleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mDensity = context.getResources().getDisplayMetrics().density;
        lineWidth = (int) (lineWidth * mDensity);
        marinOuter = (int) (marinOuter * mDensity);
        //初始化子圆
        mSubCircleImage = new ImageView(context);
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(DisplayUtil.dp2px(context, 20), DisplayUtil.dp2px(context, 20));
        mSubCircleImage.setLayoutParams(mLayoutParams);
        addView(mSubCircleImage);
        Log.i("Infosss", "  layoutParams width  --  >:" + mLayoutParams.width);
        // mSubWidth keeps the 20 dp image size in pixels; onLayout places the image with it and
        // onSizeChanged insets the ring by half of it.
        mSubWidth = mLayoutParams.width = DisplayUtil.dp2px(context, 20);
        mSubCircleImage.setImageResource(R.mipmap.guangyun_leftbar);
        //设置是否显示子圆,以及外圆的间隔
        final TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.CircleFrameLayout);
        // Attribute 0 shows the image when true and defaults to hidden; attribute 1 is the
        // ring-to-disc gap in dp.
        boolean subIsVisiable = ta.getBoolean(0, false);
        int temp = ta.getInteger(1, marinOuter);
        // Converted only when the attribute is set; otherwise the already converted default stays.
        if (ta.hasValue(1)) {
            marinOuter = (int) (temp * mDensity);
        }

        ta.recycle();

        if (subIsVisiable) {
            setSubVisiable(View.VISIBLE);
        } else {
            setSubVisiable(View.GONE);
        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setSubVisiable(int visiable) {
        mSubCircleImage.setVisibility(visiable);
        if (visiable == View.VISIBLE) {
            startAnim();
        } else {
            cancelAnim();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mSubCircleImage.getVisibility() == View.VISIBLE) {
            startAnim();
        }
    }

    /**
     * The animator is created once and reused, and start is skipped while it runs, so repeated
     * calls do not reset the angle.
     */
    private void startAnim() {
        if (mObjectAnimator == null) {
            mObjectAnimator = ObjectAnimator.ofFloat(this, "Rotation", 0.0f, 360.0f).setDuration(3000);
            mObjectAnimator.setInterpolator(new LinearInterpolator());
            mObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        }
        if (mObjectAnimator != null && !mObjectAnimator.isStarted())
            mObjectAnimator.start();

    }

    @Override
    public void setTranslationX(float translationX) {
        super.setTranslationX(translationX);
    }

    @Override
    public void setRotation(float rotation) {
        super.setRotation(rotation);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnim();
    }

    private void cancelAnim() {
        if (mObjectAnimator != null && mObjectAnimator.isStarted()) {
            mObjectAnimator.cancel();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        final int cx = getWidth() / 2;
        // Centres the image horizontally on the top edge, so its centre is mSubWidth/2 below the
        // top, where the ring's inset puts the ring's top when the view is square.
        mSubCircleImage.layout(cx - mSubWidth / 2, 0,
                mSubWidth / 2 + cx, +mSubWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {


        // Insets the ring bounds by half the stroke, half a pixel and half the image width so the
        // stroke stays inside the view. With w 200, stroke 2 and image 40: left 21.5 and right
        // 178.5, giving a ring radius of 78.5.
        mRectFOut.left = lineWidth / 2 + 0.5f + (mSubWidth / 2);
        mRectFOut.right = w - 0.5f - lineWidth / 2 - mSubWidth / 2;
        mRectFOut.top = lineWidth / 2 + 0.5f + (mSubWidth / 2);
        mRectFOut.bottom = h - 0.5f - lineWidth / 2 - mSubWidth / 2;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(lineWidth);
        // Only the width of mRectFOut sets the radii, and both circles are centred on the view.
        // Drawing before super.dispatchDraw keeps them behind the children. With radius 78.5 and a
        // 30 px gap, the disc radius is 48.5.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, (mRectFOut.right - mRectFOut.left) / 2, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, (mRectFOut.right - mRectFOut.left) / 2 - marinOuter, mPaint);
        super.dispatchDraw(canvas);
    }


}
