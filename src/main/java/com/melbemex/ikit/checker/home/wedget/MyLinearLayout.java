/*
 * A LinearLayout that ignores the height limit from its parent and measures to the full height of
 * its children, for example so it can be placed inside a scrolling parent.
 */
package com.melbemex.ikit.checker.home.wedget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout {

    public MyLinearLayout(Context context) {
        super(context);
    }

    /**
     * Only the height spec is replaced; the width spec from the parent is passed through
     * unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits of the int, so the size must fit in the
        // remaining 30 bits; Integer.MAX_VALUE >> 2 is the largest such value, 1073741823.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);//以极大的高度上限测量，使内容完全展开
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
