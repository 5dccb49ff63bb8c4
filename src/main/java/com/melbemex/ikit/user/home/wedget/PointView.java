/*
 * Draws one filled circle centred in the view. Its colour comes from index 0 of the PointView
 * styleable, or from a fixed default when that attribute is absent. onSizeChanged works out the
 * centre and radius and onDraw only paints them, so the circle is placed by the latest size
 * change.
 */
package com.melbemex.ikit.user.home.wedget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melbemex.ikit.R;

public class PointView extends View {
    private int centerX;
    private int centerY;
    private RectF bounds = new RectF();
    private int radius;
    private Paint paint;

    private int color;
    /**
     * Read from a dimension resource while the field initialiser runs, which is after super() and
     * before any constructor body. It is taken off the shorter side when the radius is sized.
     */
    private int borderWidth = (int) getResources().getDimension(R.dimen.x1);

    public PointView(Context context) {
        super(context);
        color = Color.parseColor("#1790ff");
        initPaint();
    }

    /**
     * Must run after color is assigned, which each constructor does, because the paint copies the
     * colour only here.
     */
    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = (getRight() - getLeft()) / 2;
        centerY = (getBottom() - getTop()) / 2;
        // Uses the shorter side so the circle fits: w 40, h 30 and a border of 2 give a radius of
        // (30 - 2) / 2 = 14 by integer division, centred at (20, 15).
        if (w >= h) {
            radius = (h - borderWidth) / 2;
        } else {
            radius = (w - borderWidth) / 2;
        }
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    public PointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PointView);
        color = typedArray.getColor(0, Color.parseColor("#1790ff"));
        typedArray.recycle();
        initPaint();

    }

    public PointView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PointView, defStyle, 0);
        color = typedArray.getColor(0, Color.parseColor("#1790ff"));
        typedArray.recycle();
        initPaint();

    }
}
