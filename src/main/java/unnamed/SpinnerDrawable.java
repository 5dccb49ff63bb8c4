/*
 * Draws a spinner of twelve bars around the centre. Each bar is a rectangle capped by two circles,
 * and each one is drawn with a higher alpha than the previous bar. A ValueAnimator drives the
 * rotation in whole 30-degree steps, so the spinner ticks from bar to bar instead of turning
 * smoothly. Each update invalidates the drawable so it redraws. The bar path is cached and rebuilt
 * only when the bounds change size.
 */
package unnamed;

import com.scwang.smart.drawable.PaintDrawable;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public class SpinnerDrawable extends PaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    protected int lastWidth = 0;
    protected int lastHeight = 0;
    protected int rotation = 0;
    protected Path path = new Path();
    protected ValueAnimator animator;

    public SpinnerDrawable() {
        // Running from 30 to 3600 over ten seconds gives ten full turns per cycle. A null
        // interpolator makes it linear, and infinite restarts keep it going.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000L);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        // Bar radius unit is width/22, but never below 1px. A 44px-wide drawable gives unit 2, a
        // bar from x=34 to x=42, and round caps reaching x=32 and x=44.
        float unit = Math.max(1F, width / 22F);

        // The path depends only on size, so it is rebuilt only when the width or height has
        // changed since the last draw.
        if (lastWidth != width || lastHeight != height) {
            path.reset();
            path.addCircle(width - unit, height / 2F, unit, Path.Direction.CW);
            path.addRect(width - 5 * unit, height / 2F - unit, width - unit, height / 2F + unit, Path.Direction.CW);
            path.addCircle(width - 5 * unit, height / 2F, unit, Path.Direction.CW);

            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        canvas.rotate(rotation, width / 2F, height / 2F);
        for (int i = 0; i < 12; i++) {
            // Alpha starts at 85 and rises by 17 per bar, giving the trailing fade.
            mPaint.setAlpha((i + 5) * 17);
            // Rotating before each draw accumulates 30 degrees per bar on top of the animated
            // rotation. The save/restore pair undoes all of it after the loop.
            canvas.rotate(30F, width / 2F, height / 2F);
            canvas.drawPath(path, mPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps the animated value down to a multiple of 30, so 95 becomes 90.
        rotation = ((int) animation.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The isRunning guard keeps repeated start calls from registering this listener more than
        // once.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // stop removes every listener, so the next start re-adds this update listener without
            // duplicating it.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
