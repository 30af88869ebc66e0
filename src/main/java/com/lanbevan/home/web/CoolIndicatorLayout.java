/*
 * Adapts CoolIndicator to AgentWeb's indicator slot as a full-width bar. The bar jumps to 10 when
 * shown, so loading is visible at once, then follows each reported progress and hides at 100 or
 * more.
 */
package com.lanbevan.home.web;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.just.agentweb.BaseIndicatorView;
import com.lanbevan.home.widget.CoolIndicator;

/**
 * Progress indicator of the web container: a CoolIndicator that hides when the page is loaded.
 */
public class CoolIndicatorLayout extends BaseIndicatorView {

    public final CoolIndicator indicator;

    public CoolIndicatorLayout(Context context) {
        super(context);
        indicator = new CoolIndicator(context);
        // The height is 3 dp converted to pixels with the display density and truncated, e.g. 9 px
        // at density 3.0.
        addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (3 * context.getResources().getDisplayMetrics().density)));
    }

    @Override
    public void show() {
        super.show();
        indicator.moveTo(10);
    }

    @Override
    public void setProgress(int newProgress) {
        indicator.moveTo(newProgress);
        if (newProgress >= 100) {
            hide();
        }
    }
}
