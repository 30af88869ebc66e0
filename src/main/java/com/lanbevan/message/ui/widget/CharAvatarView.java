package com.lanbevan.message.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Avatar of a phone contact that has no picture: shows the first character of the name.
 */
public class CharAvatarView extends TextView {

    public CharAvatarView(Context context) {
        this(context, null);
    }

    public CharAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Shows the first character of {@code name}; nothing for a missing or empty name. */
    public final void setText(String name) {
        // offsetByCodePoints keeps a surrogate pair whole: for a name starting with a character
        // outside the BMP this takes two chars, not half a pair.
        super.setText(name == null || name.isEmpty() ? "" : name.substring(0, name.offsetByCodePoints(0, 1)));
    }
}
