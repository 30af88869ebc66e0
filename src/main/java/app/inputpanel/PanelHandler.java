/*
 * Contract for panels that can be shown, marked hidden, and queried.
 */
package app.inputpanel;

public interface PanelHandler {
    boolean isExpanded();

    void markHidden();

    void show();

    boolean isVisible();
}
