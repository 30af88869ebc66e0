package com.selmetix.kit.ui.widget.password;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The small pay password input of the pay dialog (with the balance as tips).
 */
public class KitPasswordInputMiniView extends KitBasePasswordInputView {
    public KitPasswordInputMiniView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float boxSize() {
        // 40 dp in px; for example, 120 px at density 3, smaller than the 48 dp input.
        return 40 * getResources().getDisplayMetrics().density;
    }
}
