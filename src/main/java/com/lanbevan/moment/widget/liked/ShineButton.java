/*
 * An image button whose tint shows a liked state, with an optional burst overlay. setChecked
 * stores the state and switches the tint. Only when it is called with checked and anim both true,
 * and a host Activity was found, does it call showShine. showShine adds a full-size ShineView to
 * the Activity's content view and drives it with a 500 ms animator.
 */
package com.lanbevan.moment.widget.liked;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The like button of a moment: grey when not liked, red when liked; checking it with animation
 * plays a short shine burst over the screen.
 */
public class ShineButton extends AppCompatImageView {

    public static final int COLOR_NORMAL = Color.parseColor("#9E9E9E");
    public static final int COLOR_CHECKED = Color.parseColor("#FA5151");

    public boolean checked;
    /**
     * The Activity found by unwrapping the constructor's context, or null when none is in the
     * chain; null disables the burst.
     */
    public Activity activity;

    public ShineButton(Context context) {
        this(context, null);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = findActivity(context);
        setColorFilter(COLOR_NORMAL);
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until an Activity appears; a context
     * that is not a wrapper ends the walk with null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setChecked(boolean checked, boolean anim) {
        this.checked = checked;
        setColorFilter(checked ? COLOR_CHECKED : COLOR_NORMAL);
        if (checked && anim && activity != null) {
            showShine();
        }
    }

    private void showShine() {
        ShineView view = new ShineView(getContext(), COLOR_CHECKED);
        int[] location = new int[2];
        getLocationInWindow(location);
        // The center is in window coordinates and the radius is half the larger side: a 48 by 40
        // pixel button gives radius 24.
        view.centerX = location[0] + getWidth() / 2f;
        view.centerY = location[1] + getHeight() / 2f;
        view.radius = Math.max(getWidth(), getHeight()) / 2f;
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The value runs from 0 to 1 over 500 ms; each of the three listeners is given the
        // overlay, and the last one also gets this button.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        animator.addUpdateListener(new ShineAnimationUpdateListener(view));
        animator.addListener(new ShineResetListener(view));
        animator.addListener(new ShineDismissListener(view, this));
        animator.start();
    }
}
