/*
 * Draws the y axis of a bar chart: value labels down the left edge, a horizontal grid line at each
 * tick and a vertical axis line. After drawing it passes firstTickY and axisX to the parent's
 * offsetChild. computeTicks turns minValue, maxValue and unitNum into tick values, onSizeChanged
 * fixes the drawing bounds and chart height, and onDraw maps each tick to a y position from those.
 * The parent must be a BarView, since onDraw casts it to one on every draw.
 */
package com.melbemex.ikit.user.home.wedget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class BarChartView extends View {

    /**
     * y轴 最大坐标
     * y轴 最小坐标
     */
    private double maxValue = 100.0;
    private double minValue = 0.0;

    /**
     * Stays 0 until setUnitNum is called; computeTicks then divides as double, gets infinity, and
     * still builds one tick at minValue, so no exception is thrown.
     */
    private int unitNum;
    private int[] tickValues;
    private Rect bounds;
    private Paint labelPaint;
    private int chartHeight;
    private float firstTickY;
    private Paint titlePaint;
    private float axisX;


    private void initPaints() {
        computeTicks();

        //文字画笔
        labelPaint = new Paint();
        labelPaint.setTextSize(30);
        labelPaint.setColor(Color.parseColor("#666666"));

        titlePaint = new Paint();
        titlePaint.setTextSize(28);
        titlePaint.setColor(Color.parseColor("#333333"));
    }


    /**
     * 设置y轴分布
     */
    private void computeTicks() {
        double maxV = maxValue - minValue;
        //  Value需要分隔的间距
        int value = (int) (maxV / unitNum);
        //  Value需要分隔的坐标值
        tickValues = new int[unitNum + 1];
        for (int i = 0; i < tickValues.length; i++) {
            tickValues[i] = (int) (i * value + minValue);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //  等比例，将最大值坐标缩小到画布范围内
        double proportion = chartHeight / (maxValue - minValue);

        int tickValue = tickValues[0];
        String tickValueStr = tickValue + "";
        int top = measureTextHeight(tickValueStr, labelPaint) / 2;
        //  定义文本坐标
        int[] positions = new int[tickValues.length];

        float maxLen = 0;
        //  绘制

        for (int i = 0; i < positions.length; i++) {
            // Ticks map from the bottom up: with chartHeight 300, bounds.top 40 and range 0 to
            // 100, tick 20 gives position 60 and y 280, and tick 0 gives y 340.
            int position = (int) ((tickValues[i] - minValue) * proportion);

            //  坐标点
            positions[i] = chartHeight - position + bounds.top;
            //  绘制坐标文字
            String length = String.valueOf(tickValues[i]);

            // Adding half the text height to the baseline roughly centres each label on its grid
            // line.
            canvas.drawText(length, bounds.left, positions[i] + top, labelPaint);
            float v = measureTextWidth(length, labelPaint);
            if (maxLen < v) {
                maxLen = v;
            }
        }

        // The axis sits 10 px right of the widest label, and firstTickY is the y of the lowest
        // tick.
        axisX = maxLen + bounds.left + 10;
        firstTickY = positions[0];

        //  Line
        for (int i = 0; i < positions.length; i++) {
            canvas.drawLine(axisX, (positions[i]), bounds.right, (positions[i]), labelPaint);
        }
        canvas.drawLine(axisX, (bounds.top), axisX, (bounds.top + chartHeight), labelPaint);

        BarView parent = (BarView) getParent();
        parent.offsetChild(firstTickY, axisX);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int right = getRight();
        int left = getLeft();
        int top = getTop();
        int height = getBottom() - top;
        bounds = new Rect(left, 40, right, height);

        // onDraw reads bounds and chartHeight from here, so it depends on a size pass having run
        // before the first draw.
        chartHeight = bounds.bottom - bounds.top - measureTextHeight("1", labelPaint) * 2;
    }

    public BarChartView(Context context) {
        super(context);
        initPaints();
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public BarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }


    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
        computeTicks();
        invalidate();
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
        computeTicks();
        invalidate();
    }

    /**
     * Unlike the other two setters this one does not call invalidate, so the new ticks appear only
     * on the next draw.
     */
    public void setUnitNum(int unitNum) {
        this.unitNum = unitNum;
        computeTicks();
    }


    private int measureTextHeight(String strLabel, Paint paint) {
        Rect strRect = new Rect();
        paint.getTextBounds(strLabel, 0, strLabel.length(), strRect);
        return strRect.height();
    }

    public float measureTextWidth(String strLabel, Paint paint) {
        float textWidth = 0;
        float[] widths = new float[strLabel.length()];
        paint.getTextWidths(strLabel, widths);
        for (int i = 0; i < strLabel.length(); i++) {
            textWidth += widths[i];
        }
        return textWidth;
    }
}
