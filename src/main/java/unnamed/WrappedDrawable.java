/*
 * Passes every Drawable operation on to one inner drawable that can be swapped at runtime.
 * setWrapped() moves the callback: the old inner drawable is detached, and the new one reports to
 * this wrapper. The wrapper in turn forwards invalidation and scheduling requests to its own
 * callback. Bounds and level changes are pushed down to the inner drawable, while auto-mirroring,
 * hotspot and tint go through DrawableCompat. Methods that call the inner drawable directly need
 * it to be non-null.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class WrappedDrawable extends Drawable implements Drawable.Callback
{
    public WrappedDrawable(Drawable drawable)
    {
        // Called from the constructor, so the callback link is in place before the wrapper is
        // used.
        setWrapped(drawable);
    }

    private Drawable wrapped;

    public Drawable getWrapped()
    {
        return wrapped;
    }

    public void setWrapped(Drawable wrapped)
    {
        if (this.wrapped != null)
        {
            // Detaching the old drawable stops it from invalidating this wrapper once it has been
            // replaced.
            this.wrapped.setCallback(null);
        }

        this.wrapped = wrapped;

        if (this.wrapped != null)
        {
            // The inner drawable's invalidate and schedule calls now reach invalidateDrawable()
            // and scheduleDrawable() below.
            this.wrapped.setCallback(this);
        }
    }

    @Override
    public void draw(Canvas canvas)
    {
        wrapped.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha)
    {
        wrapped.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf)
    {
        wrapped.setColorFilter(cf);
    }

    @Override
    public int getOpacity()
    {
        return wrapped.getOpacity();
    }

    @Override
    public void setChangingConfigurations(int configs)
    {
        wrapped.setChangingConfigurations(configs);
    }

    @Override
    public int getChangingConfigurations()
    {
        return wrapped.getChangingConfigurations();
    }

    @Override
    public void setDither(boolean dither)
    {
        wrapped.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter)
    {
        wrapped.setFilterBitmap(filter);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart)
    {
        // super runs first so that this wrapper's own visibility changes. Because of the
        // short-circuit ||, the inner drawable's setVisible() is not called when super already
        // reports a change.
        return super.setVisible(visible, restart) || wrapped.setVisible(visible, restart);
    }

    @Override
    public boolean isStateful()
    {
        return wrapped.isStateful();
    }

    @Override
    public boolean setState(int[] stateSet)
    {
        // The inner drawable holds the state, and getState() below reads it back from there, not
        // from this wrapper.
        return wrapped.setState(stateSet);
    }

    @Override
    public int[] getState()
    {
        return wrapped.getState();
    }

    @Override
    public void jumpToCurrentState()
    {
        wrapped.jumpToCurrentState();
    }

    @Override
    public Drawable getCurrent()
    {
        return wrapped.getCurrent();
    }

    @Override
    public boolean isAutoMirrored()
    {
        return DrawableCompat.isAutoMirrored(wrapped);
    }

    @Override
    public void setAutoMirrored(boolean mirrored)
    {
        DrawableCompat.setAutoMirrored(wrapped, mirrored);
    }

    @Override
    public void setHotspot(float x, float y)
    {
        DrawableCompat.setHotspot(wrapped, x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom)
    {
        DrawableCompat.setHotspotBounds(wrapped, left, top, right, bottom);
    }

    @Override
    public void setTint(int tintColor)
    {
        DrawableCompat.setTint(wrapped, tintColor);
    }

    @Override
    public void setTintList(ColorStateList tint)
    {
        DrawableCompat.setTintList(wrapped, tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode)
    {
        DrawableCompat.setTintMode(wrapped, tintMode);
    }

    @Override
    public int getIntrinsicWidth()
    {
        return wrapped.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight()
    {
        return wrapped.getIntrinsicHeight();
    }

    @Override
    public int getMinimumWidth()
    {
        return wrapped.getMinimumWidth();
    }

    @Override
    public int getMinimumHeight()
    {
        return wrapped.getMinimumHeight();
    }

    @Override
    public boolean getPadding(Rect padding)
    {
        return wrapped.getPadding(padding);
    }

    @Override
    public Region getTransparentRegion()
    {
        return wrapped.getTransparentRegion();
    }

    @Override
    protected void onBoundsChange(Rect bounds)
    {
        // Drawable.setBounds() calls onBoundsChange(), so bounds set on the wrapper are copied
        // onto the inner drawable.
        wrapped.setBounds(bounds);
    }

    @Override
    protected boolean onLevelChange(int level)
    {
        // setLevel() on the wrapper reaches this method, and the inner drawable's answer tells
        // whether a redraw is needed.
        return wrapped.setLevel(level);
    }

    @Override
    public void invalidateDrawable(Drawable drawable)
    {
        // Any invalidation from the inner drawable becomes an invalidation of this wrapper,
        // whichever drawable sent it.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long delay)
    {
        // The request goes through this wrapper's own callback, so the host sees it coming from
        // the wrapper, not from the inner drawable.
        scheduleSelf(runnable, delay);
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable)
    {
        unscheduleSelf(runnable);
    }
}
