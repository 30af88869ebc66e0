package app.groupmessage;

import android.view.View;

/**
 * Hides the owner's extra layout on any click.
 */
public final class HideOnClickListener implements View.OnClickListener {
    public final AbstractChatActivity popupHost;

    public HideOnClickListener(AbstractChatActivity popupOwner) {
        this.popupHost = popupOwner;
    }

    @Override
    public final void onClick(View view) {
        // GONE, not INVISIBLE, so the layout also gives up its space.
        this.popupHost.getExtraLayout().setVisibility(View.GONE);
    }
}
