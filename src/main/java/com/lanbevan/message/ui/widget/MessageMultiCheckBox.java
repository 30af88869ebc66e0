package com.lanbevan.message.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * Check box shown beside each message row in multi-select mode. The row's binding sets the checked
 * state from the item model and the row click toggles it, so the box itself takes no clicks.
 */
public class MessageMultiCheckBox extends CheckBox {

    public MessageMultiCheckBox(Context context) {
        this(context, null);
    }

    public MessageMultiCheckBox(Context context, AttributeSet attrs) {
        // Falls back to the platform check box style when inflated without one.
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public MessageMultiCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Neither clickable nor focusable, so a tap goes to the row, whose click toggles the
        // state; a clickable box would consume the tap and toggle on its own.
        setClickable(false);
        setFocusable(false);
    }
}
