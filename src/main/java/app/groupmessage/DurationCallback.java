/*
 * Picker callback for the ban-speaking choice made in UserMenuCallback. It turns the chosen row
 * into a ban length in milliseconds and asks the group view model to ban the stored user.
 */
package app.groupmessage;

import ch.ListPickerDialog;

import com.lanbevan.message.ui.KitGroupMessageActivity;
import com.lanbevan.message.vm.GMessageViewModel;

public final class DurationCallback implements ListPickerDialog.OnItemSelectedListener {

    public final KitGroupMessageActivity activity;
    public final long uid;

    public DurationCallback(KitGroupMessageActivity activity, long uid) {
        this.activity = activity;
        this.uid = uid;
    }

    @Override
    public void onDurationSelected(int position) {
        // Row 0 is one hour (3,600,000 ms) and row 1 is 24 hours (86,400,000 ms), matching the
        // picker's item order.
        if (position == 0) {
            int currentUserId = KitGroupMessageActivity.defaultValue;
            ((GMessageViewModel) activity.viewModel).forbidSpeak(uid, 60*60*1000L, true);
        } else if (position == 1) {
            int currentUserId = KitGroupMessageActivity.defaultValue;
            ((GMessageViewModel) activity.viewModel).forbidSpeak(uid, 24*60*60*1000L, true);
        } else {
            // Any other row, which is the third, permanent item, sends -1 as the duration.
            int currentUserId = KitGroupMessageActivity.defaultValue;
            ((GMessageViewModel) activity.viewModel).forbidSpeak(uid, -1L, true);
        }
    }
}
