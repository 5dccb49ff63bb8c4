/*
 * An image view that keeps its own Matrix and supports pinch zoom, dragging and animated
 * double-tap zoom. Pinch gestures scale the image around the gesture focus. Drags move it by the
 * change in the average position of all pointers, once that change passes the touch slop. A double
 * tap runs a Runnable posted every 16 ms that steps the scale toward the mid or minimum scale.
 * After each change, alignToBounds or constrainToBounds pulls the image edges back to the view
 * edges, or centers it where it is smaller than the view. When the image is larger than the view
 * inside a ViewPager, the view asks its parent not to intercept touches, and gives the touches
 * back at a horizontal edge so the pager can swipe.
 */
package com.melbemex.ikit.common.wedget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

/**
 * a AppCompatImageView that can zoom by double tap or touch
 */

public class ZoomImageView extends AppCompatImageView implements ViewTreeObserver.OnGlobalLayoutListener,
        ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {

    private int touchSlop;

    /**
     * The matrix starts as identity and is only changed by postScale and postTranslate, so 1.0
     * means the drawable's intrinsic size.
     */
    private float minScale = 1.0f;// min scale
    private float midScale = 2.0f;// mid scale
    private float maxScale = 4.0f;// max scale
    /**
     * Set when a ZoomAnimator is posted and cleared when it reaches its target; double taps are
     * ignored meanwhile.
     */
    private boolean animating;// zoom double tap animating

    private Matrix matrix;

    //touch scale
    private ScaleGestureDetector scaleDetector;
    // double tap zoom in or out
    private GestureDetector gestureDetector;
    /**
     * Average pointer position from the previous event, used to compute drag deltas.
     */
    private float lastFocusX;
    private float lastFocusY;
    /**
     * Pointer count of the previous event; reset to 0 on up or cancel, so the next gesture starts
     * from a fresh focus.
     */
    private int pointerCount;
    /**
     * Recomputed on each drag move and read by constrainToBounds, so only movable axes are
     * clamped.
     */
    private boolean canScrollX;
    private boolean canScrollY;
    // dragging image or not
    private boolean dragging;

    public ZoomImageView(Context context) {
        this(context,null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundColor(Color.parseColor("#000000"));

        //  matrix
        matrix = new Matrix();
        // ImageView applies setImageMatrix only in MATRIX scale type; any other type would ignore
        // the zoom matrix.
        setScaleType(ScaleType.MATRIX);// must matrix type
        setOnTouchListener(this);

        // touch slop distance
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        //touch scale
        scaleDetector = new ScaleGestureDetector(context, this);

        // double tap zoom
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                // if animating, ignore
                if(animating){
                    return true;
                }

                float x = event.getX();
                float y = event.getY();

                // At scale 1.0 a double tap zooms to 2.0 around the tap point. At 2.0 or 3.5 it
                // zooms back to 1.0.
                if(getScale() < midScale){
                    //if current scale < midScale, zoom to midScale
                    postDelayed(new ZoomAnimator(midScale,x,y),16);
                    animating = true;
                }else{
                    //else zoom to minScale
                    postDelayed(new ZoomAnimator(minScale,x,y),16);
                    animating = true;
                }

                return true;
            }
        });

    }

    @Override
    public void onGlobalLayout() {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This removes the listener registered in onAttachedToWindow, so each attach adds one
        // registration.
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true makes the detector keep sending onScale for this gesture.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {

        float scale = getScale();

        float scaleFactor = detector.getScaleFactor();//放大因子

        if(getDrawable()==null)
        {
            return true;
        }

        // Scaling only happens when there is room in the gesture's direction: at 4.0 pinching out
        // is refused, and at 1.0 pinching in is refused. A step can pass maxScale, for example 3.9
        // × 1.1 = 4.29.
        if( (scale < maxScale && scaleFactor>1.0f) || (scale > minScale && scaleFactor < 1.0f) ){
            //while minScale< scale < maxScale
            if( scale*scaleFactor <minScale ){
                scaleFactor = minScale/scale;
            }

            // gestureDetector focus x y
            matrix.postScale(scaleFactor,scaleFactor,detector.getFocusX(),detector.getFocusY());

            // Scaling around the focus can move edges inside the view, so the image is snapped
            // back before being shown.
            alignToBounds();

            setImageMatrix(matrix);
        }

        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        //double tap
        if(gestureDetector.onTouchEvent(motionEvent)){
            return true;
        }

        scaleDetector.onTouchEvent(motionEvent);

        // pointer count changed,recalculate last x y
        int pointerCount = motionEvent.getPointerCount();
        float x = 0;
        float y = 0;
        for(int i = 0; i < pointerCount; i++){
            x += motionEvent.getX(i);
            y += motionEvent.getY(i);
        }
        float currentFocusX = x/pointerCount;
        float currentFocusY = y/pointerCount;

        // A finger added or lifted shifts the average. Resetting last focus and the drag flag
        // stops that shift from moving the image.
        if(this.pointerCount != pointerCount){
            dragging = false;
            lastFocusX = currentFocusX;
            lastFocusY = currentFocusY;
        }
        this.pointerCount = pointerCount;

        //get image width,height matrix
        RectF matrixRectF = getMatrixRectF();

        // getAction() includes the pointer index for secondary pointer events, so those match no
        // case here; the pointer-count check above covers them.
        switch (motionEvent.getAction()){
            case MotionEvent.ACTION_DOWN:
                // The 0.01 margin absorbs float rounding. The grandparent is checked, so the view
                // is expected one level inside the ViewPager's page.
                if((matrixRectF.width() > getWidth() + 0.01) || (matrixRectF.height() > getHeight() + 0.01)){
                    if(getParent().getParent() instanceof ViewPager){
                        //when image bigger than the view,stop the viewpager intercepting touch
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }else{
                    // When the image fits, the parent may intercept, letting the pager swipe.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if((matrixRectF.width() > getWidth() + 0.01) || (matrixRectF.height() > getHeight() + 0.01)){
                    if(getParent().getParent() instanceof ViewPager){
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }else{
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                float dx = currentFocusX- lastFocusX;
                float dy = currentFocusY- lastFocusY;

                if(!dragging){
                    // Once past the slop, dragging stays true until the pointer count changes.
                    dragging = isBeyondSlop(dx,dy);
                }

                if(dragging && getDrawable()!=null){
                    canScrollX = true;
                    canScrollY = true;

                    // An axis where the image is smaller than the view does not move;
                    // alignToBounds keeps it centered there.
                    if(matrixRectF.width() < getWidth()){
                        canScrollX = false;
                        dx = 0;
                    }
                    if(matrixRectF.height() < getHeight()){
                        canScrollY = false;
                        dy = 0;
                    }

                    matrix.postTranslate(dx,dy);

                    constrainToBounds(motionEvent);

                    setImageMatrix(matrix);
                }

                // Last focus is updated on every move, so the slop check compares one event's
                // movement, not the total distance from the down point.
                lastFocusX = currentFocusX;
                lastFocusY = currentFocusY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Zero never equals a real pointer count, so the next event resets focus and
                // dragging.
                this.pointerCount = 0;
                break;
        }

        return true;
    }

    /**
     * get image bounds mapped by the matrix
     *
     * @return  mapped drawable bounds
     */
    private RectF getMatrixRectF() {
        Matrix matrix = this.matrix;
        RectF rectF = new RectF();
        Drawable drawable = getDrawable();
        if(drawable != null){
            // Without a drawable the rect stays empty, with width and height 0.
            rectF.set(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            matrix.mapRect(rectF);
        }

        return rectF;
    }

    public float getScale(){
        // Only MSCALE_X is read. Every postScale call in this class uses equal x and y factors, so
        // it stands for the uniform zoom.
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * keep the image inside the view bounds, centered when smaller than the view
     */
    private void alignToBounds() {
        RectF matrixRectF = getMatrixRectF();

        float deltaX = 0;
        float deltaY = 0;

        int width = getWidth();
        int height = getHeight();

        // Snap edges when the image covers the axis: if it is 1000 wide in an 800 view with left
        // at 50, deltaX is -50.
        if(matrixRectF.width() >= width){
            if(matrixRectF.left >0 ){
                deltaX = -matrixRectF.left;
            }
            if(matrixRectF.right < width){
                deltaX = width - matrixRectF.right;
            }
        }

        if(matrixRectF.height() >= height){
            if(matrixRectF.top > 0){
                deltaY = -matrixRectF.top;
            }
            if(matrixRectF.bottom < height){
                deltaY = height - matrixRectF.bottom;
            }
        }

        // Center when smaller. In an 800 view, an image 600 wide with right at 650 gets 400 - 650
        // + 300 = 50, moving left from 50 to 100 so both margins are 100.
        if(matrixRectF.width() < width){
            deltaX = width/2f - matrixRectF.right + matrixRectF.width()/2;
        }
        if(matrixRectF.height() < height){
            deltaY = height/2f - matrixRectF.bottom + matrixRectF.height()/2;
        }

        matrix.postTranslate(deltaX,deltaY);

    }


    /**
     * 移动后的位移 x,y
     * 将图片位移到边界范围内
     */
    private void constrainToBounds(MotionEvent motionEvent) {
        RectF matrixRectF = getMatrixRectF();

        float deltaX = 0;
        float deltaY = 0;

        int width = getWidth();
        int height = getHeight();

        // Only axes marked scrollable in the drag step are clamped; the top check comes before
        // bottom, so bottom wins if both apply.
        if(matrixRectF.top > 0 && canScrollY){
            deltaY = -matrixRectF.top;
        }

        if(matrixRectF.bottom < height && canScrollY){
            deltaY = height - matrixRectF.bottom;
        }

        if(matrixRectF.left > 0 && canScrollX){
            deltaX = -matrixRectF.left;
            // At a left or right edge the parent may intercept again, so a continued swipe passes
            // to the ViewPager.
            getParent().requestDisallowInterceptTouchEvent(false);
        }

        if(matrixRectF.right < width && canScrollX){
            deltaX = width - matrixRectF.right;
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        matrix.postTranslate(deltaX, deltaY);
    }

    /**
     * is move a dragging distance to dragging
     */
    private boolean isBeyondSlop(float dx,float dy){
        // Euclidean distance: dx 3 and dy 4 give 5, which is compared with touchSlop.
        return Math.sqrt((dx*dx) + (dy*dy)) > touchSlop;
    }

    /**
     * double tap zoom in or out
     */
    private class ZoomAnimator implements Runnable{
        private float targetScale;// target scale
        private float stepScale;// per step scale
        private float focusX;// focus
        private float focusY;// focus

        public ZoomAnimator(float targetScale,float focusX,float focusY){
            this.targetScale = targetScale;
            this.focusX = focusX;
            this.focusY = focusY;

            if(getScale() < targetScale){
                //if zoom in
                stepScale = 1.07f;
            }

            if(getScale() > targetScale){
                //zoom out
                stepScale = 0.93f;
            }
        }

        @Override
        public void run() {
            matrix.postScale(stepScale,stepScale,focusX,focusY);

            // Each step re-aligns the image, so the image never shows a gap at a view edge between
            // frames.
            alignToBounds();// if need,move immediately

            setImageMatrix(matrix);

            float currentScale = getScale();

            // The direction of stepScale decides which comparison ends the animation.
            if( (stepScale > 1.0f && currentScale < targetScale) || (stepScale < 1.0f && currentScale > targetScale) ){
                //if not target scale
                postDelayed(this,16); //call again per 16ms ,make faster or slower by stepScale
            }else{
                //if to targetScale
                float deltaScale = targetScale/currentScale;
                matrix.postScale(deltaScale,deltaScale,focusX,focusY);

                alignToBounds();

                setImageMatrix(matrix);

                // Clearing the flag re-enables double taps.
                animating = false;
            }

        }
    }
}
