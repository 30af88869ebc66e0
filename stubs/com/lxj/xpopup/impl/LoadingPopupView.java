/*
 * Stand-in for XPopup's com.lxj.xpopup.impl.LoadingPopupView (not served here): a centred
 * progress view. A is the progress view, B whether it is currently shown.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    public View A;
    public boolean B;

    public LoadingPopupView(Context context) {
        super(context);
    }

    public int getAnimationDuration() {
        return 300;
    }

    @Override
    protected View createContentView() {
        View custom = super.createContentView();
        A = custom != null ? custom : new ProgressBar(getContext());
        return A;
    }

    @Override
    public void j() {
        B = true;
    }

    @Override
    public void k() {
        B = false;
    }
}
