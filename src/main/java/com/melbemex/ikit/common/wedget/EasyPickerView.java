/*
 * Wheel picker that draws a list of strings around a vertical centre, scaling and fading each row
 * by its distance from that centre. A drag sets scrollOffset directly. notifyScrollChanged turns
 * that offset into whole rows (scrolledItems) and reports the row passing the centre. A Scroller
 * drives flings and programmatic scrolls through computeScroll. settle snaps to the nearest row,
 * moves selectedIndex there and clears all scroll state, so between gestures selectedIndex alone
 * holds the selection. In loop mode indices wrap around the list; otherwise they are clamped to
 * its ends.
 */
package com.melbemex.ikit.common.wedget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.melbemex.ikit.R;

import java.util.ArrayList;

/**
 * 滚轮picker view
 */
public class EasyPickerView extends View {

    //滚动变化接口
    public interface OnScrollChangedListener {
        /**
         * Called with the row now at the centre each time a scroll crosses a row boundary;
         * onScrollSettled receives the final index after snapping.
         */
        void onScrollChanged(int i);
        void onScrollSettled(int i);
    }

    //需要展示的数据
    private ArrayList<String> dataList = new ArrayList<String>();

    //是否是拖曳事件
    private boolean dragging = false;

    //字体默认的大小
    private int textSize;

    //文字的颜色
    private int textColor;

    //item之间的距离
    private int itemSpacing;

    //最大缩放比例
    private float maxScale;

    //最小透明度
    private float minAlpha;

    //是否是无限循环
    private boolean loop;

    //可见展示个数
    private int visibleCount;

    //绘制需要的变量参数
    private TextPaint textPaint;
    private Paint.FontMetrics fontMetrics;
    /**
     * Row height at the base text size, taken from font bottom minus top; rows sit itemHeight +
     * itemSpacing apart.
     */
    private int itemHeight;

    //字体居中绘制需要的值
    private int centerX;
    private int centerY;

    //滚轮放置的时候，需要补齐距离
    private float scrollCorrection;
    /**
     * Drives flings and smoothScrollToIndex; computeScroll adds its currY to scrollStartOffset.
     */
    private Scroller scroller;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private int touchSlop;

    // 手指按下时的事件坐标，用于判断是否点击事件
    private float touchDownY;

    private OnScrollChangedListener scrollListener;
    /**
     * Index shown at the centre while no scroll is in progress; only settle and setDataList change
     * it.
     */
    private int selectedIndex;
    /**
     * Pixel offset of the current gesture or animation from selectedIndex; a positive value moves
     * rows down, toward lower indices.
     */
    private float scrollOffset;
    /**
     * Whole rows covered by scrollOffset; the centre row is selectedIndex minus this value.
     */
    private int scrolledItems;
    private int contentHeight;
    private float scrollStartOffset;
    private VelocityTracker velocityTracker;
    /**
     * Widest string at the base size; setDataList only ever raises it.
     */
    private float maxTextWidth;
    private int contentWidth;

    public EasyPickerView(Context context) {
        this(context, null);
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


        // 下标为R.styleable.EasyPickerView中的属性位置
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EasyPickerView, defStyle, 0);

        // Attributes are read by position, with defaults of 16sp size, black text, 20dp spacing,
        // scale 2, alpha 0.4, looping on and 3 visible rows.
        textSize = a.getDimensionPixelSize(6, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textColor = a.getColor(2, 0xFF000000);
        itemSpacing = a.getDimensionPixelSize(5, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));

        //中心文字放大固定比例
        maxScale = a.getFloat(3, 2);
        minAlpha = a.getFloat(4, 0.4f);

        //是否是无限循环
        loop = a.getBoolean(1, true);
        visibleCount = a.getInteger(0, 3);

        a.recycle();

        //绘制相关
        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        fontMetrics = textPaint.getFontMetrics();
        // Measured once at the base size, so scaled rows in onDraw do not change the row step.
        itemHeight = (int) (fontMetrics.bottom - fontMetrics.top);

        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        maxFlingVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    //绘制Text
    @Override
    protected void onDraw(Canvas canvas) {
        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        //首先裁剪只绘制开始和结束位置（动画用）
        canvas.clipRect(centerX - contentWidth / 2, centerY - contentHeight / 2, centerX + contentWidth / 2, centerY + contentHeight / 2);

        int one = dataList.size();
        int two = itemHeight + itemSpacing;
        // Draws visibleCount / 2 + 1 rows on each side, one more than fits, so a row sliding in is
        // already painted; with visibleCount 3, i runs from -2 to 2.
        int half = visibleCount / 2 + 1;

        for (int i = -half; i <= half; ++i) {
            int index = selectedIndex - scrolledItems + i;
            //无限增长模式下
            if (loop) {
                // With 5 items, -1 becomes 0 % 5 + 4 = 4, and -2 becomes -1 % 5 + 4 = 3.
                if (index < 0) {
                    index++;
                    index = index % dataList.size() + dataList.size() - 1;
                } else if (index > dataList.size() - 1) {
                    index = index % dataList.size();
                }
            }
            // Outside loop mode, indices past either end are skipped and leave blank rows.
            if (index < 0 || index >= one) { //非循环模式下
                continue;
            }
            //基准线
            int baseLine = (int) (centerY + i * two + scrollOffset % two);

            //缩放
            float scale = (1.0F - Math.abs(baseLine - centerY) * 1.0F / two) * (maxScale - 1.0F) + 1.0F;
            if (scale < 1.0F) {
                scale = 1.0F;
            }

            float alpha = minAlpha;
            // Alpha rises from minAlpha to 1 along with scale, so the scale 1.5 case gives 0.4 +
            // 0.6 * 0.5 = 0.7; the guard avoids dividing by zero when maxScale is 1.
            if (maxScale != 1.0F) {
                alpha += (1.0F - alpha) * ((scale - 1.0F) / (maxScale - 1.0F));
            }
            textPaint.setTextSize(textSize * scale);
            textPaint.setAlpha((int) (alpha * 255));
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            String text = dataList.get(index);
            float textWidth = textPaint.measureText(text);
            // Subtracting half of ascent + descent centres the glyphs vertically on baseLine,
            // using the metrics of the scaled size.
            canvas.drawText(text, centerX - textWidth / 2, baseLine - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Leaves room for the widest string at full scale plus horizontal padding; this is used
        // unless the parent fixes the width exactly.
        contentWidth = (int) (maxTextWidth * maxScale + getPaddingLeft() + getPaddingRight());
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = contentWidth;
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Fits visibleCount rows with one spacing each; 3 rows of 40 px with 20 px spacing give
        // 180, plus padding.
        contentHeight = visibleCount * itemHeight + visibleCount * itemSpacing;
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = contentHeight + getPaddingTop() + getPaddingBottom();
        }
        centerX = widthSize / 2;
        centerY = heightSize / 2;

        setMeasuredDimension(widthSize, heightSize);
    }

    // 禁止parent拦截触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event feeds the velocity tracker, so ACTION_UP always finds one to read.
        trackMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch during a fling stops it and snaps first, so the new drag starts from a
                // settled selection.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                    settle();
                }
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currTouchEventY = event.getY();
                float offset = currTouchEventY - touchDownY;
                // The offset is measured from the down point rather than accumulated, because
                // scroll state is zero whenever a gesture begins.
                scrollOffset = offset;
                // Rows are counted only once the finger passes touchSlop; after that, every move
                // counts.
                if (dragging || Math.abs(offset) > touchSlop) {
                    dragging = true;
                    notifyScrollChanged();
                }
                break;
            case MotionEvent.ACTION_UP:
                int velocity = getScrollYVelocity() * 2 / 3;
                if (Math.abs(velocity) > minFlingVelocity) {
                    scrollStartOffset = scrollOffset;
                    // The fling runs on y only and is unbounded both ways; notifyScrollChanged
                    // pins a non-loop list at its ends.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                    invalidate();
                } else {
                    settle();
                }
                // A tap without a drag steps one row toward the tapped side when it lands more
                // than a sixth of the content height from the centre; with height 180 and centre
                // 90, y must be below 60 or above 120.
                if (!dragging) {
                    if (touchDownY < centerY - contentHeight / 6) {
                        scrollByItems(-1);
                    } else if (touchDownY > centerY + contentHeight / 6) {
                        scrollByItems(1);
                    }
                }
                dragging = false;
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                settle();
                dragging = false;
                recycleVelocityTracker();
                break;
        }
        // Consuming every event keeps the move and up events arriving here.
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Scroller values start from 0, so they are added to the offset held when the scroll
            // began.
            scrollOffset = scrollStartOffset + scroller.getCurrY();
            // The last frame counts its rows too, so a scroll that ends on a row boundary keeps
            // that row instead of snapping back.
            notifyScrollChanged();
            if (scroller.isFinished()) {
                settle();
            }
        }
    }

    private int getScrollYVelocity() {
        final VelocityTracker tracker = velocityTracker;
        // Velocity is in pixels per second, capped at the system maximum fling velocity.
        tracker.computeCurrentVelocity(1000, maxFlingVelocity);
        return (int) tracker.getYVelocity();
    }

    private void resetScrollState() {
        scrollOffset = 0;
        scrollStartOffset = 0;
        scrolledItems = 0;
        scrollCorrection = 0;
    }

    private void trackMovement(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void notifyScrollChanged() {
        // The cast truncates toward zero, so 1.9 rows count as 1 and -1.9 as -1.
        int i = (int) (scrollOffset / (itemHeight + itemSpacing));
        // Without loop, a count that would move the centre past an end is pinned there, its offset
        // snapped to that row and any fling stopped; with 5 rows and selectedIndex 2, i stays
        // between -2 and 2.
        if (!loop && (selectedIndex - i < 0 || selectedIndex - i >= dataList.size())) {
            i = selectedIndex - i < 0 ? selectedIndex : selectedIndex - dataList.size() + 1;
            scrollOffset = i * (itemHeight + itemSpacing);
            scroller.forceFinished(true);
        }
        // The listener hears only when the row count changes, but the view redraws on every call.
        if (scrolledItems != i) {
            scrolledItems = i;
            if (scrollListener != null) {
                scrollListener.onScrollChanged(resolveIndex(-i));
            }
        }
        postInvalidate();
    }

    //滚动结束后对齐到最近的item
    private void settle() {
        int itemTotalHeight = itemHeight + itemSpacing;

        // More than half a row in either direction counts as one more row that way; a step of 60
        // and an offset of 100 (one row plus 40) becomes 2 rows.
        if (scrollOffset % itemTotalHeight > itemTotalHeight * 0.5f) {
            scrolledItems++;
        } else if (scrollOffset % itemTotalHeight < itemTotalHeight * -0.5f) {
            scrolledItems--;
        }

        selectedIndex = resolveIndex(-scrolledItems);
        scrollCorrection = scrolledItems * itemTotalHeight - scrollOffset;
        scrollOffset += scrollCorrection;
        if (scrollListener != null) {
            scrollListener.onScrollSettled(selectedIndex);
        }

        // Zeroing the offsets and row count here leaves selectedIndex as the only record of the
        // position.
        resetScrollState();
        postInvalidate();
    }

    public void smoothScrollToIndex(int i) {
        // Ignores out-of-range targets and the index already selected.
        if (i < 0 || i >= dataList.size() || selectedIndex == i) {
            return;
        }
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        // Settling first updates selectedIndex and zeroes the offsets, so delta is measured from a
        // row boundary.
        settle();
        int itemTotalHeight = itemHeight + itemSpacing;
        int delta;
        if (!loop) {
            delta = (selectedIndex - i) * itemTotalHeight;
        } else {
            // Loop mode takes the shorter way round: with 10 rows, going from 1 to 8 is 7 rows
            // directly but 3 around, so delta is +3 rows, passing 0 and 9.
            int directDeltaState = selectedIndex - i;
            int directDelta = Math.abs(directDeltaState) * itemTotalHeight;
            int complementaryDelta = itemTotalHeight * (dataList.size() - Math.abs(directDeltaState));
            delta = directDeltaState > 0 ? (directDelta < complementaryDelta ? directDelta : -complementaryDelta) : (directDelta < complementaryDelta ? -directDelta : complementaryDelta);
        }
        // Animates over 500 ms; computeScroll reports rows as they pass and settles when the
        // scroll finishes.
        scroller.startScroll(0, 0, 0, delta, 500);
        invalidate();
    }

    /**
     * Returns selectedIndex + index, wrapped in loop mode with the same formula as onDraw or
     * clamped to the ends otherwise; an empty list returns selectedIndex unchanged.
     */
    private int resolveIndex(int index) {
        if (dataList.isEmpty()) {
            return selectedIndex;
        }
        int result = selectedIndex + index;
        if (loop) {
            if (result < 0) {
                result = result + 1;
                result = result % dataList.size() + dataList.size() - 1;
            } else if (result > dataList.size() - 1) {
                result = result % dataList.size();
            }
        } else {
            if (result < 0) {
                result = 0;
            } else if (result > dataList.size() - 1) {
                result = dataList.size() - 1;
            }
        }
        return result;
    }

    /**
     * Negative n moves toward lower indices; at a non-loop end the clamp returns the current
     * index, so nothing happens.
     */
    public void scrollByItems(int n) {
        smoothScrollToIndex(resolveIndex(n));
    }

    public void setDataList(ArrayList<String> list) {
        // Elements are copied into the internal list, so later changes to the caller's list are
        // not seen here.
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
            // selectedIndex resets to 0 only for a non-empty list; scroll state is left as it is.
            if (list.size() > 0) {
                for (int i = 0, n = list.size(); i < n; i++) {
                    float result = textPaint.measureText(list.get(i));
                    if (result > maxTextWidth) {
                        maxTextWidth = result;
                    }
                }
                selectedIndex = 0;
            }
        }
        // Width depends on maxTextWidth, so layout must run again.
        requestLayout();
        invalidate();
    }

    /**
     * During a scroll this gives the row under the centre; after settle scrolledItems is 0 and it
     * equals selectedIndex.
     */
    public int getCurIndex() {
        return resolveIndex(-scrolledItems);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener scrollChangedListener) {
        scrollListener = scrollChangedListener;
    }
}
