/*
 * Handles the action chosen in the member bottom sheet for one group member. Kick sends a kick
 * request for this member's uid, with RemoveMemberObserver handling the result. The admin and
 * unmute actions go straight to the view model. ForbidSpeck opens a duration picker, and
 * MuteDurationListener turns the choice into a mute.
 */
package group;

import app.group.action.RemoveMemberObserver;
import popup.OptionPopup;
import app.chat.action.ContactRepository;
import app.api.request.KickMemberRequest;

import com.lanbevan.group.ui.GroupMemberListActivity;
import com.lanbevan.group.vm.GroupMemberListViewModel;
import com.lanbevan.group.widget.GroupMemberBottomPop;
import com.selmetix.imlib.db.inner.GroupMemberExtra;

import java.util.Arrays;
import java.util.List;

public final class GroupMemberActionListener implements GroupMemberBottomPop.ActionAdapter.OnActionClickListener {
    public final GroupMemberListActivity activity;
    public final GroupMemberExtra member;

    public GroupMemberActionListener(GroupMemberListActivity groupMemberListActivity, GroupMemberExtra groupMemberExtra) {
        activity = groupMemberListActivity;
        member = groupMemberExtra;
    }

    @Override
    public final void onActionClick(GroupMemberBottomPop.MemberAction action) {
        GroupMemberListActivity activity = this.activity;
        int i = GroupMemberListActivity.defaultFilter;
        GroupMemberListViewModel viewModel = (GroupMemberListViewModel) activity.viewModel;
        viewModel.getClass();
        GroupMemberExtra member = this.member;
        if (action == GroupMemberBottomPop.MemberAction.Kick) {
            // The request carries a one-element list holding only this member's uid.
            KickMemberRequest request =
                    KickMemberRequest.Builder.anApiKickMemberRequest()
                            .withGroupId(viewModel.groupId)
                            .withRemoteIds(Arrays.asList(member.getUid()))
                            .build();
            ContactRepository.kickGroupMembers2(request, new RemoveMemberObserver(viewModel));
        } else if (action == GroupMemberBottomPop.MemberAction.SetAdmin) {
            viewModel.setMemberAdmin(member, true);
        } else if (action == GroupMemberBottomPop.MemberAction.CancelAdmin) {
            viewModel.setMemberAdmin(member, false);
        } else if (action == GroupMemberBottomPop.MemberAction.CancelForbidSpeck) {
            // Lifting a mute passes false with a duration of 0.
            viewModel.setMemberSpeakForbidden(member, false, 0);
        } else if (action == GroupMemberBottomPop.MemberAction.ForbidSpeck) {
            // The picker is shown only while the view model has a listener, which must be the
            // member list activity since it is cast and used as the popup's host.
            if (viewModel.listener != null) {
                GroupMemberListActivity groupMemberListActivity = (GroupMemberListActivity) viewModel.listener;
                // The option order matters: MuteDurationListener maps index 0 to one hour, 1 to 24
                // hours and anything else to permanent.
                List asList = Arrays.asList("1小时", "24小时", "永久");

                OptionPopup optionPopup = new OptionPopup();
                optionPopup.title = null;
                optionPopup.subtitle = null;
                optionPopup.options = asList;
                optionPopup.cancelText = null;
                optionPopup.listener = new MuteDurationListener(groupMemberListActivity, member);
                optionPopup.show(groupMemberListActivity);
            }
        }
    }
}
