/*
 * Copies each animation frame's float value into the shine view's animatedValue and invalidates
 * the view, so its next draw uses the current progress.
 */
package com.lanbevan.moment.widget.liked;

import android.animation.ValueAnimator;

public final class ShineAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ShineView view;

    public ShineAnimationUpdateListener(ShineView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float f = (Float) valueAnimator.getAnimatedValue();
        this.view.animatedValue = f;
        this.view.invalidate();
    }
}
