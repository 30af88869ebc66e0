package group;

import com.lanbevan.group.ui.GroupMemberListActivity;
import com.lanbevan.group.vm.GroupMemberListViewModel;
import com.selmetix.imlib.db.inner.GroupMemberExtra;
import popup.OptionPopup;

/**
 * Turns the index picked in the mute duration popup opened by GroupMemberActionListener into a
 * speak ban for the same member.
 */
public final class MuteDurationListener implements OptionPopup.OnOptionSelectedListener {
    public final GroupMemberListActivity activity;
    public final GroupMemberExtra member;

    public MuteDurationListener(GroupMemberListActivity groupMemberListActivity, GroupMemberExtra groupMemberExtra) {
        activity = groupMemberListActivity;
        member = groupMemberExtra;
    }

    @Override
    public final void onOptionSelected(int index) {
        // Index 0 passes 60 * 60 * 1000 = 3600000, one hour in milliseconds.
        if (index == 0) {
            GroupMemberListActivity activity = this.activity;
            int defaultFilter = GroupMemberListActivity.defaultFilter;
            ((GroupMemberListViewModel) activity.viewModel).setMemberSpeakForbidden(member, true, 60 * 60 * 1000);
        } else if (index == 1) {
            // Index 1 passes 3600000 * 24 = 86400000, which fits in an int.
            GroupMemberListActivity activity = this.activity;
            int defaultFilter = GroupMemberListActivity.defaultFilter;
            ((GroupMemberListViewModel) activity.viewModel).setMemberSpeakForbidden(
                    member,
                    true,
                    60 * 60 * 1000 * 24
            );
        } else {
            // Any index other than 0 or 1, including a negative one, mutes permanently.
            GroupMemberListActivity activity = this.activity;
            int defaultFilter = GroupMemberListActivity.defaultFilter;
            // -1 mutes the member permanently
            ((GroupMemberListViewModel) activity.viewModel).setMemberSpeakForbidden(member, true, -1);
        }
    }
}
