/*
 * Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView (not served here): the content sits
 * in the middle of the window. x is the custom layout id (XPopup's bindLayoutId).
 */
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    /** Custom content layout, 0 for the popup's own. */
    public int x;

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return x;
    }
}
