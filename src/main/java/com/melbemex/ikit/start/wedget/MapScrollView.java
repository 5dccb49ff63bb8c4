/*
 * Resizes this layout itself between two heights derived from the screen height as the user drags
 * on it. ACTION_DOWN stores the drag start. Each move more than 10 px away from it asks the
 * ScrollCallback whether state 0 (expanded, upward drag) or state 1 (collapsed, downward drag) is
 * allowed, sets this view's height, then reports the change. The view must sit in a RelativeLayout
 * and be created with an Activity context.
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

public class MapScrollView extends LinearLayout {

    private ScrollCallback callback;

    private float touchStartY;

    /**
     * Screen height in pixels, read once in the constructors; with 2300 px the expanded height is
     * (int)(2300 / 1.5f) = 1533 px and the collapsed height is 2300 / 3 = 766 px by integer
     * division.
     */
    private int phoneHeight;

    public MapScrollView(Context context) {
        super(context);

        initPhoneHeight();
    }

    public MapScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPhoneHeight();
    }

    public MapScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPhoneHeight();
    }

    private void initPhoneHeight() {
        phoneHeight = getPhoneHeight();
    }

    /**
     * Throws ClassCastException if the view's Context is not an Activity.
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
                // Measured from the last ACTION_DOWN: starting at 600 and moving to 620 gives +20,
                // over the 10 px threshold, so the collapsing branch runs.
                float difference = ev.getRawY() - touchStartY;
                if (difference < 0 && Math.abs(difference) > 10) {  // 手指向上滑动
                    if (null != callback && callback.canChangeState(0)) {
                        // The cast requires this view's params to be RelativeLayout.LayoutParams;
                        // setting them back triggers a new layout with the changed height.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) MapScrollView.this.getLayoutParams();
                        layoutParams.height = (int) (phoneHeight / 1.5f);
                        MapScrollView.this.setLayoutParams(layoutParams);
                        callback.onStateChanged(0);
                    }
                } else if (difference > 0 && Math.abs(difference) > 10) {    // 手指向下滑动
                    if (null != callback && callback.canChangeState(1)) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) MapScrollView.this.getLayoutParams();
                        layoutParams.height = phoneHeight / 3;
                        MapScrollView.this.setLayoutParams(layoutParams);
                        callback.onStateChanged(1);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        // The result comes from LinearLayout's own handling; a false return on ACTION_DOWN stops
        // the rest of that gesture from being delivered to this method.
        return super.onTouchEvent(ev);
    }

    public interface ScrollCallback {

        void onStateChanged(int state);

        boolean canChangeState(int state);
    }

    public void setCallback(ScrollCallback callback) {
        this.callback = callback;
    }

}
