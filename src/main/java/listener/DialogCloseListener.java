/*
 * Holds the dialog it closes, so any view given this listener dismisses that dialog when clicked.
 */
package listener;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the site announcement dialog.
 */
public final class DialogCloseListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
