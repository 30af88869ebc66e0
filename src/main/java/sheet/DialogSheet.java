package sheet;

import android.view.Gravity;

import dialog.DialogLayoutMode;
import dialogs.DialogStyles;

/**
 * Dialog style of a bottom sheet: the dialog sits at the bottom, full width.
 */
public class DialogSheet extends DialogStyles {
    public final DialogLayoutMode mode;

    /**
     * Gravity and full width are fixed here; only the layout mode differs between sheets.
     */
    public DialogSheet(DialogLayoutMode mode) {
        this.mode = mode;
        this.gravity = Gravity.BOTTOM;
        this.matchWidth = true;
    }
}
