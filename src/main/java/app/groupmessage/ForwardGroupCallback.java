/*
 * Confirm-dialog callback for forwarding a message to a group. On confirm it puts the group's gid
 * under "roomId", returns with RESULT_OK and finishes the picker activity.
 */
package app.groupmessage;

import android.app.Activity;
import android.content.Intent;

import com.lanbevan.message.ui.ForwardGroupMessageActivity;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.kit.common.ConfirmDialog;

public final class ForwardGroupCallback implements ConfirmDialog.ConfirmDialogListener {
    public final ForwardGroupMessageActivity activity;

    public final GroupExtra group;

    public ForwardGroupCallback(ForwardGroupMessageActivity activity, GroupExtra group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public void onConfirm() {
        Activity activity = this.activity;
        Intent intent = activity.getIntent();
        // The same "roomId" key carries the gid here and the uid in the friend variant.
        intent.putExtra("roomId", group.getGid());
        // The caller's intent is reused, so its other extras come back too.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Cancelling does nothing and leaves the activity open.
     */
    @Override
    public void onCancel() {

    }
}
