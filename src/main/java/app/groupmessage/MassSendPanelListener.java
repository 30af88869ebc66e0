/*
 * Relays panel toggles on the mass-send screen to the activity. The toggled view always goes to
 * bottomSwitch first, and when the toggle reports false the extra panel is then hidden.
 */
package app.groupmessage;

import android.view.View;

import com.lanbevan.message.ui.KitMassSendMessageActivity;
import app.inputpanel.PanelWatcher;

public final class MassSendPanelListener implements PanelWatcher.PanelListener {
    public final KitMassSendMessageActivity activity;

    public MassSendPanelListener(KitMassSendMessageActivity kitMassSendMessageActivity) {
        this.activity = kitMassSendMessageActivity;
    }

    @Override
    public final void onToggle(View view, boolean z) {
        KitMassSendMessageActivity kitMassSendMessageActivity = this.activity;
        kitMassSendMessageActivity.bottomSwitch(view);
        if (!z) {
            kitMassSendMessageActivity.hideExtraPanel();
        }
    }
}
