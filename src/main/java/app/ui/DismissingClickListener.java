/*
 * Closes the shown list dialog on an item tap, then forwards the position to the ListDialog's own
 * listener.
 */
package app.ui;

import dialogs.CommonDialog;

public final class DismissingClickListener implements ListDialog.ItemClickListener {

    public final CommonDialog dialog;
    public final ListDialog listList;

    public DismissingClickListener(ListDialog listList, CommonDialog dialog) {
        this.listList = listList;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(int position) {
        dialog.dismiss();

        // This is read at tap time, so a listener set after show() still gets the click.
        final ListDialog.ItemClickListener listener = this.listList.itemClickListener;
        if (listener != null) {
            listener.onItemClick(position);
        }
    }
}
