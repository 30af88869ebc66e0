/*
 * Confirm-dialog callback for forwarding a message to a friend. On confirm it writes the friend's
 * uid into the activity's own intent under "roomId", returns that intent as the result and
 * finishes.
 */
package app.groupmessage;

import android.app.Activity;
import android.content.Intent;

import com.lanbevan.message.ui.ForwardFriendMessageActivity;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.kit.common.ConfirmDialog;

public final class ForwardFriendCallback implements ConfirmDialog.ConfirmDialogListener {
    public final ForwardFriendMessageActivity activity;
    public final FriendExtra friend;

    public ForwardFriendCallback(ForwardFriendMessageActivity activity, FriendExtra friend) {
        this.activity = activity;
        this.friend = friend;
    }

    @Override
    public void onConfirm() {
        Activity activity = this.activity;
        Intent intent = activity.getIntent();
        intent.putExtra("roomId", this.friend.getUid());
        // With RESULT_OK the caller reads the extra; cancelling leaves the activity open.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Nothing is done on cancel, so the picker stays open for another choice.
     */
    @Override
    public void onCancel() {

    }
}
