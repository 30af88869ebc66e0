/*
 * Runnable that smoothly scrolls the mass-send message list to its newest item.
 */
package app.groupmessage;

import app.databinding.MassMessageBinding;

import com.lanbevan.message.ui.KitMassSendMessageActivity;

public final class MassSendScrollRunnable implements Runnable {
    public final KitMassSendMessageActivity activity;

    public MassSendScrollRunnable(KitMassSendMessageActivity activity) {
        this.activity = activity;
    }

    /**
     * The target is the adapter's item count minus one, which is the index of the last item.
     */
    @Override
    public void run() {
        int currentUserId = KitMassSendMessageActivity.DEFAULT_INDEX;
        ((MassMessageBinding)activity.binding)
                .messageList.smoothScrollToPosition(((MassMessageBinding)activity.binding)
                        .messageList.getAdapter().getItemCount() - 1);
    }
}
