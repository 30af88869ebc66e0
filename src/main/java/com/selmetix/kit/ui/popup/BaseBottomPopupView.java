/*
 * Bottom popup whose maximum height is 80% of the screen height, with two superclass hooks
 * replaced by final empty methods.
 */
package com.selmetix.kit.ui.popup;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;

import app.util.ScreenUtil;

public class BaseBottomPopupView extends BottomPopupView {
    public BaseBottomPopupView(Context context) {
        super(context);
    }

    @Override
    public int getMaxHeight() {
        // Example: a 2000 px screen gives a maximum height of 1600 px.
        return (int) (ScreenUtil.getScreenHeight(getContext()) * 0.8f);
    }

    @Override
    public final void j() {
    }

    @Override
    public final void k() {
    }
}
