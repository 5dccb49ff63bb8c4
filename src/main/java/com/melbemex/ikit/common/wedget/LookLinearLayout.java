/*
 * A LinearLayout that can be switched to take all touch input away from its children. While
 * intercept is set, onInterceptTouchEvent claims every event, so children get none and the events
 * go to this layout's own onTouchEvent. Otherwise the default LinearLayout dispatch applies.
 */
package com.melbemex.ikit.common.wedget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class LookLinearLayout extends LinearLayout {

    /**
     * Starts false, so the layout acts as a plain LinearLayout until setIntercept(true).
     */
    private boolean intercept = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (intercept) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public LookLinearLayout(Context context) {
        super(context);
    }

    public LookLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LookLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LookLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
