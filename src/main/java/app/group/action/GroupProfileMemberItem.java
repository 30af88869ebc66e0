/*
 * A member tile on the group profile screen; its constructor stores the member. A tap opens that
 * member's info under the same rule as the full member list: owners and admins always, others only
 * when the group does not hide its member list.
 */
package app.group.action;

import android.view.View;

import androidx.databinding.ObservableField;

import role.GroupRole;
import util.AccountFormatter;
import base.BaseItemViewModel;

import com.lanbevan.group.vm.GroupProfileViewModel;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.imlib.db.inner.GroupMemberExtra;

/**
 * 群成员条目
 */
public final class GroupProfileMemberItem extends BaseItemViewModel {

    public final ObservableField<GroupMemberExtra> member = new ObservableField<>();


    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // groupExtra is read at tap time, so it must already be set, for example by
            // GroupProfileObserver, or getRole() throws.
            GroupExtra groupExtra = ((GroupProfileViewModel) viewModel).groupExtra.get();
            if (groupExtra.getRole() == GroupRole.Owner.getRole() || groupExtra.getRole() == GroupRole.Admin.getRole() || !groupExtra.isHideGroupMemberListAll()) {
                AccountFormatter.openMemberInfo(groupExtra, member.get().getUid());
            }
        }
    };

    public GroupProfileMemberItem(GroupProfileViewModel viewModel, GroupMemberExtra member) {
        super(viewModel);
        this.member.set(member);
    }

}
