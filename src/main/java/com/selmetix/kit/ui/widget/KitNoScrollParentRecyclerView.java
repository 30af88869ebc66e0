/*
 * RecyclerView that asks its parent not to intercept touch events on every touch it dispatches and
 * on each hover interception, so the parent does not take over gestures started inside the list.
 */
package com.selmetix.kit.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class KitNoScrollParentRecyclerView extends RecyclerView {

    public KitNoScrollParentRecyclerView(Context context) {
        super(context);
    }

    public KitNoScrollParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KitNoScrollParentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final boolean onInterceptHoverEvent(MotionEvent event) {
        //禁止父布局拦截触摸事件
        getParent().requestDisallowInterceptTouchEvent(true);
        // The hover path sends the same request, which still affects only touch interception.
        return super.onInterceptHoverEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //禁止父布局拦截触摸事件
        getParent().requestDisallowInterceptTouchEvent(true);
        // The request is made before super dispatches the event, so it applies to this event.
        return super.dispatchTouchEvent(ev);
    }
}
