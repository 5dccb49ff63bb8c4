/*
 * Draws a horizontally scrollable grouped bar chart with a scroll track beneath it. Each model in
 * data is one group: its list values become consecutive bars, coloured by their index in the
 * group, with each value printed above its bar and the group title centred below. baseY, the line
 * bars rise from, and offsetX, which shortens the track, arrive through setChartOffsets. Touch
 * drags change scrollOffset, and onDraw both uses and updates the atStart and atEnd flags that
 * decide which drag directions are allowed.
 */
package com.melbemex.ikit.user.home.wedget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melbemex.ikit.user.home.model.LeaderCitizenModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BarChildView extends View {

    /**
     * y轴 最大坐标
     * y轴 最小坐标
     */
    private double maxValue = 100.0;
    private double minValue = 0.0;

    private int unitNum = 5;
    private int[] ticks;
    private Rect bounds;
    private Paint labelPaint;
    private int chartHeight;

    private Paint valuePaint;
    private List<Paint> barPaints;
    private int colorCount;
    private int contentWidth;
    /**
     * Horizontal shift of all bars in px; drags change it, and onDraw resets it to 0 whenever the
     * first bar would start right of the left edge.
     */
    private float scrollOffset = 0.0f;
    private float lastTouchX;
    private int barWidth = 50;

    private String[] barColors = {
            "#178ffe",
            "#2ec159",
            "#f9cb13",
            "#ef4663",
            "#8443df",
            "#8feb7c",
            "#fe2200"};
    private List<LeaderCitizenModel> data;
    private int barGap = 10;
    private int trackHeight = 40;

    private float offsetX = 0;
    private float baseY = 0;
    /**
     * Both are recomputed on each draw from the first and last bar positions and read by
     * onTouchEvent to block drags.
     */
    private boolean atStart = true;
    private boolean atEnd = true;
    private RectF trackRect = new RectF();
    private RectF thumbRect = new RectF();

    private void initPaints() {
        computeTicks();

        //文字画笔
        labelPaint = new Paint();
        labelPaint.setTextSize(36);
        labelPaint.setColor(Color.parseColor("#666666"));


        valuePaint = new Paint();
        valuePaint.setTextSize(28);
        valuePaint.setColor(Color.parseColor("#333333"));

        barPaints = new ArrayList<>();
        colorCount = barColors.length;

        for (int i = 0; i < colorCount; i++) {
            Paint paint = new Paint();
            paint.setColor(Color.parseColor(barColors[i]));
            paint.setStyle(Paint.Style.FILL);
            barPaints.add(paint);
        }
        bgPaint = new Paint();
        bgPaint.setColor(Color.parseColor("#f6f8fe"));
        bgPaint.setStyle(Paint.Style.FILL);
        thumbPaint = new Paint();
        thumbPaint.setColor(Color.parseColor("#dde7e5"));
        thumbPaint.setStyle(Paint.Style.FILL);
    }


    /**
     * 设置y轴分布
     */
    private void computeTicks() {
        double maxV = maxValue - minValue;
        //  Value需要分隔的间距
        int distance = (int) (maxV / unitNum);
        //  Value需要分隔的坐标值
        ticks = new int[unitNum + 1];
        for (int i = 0; i < ticks.length; i++) {
            ticks[i] = (int) (i * distance + minValue);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (data == null) return;

        int machineSize = data.size();

        int right = 0;
        int lastRight = 0;
        int i;
        int x = 0;
        for (int i1 = 0; i1 < machineSize; i1++) {
            List<Double> list = data.get(i1).getList();
            int timeSize = list.size();
            int left = 0;
            // left edge of the group's first bar, used to center the group title
            int groupLeft = 0;
            right = 0;
            for (i = 0; i < timeSize; i++) {
                double v = list.get(i);
                // Height scales over the range from minValue to maxValue, as the axis ticks do.
                // Value 50 with range 0 to 100 and chartHeight 300 gives a 150 px bar rising from
                // baseY.
                double proportion = (v - minValue) / (maxValue - minValue);
                double barHeight = proportion * chartHeight;

                // x counts bars across all groups, so groups follow each other with the same gap
                // as bars: with barWidth 50, barGap 10 and no scroll, the fourth bar (x 3) spans
                // 180 to 230.
                left = (int) (x * barWidth + scrollOffset + 0);
                if (x > 0) {
                    left += barGap * x;
                }
                if (i == 0) {
                    groupLeft = left;
                }
                // For the very first bar a positive scrollOffset is cancelled: with scrollOffset
                // 30 the bar would start at 30, so atStart becomes false, left becomes 0, and
                // later bars use scrollOffset 0.
                if ((i == 0 && i1 == 0)) {
                    atStart = left < 0;
                    left = Math.min(0, left);
                    scrollOffset = atStart ? scrollOffset : 0;
                }
                int top = (int) (baseY - barHeight);
                right = left + barWidth;

                // Capping top at baseY minus 2 keeps bars at least 2 px tall, even for values at
                // or below minValue. Colours cycle by the bar's index within its group, so the
                // eighth bar of a group reuses the first colour.
                canvas.drawRect(new Rect(left, (int) Math.min(top, baseY - 2), right, (int) baseY), barPaints.get(i % colorCount));
                String text = formatValue(v);
                canvas.drawText(text, (left + right) / 2f - measureTextWidth(text, valuePaint) / 2f,
                        top - 2, valuePaint);
                x++;
            }

            if (i1 == machineSize - 1) {
                lastRight = right;
            }
            // The title falls back from area name to score name to type name, each tried when the
            // previous one is null or empty.
            String title = data.get(i1).getAreaName();
            if (TextUtils.isEmpty(title)) {
                title = data.get(i1).getScoreName();
                if (TextUtils.isEmpty(title)) {
                    title = data.get(i1).getTypeName();
                }
            }
            float textX = (groupLeft + right) / 2f - measureTextWidth(title, labelPaint) / 2f;
            int textY = measureTextHeight(title, labelPaint);
            canvas.drawText(title, textX, baseY + textY + 10, labelPaint);

            if (i1 == machineSize - 1) {
                // With bounds.right 1000 and barWidth 50, atEnd stays true while the last bar ends
                // past 875, and only then are leftward drags allowed.
                atEnd = right > bounds.right - barWidth * 2.5;
            }
        }
        // contentWidth is taken from the first draw that has bars and is never updated after that,
        // so it reflects the scroll position and data of that draw.
        if (contentWidth <= 0) {
            contentWidth = lastRight;
        }

        float corner = trackHeight / 2f;
        trackRect.set(20, bounds.bottom, bounds.right - offsetX - 20, bounds.bottom + trackHeight + 10);
        canvas.drawRoundRect(trackRect, corner, corner, bgPaint);
        // Here thumbWidth is how far the content overhangs the track's right end, and s is a
        // quarter of that. v comes from the scroll position and the thumb width left from the
        // previous draw (0 on the first), and is negated so that content scrolled left moves the
        // thumb right.
        float thumbWidth = contentWidth - trackRect.right;
        float s = thumbWidth / 4f;
        float v = computeThumbWidth(thumbRect.right - thumbRect.left, trackRect.right - trackRect.left, contentWidth);
        if (atEnd) {
            thumbRect.set(0 - v, bounds.bottom, s - v, bounds.bottom + trackHeight);
        } else {
            thumbRect.set(0 - v, bounds.bottom, trackRect.right, trackRect.bottom);
        }
        canvas.drawRoundRect(thumbRect, corner, corner, thumbPaint);
    }

    private float computeThumbWidth(float thumbWidth, float trackWidth, float chartWidth) {
        // Scales scroll into track movement by the ratio of free track to hidden content:
        // scrollOffset -95, track 600, thumb 200 and chart 1400 give -90 × 400 / 800 = -45, so the
        // thumb starts at 45.
        return (scrollOffset + 5) * ((trackWidth - thumbWidth) / (chartWidth - trackWidth));

    }

    private String formatValue(double v) {
        // Up to two decimals with trailing zeros dropped: 3.0 gives "3" and 12.5 gives "12.5".
        return new DecimalFormat("0.##").format(v);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = getRight();
        int left = getLeft();
        int top = getTop();
        int height = getBottom() - top + 10;

        // Inside a BarView the parent's bottom margin is taken off the height, and the track grows
        // to that margin less 10 px but never shrinks below its current height.
        if (getParent() instanceof BarView) {
            BarView parent = (BarView) getParent();
            int bottomMargin = parent.getBottomMargin();
            trackHeight = Math.max(trackHeight, bottomMargin - 10);
            height -= bottomMargin;
        }
        bounds = new Rect(left, 40, width, height);

        chartHeight = bounds.bottom - bounds.top - measureTextHeight("社区", labelPaint) * 2;

    }

    private Paint thumbPaint;
    private Paint bgPaint;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float deltaX = currentX - lastTouchX;

                // Moves of 5 px or less are ignored without updating lastTouchX, so small moves
                // add up: starting from 100, a move to 104 is ignored and one to 108 scrolls by 8.
                if (Math.abs(deltaX) > 5) {
                    // Rightward drags need atStart and leftward drags need atEnd; a blocked move
                    // also leaves lastTouchX unchanged.
                    if ((deltaX > 0 && !atStart) || (deltaX < 0 && !atEnd)) {
                        break;
                    }

                    lastTouchX = currentX;
                    scrollOffset += deltaX;
                    invalidate();
                }
                break;
        }
        // Every event is consumed, which keeps the move events coming after the down event.
        return true;
    }

    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
    }


    public BarChildView(Context context) {
        super(context);
        initPaints();
    }

    public BarChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public BarChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public void setData(List<LeaderCitizenModel> data) {
        // The list is held by reference, so later changes to it show on the next draw.
        this.data = data;
        invalidate();
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
        computeTicks();
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
        computeTicks();
    }

    public void setUnitNum(int unitNum) {
        this.unitNum = unitNum;
        computeTicks();
    }


    private int measureTextHeight(String strLabel, Paint paint) {
        // Null or empty text is measured as "0", so an empty title still gets a height and a
        // width.
        if (TextUtils.isEmpty(strLabel)) strLabel = "0";
        Rect strRect = new Rect();
        paint.getTextBounds(strLabel, 0, strLabel.length(), strRect);
        return strRect.height();
    }

    public float measureTextWidth(String strLabel, Paint paint) {
        if (TextUtils.isEmpty(strLabel)) strLabel = "0";
        float textWidth = 0;
        float[] widths = new float[strLabel.length()];
        paint.getTextWidths(strLabel, widths);
        for (int i = 0; i < strLabel.length(); i++) {
            textWidth += widths[i];
        }
        return textWidth;
    }


    public void setChartOffsets(float offsetX, float baseY) {
        this.offsetX = offsetX;
        this.baseY = baseY;
    }
}
