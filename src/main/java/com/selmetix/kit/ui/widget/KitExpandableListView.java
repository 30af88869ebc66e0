/*
 * Expandable list that measures itself tall enough for all its rows and then fixes that height in
 * its layout params.
 */
package com.selmetix.kit.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

public class KitExpandableListView extends ExpandableListView {
    public KitExpandableListView(Context context) {
        super(context);
    }

    public KitExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KitExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 用AT_MOST加足够大的高度测量，使列表全部展开
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The size is Integer.MAX_VALUE >> 2 because a MeasureSpec keeps its mode in the top two
        // bits, so the size must fit in the remaining 30.
        super.onMeasure(widthMeasureSpec, expandSpec);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Storing the measured height in the layout params makes later layouts use the full
        // height; this throws if the view has no layout params.
        params.height = getMeasuredHeight();
    }
}
