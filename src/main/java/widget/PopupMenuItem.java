package widget;

/**
 * One row of a {@link PopupMenu}: icon, text and an optional red dot.
 */
public class PopupMenuItem {
    /**
     * A drawable resource id; 0 shows no icon.
     */
    public final int icon;
    public final String text;
    public final boolean badge;

    /**
     * A row without the dot.
     */
    public PopupMenuItem(int icon, String text) {
        this(icon, text, false);
    }

    public PopupMenuItem(int icon, String text, boolean badge) {
        this.icon = icon;
        this.text = text;
        this.badge = badge;
    }
}
