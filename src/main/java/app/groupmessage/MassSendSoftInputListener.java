/*
 * Resets the mass-send screen's bottom icons whenever the soft keyboard is reported shown; a
 * report that it is hidden leaves them as they are.
 */
package app.groupmessage;

import keyboard.SoftInputWatcher;

import com.lanbevan.message.ui.KitMassSendMessageActivity;

public final class MassSendSoftInputListener implements SoftInputWatcher.SoftInputListener {
    public final KitMassSendMessageActivity activity;

    public MassSendSoftInputListener(KitMassSendMessageActivity kitMassSendMessageActivity) {
        this.activity = kitMassSendMessageActivity;
    }

    @Override
    public final void onSoftInputChanged(boolean z) {
        if (z) {
            this.activity.resetBottomIcons();
        }
    }
}
