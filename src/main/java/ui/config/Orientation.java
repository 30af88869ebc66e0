/*
 * Two layout directions. ViewConfig falls back to HORIZONTAL when none is set.
 */
package ui.config;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
