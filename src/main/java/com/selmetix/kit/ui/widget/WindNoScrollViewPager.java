/*
 * ViewPager whose swiping can be switched off. While noScroll is true, the default, it neither
 * intercepts nor handles touches. The two-argument setCurrentItem waits 100 ms and then changes
 * page without animation.
 */
package com.selmetix.kit.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class WindNoScrollViewPager extends ViewPager {
    /**
     * Starts true, so swiping is disabled until setNoScroll(false) is called.
     */
    public boolean noScroll = true;

    public WindNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WindNoScrollViewPager(Context context) {
        super(context);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public final void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the event unconsumed by the pager.
        if (noScroll) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public final void setCurrentItem(final int position, boolean smoothScroll) {
        // smoothScroll is ignored, and the page changes 100 ms later, so getCurrentItem() called
        // right after this still returns the old page.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Qualified super calls ViewPager's method directly, so the delay in this override
                // is not applied again.
                WindNoScrollViewPager.super.setCurrentItem(position, false);
            }
        }, 100);
    }
}
