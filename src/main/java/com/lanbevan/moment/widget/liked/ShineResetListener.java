/*
 * When the animator ends, puts the shine view's animatedValue back to zero and invalidates it, so
 * it is redrawn at the starting value.
 */
package com.lanbevan.moment.widget.liked;

import android.animation.Animator;

import animation.BaseAnimatorListener;

public final class ShineResetListener extends BaseAnimatorListener {
    public final ShineView view;

    public ShineResetListener(ShineView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.view.animatedValue = 0.0f;
        this.view.invalidate();
    }
}
