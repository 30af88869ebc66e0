package com.selmetix.kit.ui.widget.inputkeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of the chat input's lower panel (emoji, extra actions, voice record). It keeps its
 * height at the last soft-keyboard height so that switching between keyboard and panel does not
 * make the list jump.
 */
public class KitMessageExtraFrameLayout extends FrameLayout {
    /** Panel height used until a keyboard height is known, in dp. */
    public static final int DEFAULT_HEIGHT_DP = 260;

    /**
     * Panel height in px, applied by onMeasure.
     */
    public int panelHeight;

    public KitMessageExtraFrameLayout(Context context) {
        this(context, null);
    }

    public KitMessageExtraFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KitMessageExtraFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 260 dp in px; for example, 780 px at density 3.
        panelHeight = (int) (DEFAULT_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    }

    /** True keeps the panel at its own height instead of the keyboard's (the mass-send screen). */
    public boolean ignoreRecommendHeight;

    public void setIgnoreRecommendHeight(boolean ignore) {
        this.ignoreRecommendHeight = ignore;
    }

    /** Remembers the keyboard height, which the panel then takes. */
    public void setPanelHeight(int height) {
        // Ignores heights of zero or less and unchanged ones, so a repeated report does not cause
        // a layout pass.
        if (height > 0 && height != panelHeight && !ignoreRecommendHeight) {
            panelHeight = height;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always exactly panelHeight, whatever the parent offers; the children are measured
        // against that height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(panelHeight, MeasureSpec.EXACTLY));
    }
}
