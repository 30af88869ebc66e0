/*
 * Text view that reports itself as focused whatever its real focus state, so behavior that depends
 * on focus, such as marquee scrolling, runs without focus.
 */
package com.selmetix.kit.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class KitMarqueeTextView extends AppCompatTextView {
    public KitMarqueeTextView(Context context) {
        super(context);
    }

    public KitMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KitMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean isFocused() {
        // Returns true even while another view holds focus.
        return true;
    }
}
