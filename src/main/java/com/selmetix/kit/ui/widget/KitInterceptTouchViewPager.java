/*
 * ViewPager whose touch handling catches exceptions from the superclass and reports the event as
 * not handled.
 */
package com.selmetix.kit.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class KitInterceptTouchViewPager extends ViewPager {
    public KitInterceptTouchViewPager(Context context) {
        super(context);
    }

    public KitInterceptTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Any Exception becomes false, so the pager does not intercept this event.
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {

            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        try {
            // Only IllegalArgumentException is caught here; other exceptions still propagate.
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
        }
        return false;
    }
}
