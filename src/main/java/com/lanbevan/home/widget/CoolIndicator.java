package com.lanbevan.home.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.ProgressBar;

import app.ui.indicator.IndicatorStarter;

/**
 * Thin page-load progress bar of the web screens. Its animator eases the bar towards the
 * reported progress.
 */
public class CoolIndicator extends ProgressBar {

    /**
     * Its range is replaced by every moveTo call.
     */
    public final ValueAnimator animator = ValueAnimator.ofInt(0, 0);

    public CoolIndicator(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        // Matches the 0–100 progress scale of WebView.
        setMax(100);
        animator.setDuration(300);
        animator.addUpdateListener(a -> setProgress((Integer) a.getAnimatedValue()));
    }

    /**
     * Moves the bar to the given progress; the animation starts on the next frame.
     */
    public void moveTo(int progress) {
        // Cancelled first so an earlier run cannot overwrite the bar. Each move starts from where
        // the bar stands: at 40, moveTo(70) animates 40 to 70 over 300 ms.
        animator.cancel();
        animator.setIntValues(getProgress(), progress);
        post(new IndicatorStarter(this));
    }
}
