/*
 * Keeps a reference to the group chat activity for the mention manager's callback interface; it
 * adds no behaviour of its own.
 */
package app.groupmessage;

import com.lanbevan.message.ui.KitGroupMessageActivity;

import x8.MentionManager;

public final class GroupActivityHolder implements MentionManager.Callback {

    public final KitGroupMessageActivity activity;

    public GroupActivityHolder(KitGroupMessageActivity activity) {
        this.activity = activity;
    }
}
