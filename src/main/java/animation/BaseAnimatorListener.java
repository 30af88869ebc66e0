package animation;

import android.animation.Animator;

/**
 * Animator listener with empty callbacks, so subclasses override only what they need.
 */
public abstract class BaseAnimatorListener implements Animator.AnimatorListener {

    /**
     * All four callbacks do nothing, so an override does not need to call super.
     */
    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
