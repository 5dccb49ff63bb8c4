/*
 * Resizes the parent LinearLayout of this list between a collapsed and an expanded height, both
 * taken from the screen height, as the user drags vertically. onTouchEvent keeps the drag's start
 * Y. Once a move passes 10 px, it asks the RecyclerScrollCallback whether state 0 (expanded,
 * finger moving up) or state 1 (collapsed, finger moving down) is allowed, applies that height,
 * then reports the change. expand and collapse set the same heights without consulting the
 * callback. The parent must be a LinearLayout inside a RelativeLayout, and the context must be an
 * Activity.
 */
package com.melbemex.ikit.start.wedget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 可滑动的
 * RecyclerView
 * </p>
 * 可自动修改LinearLayout的高度
 */

public class MapRecyclerView extends RecyclerView {

    /**
     * Raw screen Y where the current drag started; ACTION_UP resets it to 0, and a move that still
     * finds 0 takes its own Y as the start.
     */
    private float touchStartY;

    private int phoneHeight;
    private int expandedHeight;
    private int collapsedHeight;

    private RecyclerScrollCallback callback;

    public MapRecyclerView(Context context) {
        super(context);
        initHeights();
    }

    public MapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeights();
    }

    public MapRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHeights();
    }

    /**
     * The heights are fixed here, once per view: on a 2300 px screen, collapsed is (int)(2300 /
     * 2.3) = 1000 px and expanded is (int)(2300 / 1.5) = 1533 px.
     */
    private void initHeights() {
        phoneHeight = getPhoneHeight();
        collapsedHeight = (int) (phoneHeight / 2.3F);
        expandedHeight = (int) (phoneHeight / 1.5F);
    }

    public void expand() {
        // Throws ClassCastException unless the parent is a LinearLayout whose layout params are
        // RelativeLayout.LayoutParams; the params are set back so the parent is laid out again at
        // the new height.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((LinearLayout) getParent()).getLayoutParams();
        layoutParams.height = expandedHeight;
        ((LinearLayout) getParent()).setLayoutParams(layoutParams);
    }

    public void collapse() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((LinearLayout) getParent()).getLayoutParams();
        layoutParams.height = collapsedHeight;
        ((LinearLayout) getParent()).setLayoutParams(layoutParams);
    }

    /**
     * Reads heightPixels of the default display through the Activity's WindowManager, so the view
     * must be created with an Activity as its Context.
     */
    public int getPhoneHeight() {
        WindowManager wm = ((Activity) getContext()).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchStartY == 0) {
                    touchStartY = ev.getRawY();
                }
                // A negative value means the finger moved up: starting at 800 and moving to 785
                // gives -15, which passes the 10 px threshold and expands, while a move to 795
                // (-5) changes nothing.
                float difference = ev.getRawY() - touchStartY;
                if (difference < 0 && Math.abs(difference) > 10) {  // 手指向上滑动
                    // Every move event past the threshold reaches this check, so canChangeState is
                    // asked on each such event and onStateChanged fires every time it returns
                    // true.
                    if (null != callback && callback.canChangeState(0)) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((LinearLayout) getParent()).getLayoutParams();
                        layoutParams.height = expandedHeight;
                        ((LinearLayout) getParent()).setLayoutParams(layoutParams);
                        // The callback is told only after the new height has been assigned to the
                        // parent.
                        callback.onStateChanged(0);
                    }
                } else if (difference > 0 && Math.abs(difference) > 10) {    // 手指向下滑动
                    if (null != callback && callback.canChangeState(1)) {
                        collapse();
                        callback.onStateChanged(1);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                touchStartY = 0;
                break;
            default:
                break;
        }
        // The event still goes to RecyclerView, so the list keeps its own scrolling while its
        // container resizes.
        return super.onTouchEvent(ev);
    }

    public interface RecyclerScrollCallback {

        void onStateChanged(int state);

        boolean canChangeState(int state);
    }

    public void setCallback(RecyclerScrollCallback callback) {
        this.callback = callback;
    }

}
