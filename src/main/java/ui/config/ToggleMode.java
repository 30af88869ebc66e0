/*
 * Three-state switch: On, Off or Auto. ViewConfig uses it for scrollbars.
 */
package ui.config;

public enum ToggleMode {
    On, Off, Auto
}
