/*
 * Draws a battery icon: a stroked rounded outline, up to five filled cells for the charge level
 * and a small nub on the right. The level comes from setMbatterySize, which caps it at 5, or from
 * update when the view is registered as an Observer, which takes the notified value as is. Both
 * then invalidate, and onDraw redraws from the stored level. initdata reads outline size, stroke,
 * cell margin, color and start level from styled attributes and derives the cell size, and
 * initPaint then builds both paints from that color.
 */
package com.lanranex.lansu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.lanranex.lansu.R;

import java.util.Observable;
import java.util.Observer;

public class BatteryWidget extends View implements Observer {
    private Paint hollowPaint;//空心画笔
    private Paint solidPaint;//实心画笔
    private float batteryWidth;//默认宽度40
    private float batteryHeight;//默认高度18
    private float batteryCellWidth;//会基于batteryWidth的计算出
    private float batteryCellHeight;//会基于batteryHeight的计算出
    private float strokeWidth;//默认线条宽度10
    /**
     * Number of filled cells; onDraw fills cells only for 1 to 5, and any other value draws just
     * the outline and nub.
     */
    private int mbatterySize;//电池电量
    private float margin;//单个格子内margin
    private Context mContext;
    private String paintColor = "#ffffff";//paint的颜色

    public int getMbatterySize() {
        return mbatterySize;
    }

    public void setMbatterySize(int mbatterySize) {
        // Only the upper bound is capped; a negative level is stored and draws no cells.
        if (mbatterySize > 5) {
            this.mbatterySize = 5;
        } else {
            this.mbatterySize = mbatterySize;
        }
        invalidate();
    }

    public BatteryWidget(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public BatteryWidget(Context context, AttributeSet attr) {
        this(context, attr, 0);
        this.mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is twice the outline width plus half a cell, and height is the outline height; the
        // incoming specs are not consulted. With the defaults this gives 80 by 18.
        setMeasuredDimension((int) (batteryWidth + batteryWidth + batteryCellWidth/2), (int) (batteryHeight));
    }

    public BatteryWidget(Context context, AttributeSet attr,
                         int defStyleAttr) {
        super(context, attr, defStyleAttr);
        // Must be set before initdata, which reads attributes through mContext.
        this.mContext = context;
        initdata(attr);
        initPaint();
    }

    /**
     * 初始化一些自定义属性
     */
    private void initdata(AttributeSet attr) {
        // Attributes are read by index into the BatteryAttribute array: 0 color string, 1 width, 2
        // height, 3 stroke, 4 level, 5 margin. Missing dimensions fall back to the given numbers
        // as raw pixels.
        TypedArray typedArray = mContext.obtainStyledAttributes(attr, R.styleable.BatteryAttribute);
        paintColor = typedArray.getString(0);
        if (TextUtils.isEmpty(paintColor)) {
            paintColor = "#ffffff";
        }
        batteryWidth = typedArray.getDimension(1, 40);
        batteryHeight = typedArray.getDimension(2, 18);
        strokeWidth = typedArray.getDimension(3, 10);
        mbatterySize = typedArray.getInteger(4, 5);
        margin = typedArray.getDimension(5, 6);
        typedArray.recycle();
        // Five cells with a margin before each and one after fill the width: (40 - 6*6)/5 = 0.8
        // with defaults, and 6*6 + 5*0.8 = 40. The height leaves one margin above and below: 18 -
        // 12 = 6.
        batteryCellWidth=(batteryWidth-6*margin)/5;
        batteryCellHeight=(batteryHeight-2*margin);
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        hollowPaint = new Paint();
        // parseColor throws on a string it cannot parse, so the color attribute must be a color
        // string.
        hollowPaint.setColor(Color.parseColor(paintColor));
        hollowPaint.setStyle(Paint.Style.STROKE);
        hollowPaint.setStrokeWidth(strokeWidth);
        solidPaint = new Paint();
        solidPaint.setColor(Color.parseColor(paintColor));
        solidPaint.setStyle(Paint.Style.FILL);
        solidPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each branch redraws the outline and then fills cells 1 up to the level. Cell k spans
        // k*margin + (k-1)*cellWidth to k*margin + k*cellWidth, so with defaults cell 2 runs from
        // 12.8 to 13.6.
        if (mbatterySize == 0) {
            RectF rectf = new RectF(0, 0, batteryWidth, batteryHeight);
            canvas.drawRoundRect(rectf, 10, 10, hollowPaint);
        } else if (mbatterySize == 1) {
            RectF rectf = new RectF(0, 0, batteryWidth, batteryHeight);
            canvas.drawRoundRect(rectf, 10, 10, hollowPaint);
            canvas.drawRect(margin, margin, margin+batteryCellWidth, margin+batteryCellHeight, solidPaint);
        } else if (mbatterySize == 2) {
            RectF rectf = new RectF(0, 0, batteryWidth, batteryHeight);
            canvas.drawRoundRect(rectf, 10, 10, hollowPaint);
            canvas.drawRect(margin, margin, margin+ batteryCellWidth, margin+batteryCellHeight, solidPaint);
            canvas.drawRect(margin * 2 +batteryCellWidth , margin, margin * 2 +2* batteryCellWidth, margin+batteryCellHeight, solidPaint);
        } else if (mbatterySize == 3) {
            RectF rectf = new RectF(0, 0, batteryWidth, batteryHeight);
            canvas.drawRoundRect(rectf, 10, 10, hollowPaint);
            canvas.drawRect(margin, margin, margin+ batteryCellWidth, margin+batteryCellHeight, solidPaint);
            canvas.drawRect(margin * 2 +batteryCellWidth , margin, margin * 2 + 2*batteryCellWidth, margin+batteryCellHeight, solidPaint);
            canvas.drawRect(margin * 3 + 2*batteryCellWidth , margin, margin * 3 + 3*batteryCellWidth, margin+batteryCellHeight, solidPaint);
        } else if (mbatterySize == 4) {
            RectF rectf = new RectF(0, 0, batteryWidth, batteryHeight);
            canvas.drawRoundRect(rectf, 10, 10, hollowPaint);
            canvas.drawRect(margin, margin, margin+ batteryCellWidth, margin+batteryCellHeight, solidPaint);
            canvas.drawRect(margin * 2 +batteryCellWidth , margin, margin * 2 + 2*batteryCellWidth, margin+batteryCellHeight, solidPaint);
            canvas.drawRect(margin * 3 + 2*batteryCellWidth , margin, margin * 3 + 3*batteryCellWidth, margin+batteryCellHeight, solidPaint);
            canvas.drawRect(margin * 4 + 3*batteryCellWidth , margin, margin * 4 + 4*batteryCellWidth, margin+batteryCellHeight, solidPaint);
        } else if (mbatterySize == 5) {
            RectF rectf = new RectF(0, 0, batteryWidth, batteryHeight);
            canvas.drawRoundRect(rectf, 10, 10, hollowPaint);
            canvas.drawRect(margin, margin, margin+ batteryCellWidth, margin+batteryCellHeight, solidPaint);
            canvas.drawRect(margin * 2 +batteryCellWidth , margin, margin * 2 + 2*batteryCellWidth, margin+batteryCellHeight, solidPaint);
            canvas.drawRect(margin * 3 + 2*batteryCellWidth , margin, margin * 3 + 3*batteryCellWidth, margin+batteryCellHeight, solidPaint);
            canvas.drawRect(margin * 4 + 3*batteryCellWidth , margin, margin * 4 + 4*batteryCellWidth, margin+batteryCellHeight, solidPaint);
            canvas.drawRect(margin * 5 + 4*batteryCellWidth , margin, margin * 5 + 5*batteryCellWidth, margin+batteryCellHeight, solidPaint);
        }
        // The nub is drawn at every level, from the outline's right edge across the middle third
        // of its height.
        canvas.drawRect(batteryWidth , batteryHeight/3, batteryWidth + batteryCellWidth-2, batteryHeight*2/3, solidPaint);
    }

    @Override
    public void update(Observable observable, Object data) {
        // data must be an Integer; a null or any other type throws here. The value is stored
        // without the cap that setMbatterySize applies.
        int size = (int) data;
        this.mbatterySize = size;
        invalidate();
    }
}
