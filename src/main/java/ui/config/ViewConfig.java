/*
 * Plain mutable holder of view settings whose public fields are read and written directly. The
 * exceptions are overscroll and orientation, whose getters replace null with a default and store
 * it back. This lets them honour @NonNull even when the field was never assigned.
 */
package ui.config;

import androidx.annotation.NonNull;
import scroll.Overscroll;

public final class ViewConfig {

    public int itemCount;
    public int minSize;
    public int padding;
    public int elevation;
    public int margin;
    public int columnCount;
    public int maxSize;
    public int rowCount;
    public int radius;
    public int animationMode = 3;
    public int spanCount;
    /**
     * Starts at -1, which lies outside any 0-based index.
     */
    public int selectedIndex = -1;
    public int depth;
    public int gutter;
    public Overscroll overscroll;
    public Orientation orientation;
    public float alpha;
    public boolean visible;
    public boolean enabled;
    public boolean clickable;
    public boolean focusable;
    /**
     * Has no defaulting getter, so it stays null until set.
     */
    public ToggleMode scrollbars;
    public long startTime;
    public long endTime;

    @NonNull
    public final Overscroll getOverscroll() {
        // Stores Overscroll.NONE into the field on first access, so later reads of the field also
        // see it.
        if (overscroll == null)
            overscroll = Overscroll.NONE;
        return overscroll;
    }

    @NonNull
    public final Orientation getOrientation() {
        // As with overscroll, HORIZONTAL is written back into the field when it is null.
        if (orientation == null)
            orientation = Orientation.HORIZONTAL;
        return orientation;
    }

}
