/*
 * Click handler for the announcement entry in a group chat dialog: it closes the dialog, then
 * opens the group announcement page for the activity's current room.
 */
package app.groupmessage;

import android.view.View;

import com.lanbevan.message.ui.KitGroupMessageActivity;

import dialogs.CommonDialog;
import router.ARouterHelper;

public final class AnnouncementClickListener implements View.OnClickListener {

    public final KitGroupMessageActivity activity;
    public final CommonDialog dialog;

    public AnnouncementClickListener(KitGroupMessageActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        //公告
        ARouterHelper.getInstance().getClass();
        // The room id is read from the activity when the click happens and is passed to the route
        // as "gid".
        ARouterHelper.build("/group/profile/announcement")
                .withLong("gid", activity.roomId)
                .navigation();
    }
}
