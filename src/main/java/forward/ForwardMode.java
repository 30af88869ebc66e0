package forward;

/**
 * What a batch action on selected messages does: forward them one by one, forward them merged
 * into one record, or delete them. Passed to the forward screens as the serializable extra "type".
 */
public enum ForwardMode {
    /**
     * The extra is serialised by constant name, so renaming a constant breaks reading an older
     * value.
     */
    FOREACH,
    ZIP,
    DELETE
}
