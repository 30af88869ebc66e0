/*
 * When the animator finishes, removes the shine view from the content container of the button's
 * activity, so the overlay disappears after the effect. If the button has no activity, it only
 * logs an error and the view stays attached.
 */
package com.lanbevan.moment.widget.liked;

import android.animation.Animator;
import android.util.Log;
import android.view.ViewGroup;

import animation.BaseAnimatorListener;

public final class ShineDismissListener extends BaseAnimatorListener {
    public final ShineView view;
    public final ShineButton button;

    public ShineDismissListener(ShineView view, ShineButton button) {
        this.view = view;
        this.button = button;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (this.button.activity != null) {
            ((ViewGroup) this.button.activity.findViewById(android.R.id.content)).removeView(this.view);
        } else {
            Log.e("ShineButton", "Please init.");
        }
    }
}
