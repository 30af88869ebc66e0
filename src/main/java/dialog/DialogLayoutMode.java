package dialog;

/**
 * How wide a sheet dialog's content is laid out.
 */
public enum DialogLayoutMode {
    /**
     * Content is as wide as it needs; MATCH_PARENT fills the parent's width.
     */
    WRAP_CONTENT,
    MATCH_PARENT
}
