/*
 * Draws a thick round-capped arc gauge: a 290-degree track open at the bottom, a second arc in
 * another color whose sweep shows the current value, and an optional short label laid along the
 * ring. Callers pass a value to setValue, which scales it against max into degrees and hands it to
 * performAnimation. The animator then steps value and currentProgress frame by frame and
 * invalidates, so onDraw only reads that state. init scales the stroke and text band by screen
 * density, and onSizeChanged turns them into the rectangle that both onDraw and drawText use.
 */
package com.lanranex.lansu.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.lanranex.lansu.R;
import com.lanranex.lansu.utils.DisplayUtil;
import com.lanranex.lansu.utils.LoggerUtils;

public class ArcBar extends View {

    //绘制弧形
    private Paint mPaint;
    /**
     * Bounds shared by the track arc, the value arc and the text path; set in onSizeChanged, so it
     * is empty until the first layout.
     */
    private final RectF mRectF = new RectF();
    //底色，渐变显示
    private int colorMain;
    private int colorDynamic;
    //控件大小
    private int DEFWIDTH = 350;
    private int DEFHEIGHT = 350;
    //偏移量
    private int DEFTEXTHEIGHT = 0;
    //画笔宽度
    private int PAINTWIDTH = 20;
    //边界到文字区域的距离
    private int TEXTMARGIN = 1;
    //文字绘制
    private String textContent = "";
    private Paint mTextPaint;
    private Path mTextPath;
    private float density;
    private int textWidth;
    //要显示的数据
    private float value = 0;
    private float acceptedValue = 0;
    private float max = 290f;
    /**
     * Sweep reached by the running animation; each new animation starts here, so a changed target
     * continues from where the arc is rather than from zero.
     */
    private float currentProgress = 0;
    private ValueAnimator mValueAnimator;
    private int countMax = 0;
    private int textMarginBottom = 2;

    public ArcBar(final Context context, final AttributeSet attrs,
                  final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);

    }

    public ArcBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ArcBar(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(final Context context, final AttributeSet attrs,
                      final int defStyleAttr) {
        mPaint = new Paint();
        // 只描边，不填充
        mPaint.setStyle(Paint.Style.STROKE);
        // 抗锯齿
        mPaint.setAntiAlias(true);
        // 防抖动
        mPaint.setDither(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(PAINTWIDTH);

        colorMain = Color.parseColor("#FFEF79CC");
        colorDynamic = Color.parseColor("#fff000");
        density = context.getResources().getDisplayMetrics().density;
        // The stroke must be rescaled and reapplied once density is known; the earlier
        // setStrokeWidth used the unscaled 20.
        PAINTWIDTH = (int) (PAINTWIDTH * density);
        mPaint.setStrokeWidth(PAINTWIDTH);

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setAntiAlias(true);

        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.ArcBar);
        int count = ta.getIndexCount();
        // getIndex yields positions in the ArcBar styleable array, so the cases follow the order
        // of its attributes; any other index keeps the defaults.
        for (int i = 0; i < count; i++) {

            int attr = ta.getIndex(i);
            switch (attr) {

                case 0:
                    colorMain = ta.getColor(i, colorMain);
                    break;
                case 1:
                    colorDynamic = ta.getColor(i, colorDynamic);
                    break;
                case 2:
                    textContent = ta.getString(i);
                    break;
                default:
                    break;
            }
        }

        ta.recycle();
        mPaint.setColor(colorMain);
        // A label is only prepared for 1 to 4 characters; otherwise mTextPath stays null and
        // drawText draws nothing. The band is the text line height plus TEXTMARGIN on both sides,
        // in pixels.
        if (!TextUtils.isEmpty(textContent) && textContent.length() <= 4) {
            mTextPaint.setTextSize(DisplayUtil.sp2px(context, 10));
            DEFTEXTHEIGHT = (int) (Math.ceil(mTextPaint.descent() - mTextPaint.ascent())
                    + TEXTMARGIN * 2 * density);
            mTextPath = new Path();
            // The compound assignment truncates to int: 2 becomes 6 at density 3 and 3 at density
            // 1.5.
            textMarginBottom *= density;

        } else {
            DEFTEXTHEIGHT = 0;
        }
        Log.i("Infoss", "height:" + DEFTEXTHEIGHT);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //留出绘制文字的位置
        mRectF.left = DEFTEXTHEIGHT + 0.5f + PAINTWIDTH / 2; // 左上角x
        mRectF.right = w - 0.5f - DEFTEXTHEIGHT - PAINTWIDTH / 2; // 右下角x
        mRectF.top = DEFTEXTHEIGHT + 0.5f + PAINTWIDTH / 2; // 左上角y
        mRectF.bottom = h - 0.5f - DEFTEXTHEIGHT - PAINTWIDTH / 2; // 右下角y
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // AT_MOST and UNSPECIFIED both fall back to 350 px, whatever limit the parent gives.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : DEFWIDTH;
        int height = heightMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec)
                : DEFHEIGHT;

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setColor(colorMain);
        // 画弧，第一个参数是RectF：该类是第二个参数是角度的开始，第三个参数是多少度，第四个参数是true的时候是实心，false的时候为空心
        canvas.drawArc(mRectF, 125, 290, false, mPaint);

        mPaint.setColor(colorDynamic);
        // A non-positive sweep is replaced with a tiny positive one and written back to value.
        if (value <= 0) {
            value = 0.001f;
        }
        canvas.drawArc(mRectF, 125, value, false, mPaint); // 小弧形

        drawText(canvas);
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        // The post-increment means only the first call, while the count is still 0, stores max;
        // later calls log and return.
        if (countMax++ != 0) {
            LoggerUtils.i("max only support init onece ");
            return;
        }
        this.max = max;
    }

    public void setValue(float value) {
        // Only the upper end is clamped; negative values pass through and are raised to a tiny
        // sweep in performAnimation. Example: max 100 and value 50 give 145 degrees.
        if (value > max) {
            value = max;
        }
        this.acceptedValue = (value / this.max) * 290;
        performAnimation(acceptedValue);
    }

    /**
     * Last animation target; an equal target returns early. It starts at 0, so a first target of 0
     * returns at once.
     */
    float end;

    private void performAnimation(float d) {
        if (end == d) return;
        if (mValueAnimator != null && mValueAnimator.isStarted()) {
            mValueAnimator.cancel();
        }
        if (d <= 0) {
            d = 0.0000001f;
        }
        // Duration is 10 ms per degree travelled: going from 0 to 145 degrees takes 1450 ms.
        mValueAnimator = ValueAnimator.ofFloat(currentProgress, d).setDuration((long) (Math.abs(d - currentProgress) * 10));
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float temp = (float) animation.getAnimatedValue();
                // value feeds onDraw and currentProgress seeds the next animation, so a cancelled
                // animation is resumed from the visible position.
                value = currentProgress = temp;
                invalidate();
            }
        });
        if (mValueAnimator != null && !mValueAnimator.isStarted()) {
            mValueAnimator.start();
        }
        end = d;
    }

    private void drawText(Canvas canvas) {
        if (!TextUtils.isEmpty(textContent) && mTextPath != null) {
            // These locals shadow the fields: mPaint here is the text paint, not the arc paint.
            Paint mPaint = this.mTextPaint;
            mPaint.setTextAlign(Paint.Align.CENTER);
            Path mTextPath = this.mTextPath;
            mPaint.setColor(Color.WHITE);
            mTextPath.reset();
            // With CENTER alignment and no horizontal offset, the label is centered on the path's
            // midpoint at 270 degrees, the top of the ring.
            mTextPath.addArc(mRectF, 120, 300);
            // The negative vertical offset moves the baseline outward by half the stroke to its
            // outer edge, then textMarginBottom pulls it back in slightly.
            canvas.drawTextOnPath(textContent, mTextPath, 0, -(PAINTWIDTH / 2) + textMarginBottom, mPaint);
        }
    }

}
