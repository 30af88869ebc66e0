/*
 * Backs one row of the sectioned group member list. A member whose role value is below Member's
 * falls in the section keyed "manager"; any other member is keyed by the upper-cased first letter
 * of its latin name. The constructor and getTitle both look that key up in the view model's
 * membersByInitial map. A tap opens the member's profile when allowed, and a long press builds the
 * role-dependent list of actions shown in GroupMemberBottomPop and handled by
 * GroupMemberActionListener.
 */
package app.group.action;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import group.GroupMemberActionListener;
import role.GroupRole;
import util.AccountFormatter;
import item.BaseFriendItemViewModel;

import com.lanbevan.group.ui.GroupMemberListActivity;
import com.lanbevan.group.vm.GroupMemberListViewModel;
import com.lanbevan.group.widget.GroupMemberBottomPop;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.imlib.db.inner.GroupMemberExtra;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class GroupMemberItem extends BaseFriendItemViewModel<GroupMemberListViewModel> {

    public final ObservableField<GroupMemberExtra> member = new ObservableField<>();

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            GroupExtra groupExtra = viewModel.groupExtra;
            // Owners and admins may always open a member's info; everyone else may do so only when
            // the group does not hide its member list.
            if (groupExtra.getRole() == GroupRole.Owner.getRole() || groupExtra.getRole() == GroupRole.Admin.getRole() || !groupExtra.isHideGroupMemberListAll()) {
                AccountFormatter.openMemberInfo(groupExtra, member.get().getUid());
            }
        }
    };

    public final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            GroupMemberListViewModel viewModel = GroupMemberItem.this.viewModel;
            GroupMemberExtra member = GroupMemberItem.this.member.get();
            // Nothing is offered without a listener or when the viewer is a plain member. The
            // listener must be the GroupMemberListActivity, as it is cast to one.
            if (viewModel.listener != null) {
                GroupExtra groupExtra = viewModel.groupExtra;
                if (groupExtra.getRole() != GroupRole.Member.getRole()) {
                    GroupMemberListActivity activity = (GroupMemberListActivity) viewModel.listener;
                    ArrayList<GroupMemberBottomPop.MemberAction> data = new ArrayList<>();
                    // Only the owner can promote a plain member or demote an admin.
                    if (groupExtra.getRole() == GroupRole.Owner.getRole()) {
                        if (member.getGroupRole() == GroupRole.Member.getRole()) {
                            data.add(GroupMemberBottomPop.MemberAction.SetAdmin);
                        }
                        if (member.getGroupRole() == GroupRole.Admin.getRole()) {
                            data.add(GroupMemberBottomPop.MemberAction.CancelAdmin);
                        }
                    }

                    // Moderation actions need the viewer's role value to be strictly below the
                    // target's. An admin target gets only Kick; anyone else gets ForbidSpeck or
                    // CancelForbidSpeck by current ban state, then Kick. For example, if the
                    // owner's value is below the member's, an owner pressing an unbanned plain
                    // member sees SetAdmin, ForbidSpeck, Kick in that order.
                    if (groupExtra.getRole() < member.getGroupRole()) {
                        if (member.getGroupRole() == GroupRole.Admin.getRole()) {
                            data.add(GroupMemberBottomPop.MemberAction.Kick);
                        } else {
                            if (member.isForbidSpeak()) {
                                data.add(GroupMemberBottomPop.MemberAction.CancelForbidSpeck);
                            } else {
                                data.add(GroupMemberBottomPop.MemberAction.ForbidSpeck);
                            }
                            data.add(GroupMemberBottomPop.MemberAction.Kick);
                        }

                    }

                    // When no action applies, no popup is built.
                    if (!data.isEmpty()) {
                        com.lxj.xpopup.core.PopupInfo popupInfo = new com.lxj.xpopup.core.PopupInfo();
                        popupInfo.h = Boolean.FALSE;
                        BasePopupView popupView = new GroupMemberBottomPop(activity, data,
                                new GroupMemberActionListener(activity, member));
                        boolean isCenterPopup = popupView instanceof CenterPopupView;
                        popupView.a = popupInfo;
                        popupView.m();
                    }
                }
            }
            // Returning true consumes the long press, so the normal click does not also fire.
            return true;
        }
    };

    /**
     * Stores the member and works out where it sits in its section by uid. It gets 1 when the
     * section has one member, 2 when it is first, 4 when it is last and 3 in between. It gets -1
     * when the key is absent or the list is empty. For example, a member second of three under "L"
     * gets 3.
     */
    public GroupMemberItem(GroupMemberListViewModel viewModel, GroupMemberExtra member) {
        super(viewModel);
        ObservableInt sectionPosition = new ObservableInt();
        this.member.set(member);

        String section;
        int groupRole = member.getGroupRole();
        int role = GroupRole.Member.getRole();
        if (groupRole < role) {
            section = "manager";
        } else {
            // getLatin() must be non-empty, or substring(0, 1) throws.
            section = member.getLatin().toUpperCase().substring(0, 1);
        }
        if (viewModel.membersByInitial.containsKey(section)) {
            List<GroupMemberExtra> members1 = (List<GroupMemberExtra>) viewModel.membersByInitial.get(section);
            if (!members1.isEmpty()) {
                if (members1.size() == 1) {
                    sectionPosition.set(1);
                } else {
                    // 第一个
                    if (members1.get(0).getUid() == member.getUid()) {
                        sectionPosition.set(2);
                    } else if (members1.get(members1.size() - 1).getUid() == member.getUid()) {
                        // 最后一个
                        sectionPosition.set(4);
                    } else {
                        // 中间
                        sectionPosition.set(3);
                    }
                }
            } else {
                sectionPosition.set(-1);
            }
        } else {
            sectionPosition.set(-1);
        }
    }

    /**
     * Builds the section header with its member count, using 0 when the section key is missing.
     * Managers get "群主、管理员(" plus the size of the "manager" list and ")". Others get their letter
     * and count, so a latin name "li" with four "L" entries gives "L(4)".
     */
    @Override
    public String getTitle() {
        String temp;
        int groupRole = member.get().getGroupRole();
        int role = GroupRole.Member.getRole();
        if (groupRole < role) {
            StringBuilder title = new StringBuilder();
            title.append("群主、管理员(");
            HashMap members = viewModel.membersByInitial;
            int size = 0;
            if (members.containsKey("manager")) {
                size = ((List) members.get("manager")).size();
            }
            title.append(size).append(")");

            temp = title.toString();

        } else {
            String latin = member.get().getLatin();
            temp = latin.toUpperCase().substring(0, 1);

            StringBuilder title = new StringBuilder();
            title.append(temp).append("(");
            HashMap members = viewModel.membersByInitial;

            int size = 0;
            if (members.containsKey(temp)) {
                size = ((List) members.get(temp)).size();
            }
            title.append(size).append(")");

            temp = title.toString();
        }

        return temp;
    }

}
