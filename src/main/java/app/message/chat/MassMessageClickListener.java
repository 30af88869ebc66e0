/*
 * Click listener bound to a mass-message item; it keeps a reference to that item but reacts to no
 * click.
 */
package app.message.chat;

import android.view.View;

public final class MassMessageClickListener implements View.OnClickListener {
    public final MassMessageItemViewModel item;

    public MassMessageClickListener(MassMessageItemViewModel item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Clicking the item has no effect.
    }
}
