/*
 * Click handler that only closes the dialog it was given, for buttons that need no other action.
 */
package app.groupmessage;

import android.view.View;

import dialogs.CommonDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final CommonDialog dialog;

    public DismissClickListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
