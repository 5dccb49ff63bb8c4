/*
 * Builds a bar chart from two children that fill the layout: a BarChartView added first and a
 * BarChildView added on top of it. Every constructor runs initViews, so the setters can pass
 * values straight to the children. Max and min values go to both children, while bar width and
 * data go only to the child view. offsetChild later shifts the child right by startX and gives it
 * the chart offsets, which keeps the two views lined up.
 */
package com.melbemex.ikit.user.home.wedget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.melbemex.ikit.user.home.model.LeaderCitizenModel;

import java.util.List;

public class BarView extends RelativeLayout {
    private BarChartView chartView;
    private BarChildView childView;
    /**
     * Unit count that initViews gives to both children and that setMaxValue rounds to; there is no
     * setter, so it stays 5.
     */
    private int unitNum = 5;
    /**
     * Margin in pixels that only the chart view's layout params get; getBottomMargin exposes it.
     */
    private int bottomMargin = 50;

    public BarView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Does nothing until initViews has created the child. Each call replaces the layout params, so
     * calling with startX 40 and then 60 leaves a left margin of 60, not 100.
     */
    protected void offsetChild(float offsetY, float startX) {
        if (childView != null) {
            childView.setChartOffsets(startX, offsetY);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = (int) startX;
            childView.setLayoutParams(layoutParams);
            childView.invalidate();
        }
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setBarWidth(int barWidth) {
        childView.setBarWidth(barWidth);
    }

    public void setData(List<LeaderCitizenModel> models) {
        childView.setData(models);
    }

    /**
     * Rounds the value up to the next multiple of unitNum. For example, 12 becomes 15, and 15 is
     * what both views receive.
     */
    public void setMaxValue(double maxValue) {
        // 将最大值向上调整为unitNum的整数倍
        if (maxValue % unitNum != 0) {
            // Negative values round toward zero: -12 % 5 is -2, and ceil(-2.4) * 5 gives -10.
            maxValue = Math.ceil(maxValue / unitNum) * unitNum;
        }
        chartView.setMaxValue(maxValue);
        childView.setMaxValue(maxValue);
    }

    public void setMinValue(double minValue) {
        chartView.setMinValue(minValue);
        childView.setMinValue(minValue);
    }


    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

    }

    private void initViews() {
        chartView = new BarChartView(getContext());
        chartView.setUnitNum(unitNum);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.bottomMargin = bottomMargin;
        chartView.setLayoutParams(layoutParams);
        addView(chartView);

        childView = new BarChildView(getContext());
        childView.setUnitNum(unitNum);
        addView(childView);
    }


    public BarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }


}
