/*
 * Places the child at index 0 at full width and the other visible children in a row to its right,
 * then exposes that row by scrolling the whole group horizontally between 0 and menuWidth.
 * onMeasure computes menuWidth, which the touch methods use as the scroll limit;
 * onInterceptTouchEvent takes the gesture once horizontal travel passes the touch slop, and
 * onTouchEvent follows the finger and snaps open or closed on release, both sharing downX, lastX
 * and dragging.
 */
package com.selmetix.kit.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Row that can be swiped left to reveal its menu buttons (pin / delete in the conversation list).
 * The first child is the content, the others are the menu laid out to its right.
 */
public class WindSwipeMenuLayout extends ViewGroup {
    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;
    private int menuWidth;

    public WindSwipeMenuLayout(Context context) {
        this(context, null);
    }

    public WindSwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WindSwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Clickable makes View.onTouchEvent accept the down event, so this group keeps getting the
        // moves of a gesture that no child consumed.
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
                height = child.getMeasuredHeight();
            } else {
                // Menu children take their natural width and, once the content has a height,
                // exactly that height.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        height > 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : heightMeasureSpec);
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children sit edge to edge from x=0, so the menu starts at the group's right edge and
            // shows only through scrolling.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Horizontal travel past the slop steals the gesture from the children and stops
                // ancestors from intercepting it.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging || Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Moving left raises the scroll: going from x=300 to x=280 adds 20 px, clamped
                    // to 0..menuWidth.
                    int scroll = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, scroll)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Snaps to the nearer end: with menuWidth 200, a release at scroll 101 opens
                    // fully and at 100 closes.
                    if (getScrollX() > menuWidth / 2) {
                        scrollTo(menuWidth, 0);
                    } else {
                        closeMenu();
                    }
                    dragging = false;
                    return true;
                }
                // A release without dragging goes on to View's handling, so a tap still clicks.
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** Hides the menu. */
    public void closeMenu() {
        scrollTo(0, 0);
    }

    public boolean isMenuOpen() {
        return getScrollX() > 0;
    }
}
