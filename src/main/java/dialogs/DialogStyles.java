package dialogs;

import android.view.Gravity;

/**
 * Placement of a CommonDialog window: centred by default; a sheet subclass may put it at the bottom
 * and stretch it to the screen width.
 */
public class DialogStyles {

    /**
     * One shared instance with public mutable fields; changing it changes every dialog that uses
     * the default.
     */
    public static final DialogStyles DEFAULT = new DialogStyles();

    public int gravity = Gravity.CENTER;

    /**
     * False by default, so the window keeps its own width.
     */
    public boolean matchWidth;
}
