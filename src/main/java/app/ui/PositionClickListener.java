/*
 * Ties one list row's tap to its position: on click it reads the adapter's current listener and
 * passes the stored position, doing nothing if no listener is set.
 */
package app.ui;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final ListDialog.ItemAdapter adapterHolder;
    public final int position;

    public PositionClickListener(ListDialog.ItemAdapter itemAdapter, int position) {
        this.adapterHolder = itemAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        final ListDialog.ItemClickListener clickListener = adapterHolder.listener;
        if (clickListener != null) {
            clickListener.onItemClick(position);
        }
    }
}
