package scroll;

/**
 * Overscroll mode of a scrolling view.
 */
public enum Overscroll {
    /**
     * Ordinals are 0, 1, 2 in this order; reordering changes what ordinal() returns.
     */
    ALWAYS,
    IF_CONTENT_SCROLLS,
    NONE
}
