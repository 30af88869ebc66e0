package com.selmetix.kit.ui.widget.password;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The large pay password input of the set / change / verify password screens.
 */
public class KitPasswordInputView extends KitBasePasswordInputView {
    public KitPasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float boxSize() {
        // 48 dp in px; for example, 144 px at density 3. onDraw shrinks it on narrow views.
        return 48 * getResources().getDisplayMetrics().density;
    }
}
