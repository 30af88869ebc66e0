/*
 * Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (com.github.li-xiaojun:XPopup, not
 * served here). Only the members the app calls, under the names its sources use: m() shows the
 * popup over the activity's content, i() is the "content created" hook (onCreate), j()/k() are
 * called when it has been shown / dismissed. It really shows: the popup is a full-window overlay
 * added to the activity's decor view, with an optional shadow that dismisses on touch.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    /** Options of this popup (set by the callers before m()). */
    public PopupInfo a;
    /** The same options under XPopup's own name. */
    public PopupInfo popupInfo;
    public boolean isShowing;
    protected View contentView;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout of the popup content, 0 for none. */
    public int getImplLayoutId() {
        return 0;
    }

    /** Upper bound of the content height in px, 0 for none. */
    public int getMaxHeight() {
        return 0;
    }

    /** Where the content sits in the window. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    protected int getContentWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Creates the content view; the default inflates {@link #getImplLayoutId()}. */
    protected View createContentView() {
        int id = getImplLayoutId();
        return id == 0 ? null : LayoutInflater.from(getContext()).inflate(id, this, false);
    }

    PopupInfo options() {
        if (a != null) {
            return a;
        }
        return popupInfo != null ? popupInfo : new PopupInfo();
    }

    /** Shows the popup. */
    public BasePopupView m() {
        // Added straight to the decor view with no show animation, unlike XPopup's animated popup.
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (!created) {
            created = true;
            contentView = createContentView();
            if (contentView != null) {
                LayoutParams lp = new LayoutParams(getContentWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, getContentGravity());
                addView(contentView, lp);
                contentView.setClickable(true);
            }
            i();
        }
        final PopupInfo info = options();
        setBackgroundColor(info.shadow() ? Color.argb(0x80, 0, 0, 0) : Color.TRANSPARENT);
        setOnClickListener(v -> {
            if (!Boolean.FALSE.equals(info.dismissOnTouchOutside)) {
                dismiss();
            }
        });
        if (getParent() == null) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        isShowing = true;
        j();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getMaxHeight();
        if (max > 0 && contentView != null && contentView.getLayoutParams() != null) {
            measureChild(contentView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST));
            if (contentView.getMeasuredHeight() >= max) {
                contentView.getLayoutParams().height = max;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Content created (XPopup's onCreate hook); calls {@link #onCreate()}. */
    public void i() {
        onCreate();
    }

    public void onCreate() {
    }

    /** Shown. */
    public void j() {
    }

    /** Dismissed. */
    public void k() {
    }

    /**
     * Removed at once, whereas XPopup plays its dismiss animation first.
     */
    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (isShowing) {
            isShowing = false;
            k();
        }
    }

    public boolean isShow() {
        return isShowing;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
