package com.selmetix.kit.ui.widget.inputkeyboard;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of the chat screens. It watches its own height change to learn the soft-keyboard height
 * and passes it to the extra panel below the input.
 */
public class KitMessageRootLinearLayout extends LinearLayout {
    private int maxHeight;

    public KitMessageRootLinearLayout(Context context) {
        this(context, null);
    }

    public KitMessageRootLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KitMessageRootLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The tallest height seen is taken as the height without keyboard. If the view first
        // appears with the keyboard up, the estimate stays low until the keyboard closes.
        maxHeight = Math.max(maxHeight, h);
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        // For example, max 2000 and current 1200 give 800, which is over 2000 / 4 = 500, so it
        // counts as the keyboard.
        int keyboard = maxHeight - h;
        // A shrink of more than a quarter of the screen is the keyboard.
        if (keyboard > maxHeight / 4) {
            KitMessageExtraFrameLayout panel = findPanel();
            if (panel != null) {
                panel.setPanelHeight(keyboard);
            }
        }
    }

    /**
     * Only direct children are searched, so the panel has to be a child of this layout.
     */
    private KitMessageExtraFrameLayout findPanel() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof KitMessageExtraFrameLayout) {
                return (KitMessageExtraFrameLayout) getChildAt(i);
            }
        }
        return null;
    }
}
