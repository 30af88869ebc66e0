/*
 * Backs PanelHandler for a given view by tracking hidden and expanded flags, and reads one boolean
 * layout attribute into hasAttrShown when attributes are supplied. Visibility comes only from the
 * hidden flag, which markHidden sets and this class never clears.
 */
package app.inputpanel;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import util.AccountFormatter;

public final class PanelHandlerImpl implements PanelHandler {
    public final View view;
    public boolean hidden;
    public boolean forceShown;
    public boolean hasAttrShown;

    public PanelHandlerImpl(View view, AttributeSet attrs) {
        super();

        this.hidden = false;
        this.forceShown = false;
        this.hasAttrShown = false;
        this.view = view;
        if (attrs != null) {
            TypedArray typedArray = null;
            try {
                // Index 0 is the first attribute of the AccountFormatter.panelLayout set; it reads
                // false when the attribute is absent.
                typedArray = view.getContext().obtainStyledAttributes(attrs, AccountFormatter.panelLayout);
                this.hasAttrShown = typedArray.getBoolean(0, false);
            } finally {
                // The finally block recycles the array even when reading throws, and skips
                // recycling if obtaining it failed.
                if (typedArray != null) {
                    typedArray.recycle();
                }
            }

        }
    }

    @Override
    public final boolean isExpanded() {
        return this.forceShown;
    }

    @Override
    public final void markHidden() {
        this.hidden = true;
    }

    @Override
    public final void show() {
        // Always throws; showing is left to the panel view itself, not this handler.
        throw new IllegalAccessError("You can't invoke handle show in handler, please instead of handling in the panel layout, maybe just need invoke super.setVisibility(View.VISIBLE)");
    }

    @Override
    public final boolean isVisible() {
        return !this.hidden;
    }
}
