package unnamed;

import android.view.animation.Animation;

/**
 * An Animation.AnimationListener for callers that only need the end of an animation.
 */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
        // the start needs no handling here
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // the animations are not repeated
    }
}
