/*
 * Pager tab title that switches its typeface with selection, bold while selected and regular
 * otherwise, on top of the parent's own selection styling.
 */
package com.lanbevan.user.ui.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title of the contacts screen: the selected tab is bold.
 */
public class KitPagerTitleView extends SimplePagerTitleView {

    public KitPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // The typeface is set after the super call so the parent's handling runs first.
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
