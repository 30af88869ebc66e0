/*
 * Drives removing members from a group, with members holding KickUserItem rows. kickClickListener
 * gathers the selected uids and, if there are any, shows a confirmation dialog. Its confirm action
 * is a KickMemberAction carrying those uids.
 */
package com.lanbevan.group.vm;

import com.lanbevan.kit.R;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import app.group.action.KickMemberAction;
import app.group.action.KickUserItem;

import com.selmetix.imlib.db.inner.GroupMemberExtra;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import java.util.ArrayList;

import recycler.ObservableValue;

public class GroupKickUserViewModel extends BaseViewModel {
    public final ObservableArrayList members = new ObservableArrayList();
    public final ObservableValue<KickUserItem> itemBinding = ObservableValue.of(42, R.layout.kit_adapter_item_group_kick_member);
    public final ObservableBoolean selectAll = new ObservableBoolean(false);
    public final ArrayList selectedMembers = new ArrayList();
    public long groupId;

    public final View.OnClickListener kickClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            final ArrayList data = getSelectedUserIds();
            if (data.isEmpty()) {
                return;
            }
            // The prompt is formatted with the selection size, so three selected members produce a
            // message naming 3 people.
            showConfirm("移除成员", String.format("您确定要将%d个人移除群聊吗?", data.size()), "确定", true,
                    new KickMemberAction(GroupKickUserViewModel.this, data));
        }
    };

    public GroupKickUserViewModel(Application application) {
        super(application);
    }

    /**
     * Skips rows whose member value is null or that are not selected. Unlike the invite screen, no
     * role check is made, so every selected non-null member's uid is returned.
     */
    public final ArrayList getSelectedUserIds() {
        ArrayList data = new ArrayList();

        ObservableArrayList members = this.members;
        for (Object m : members) {

            KickUserItem item = (KickUserItem) m;
            final GroupMemberExtra current = item.member.get();
            if (current==null|| !item.selected.get()) {
                continue;
            }
            data.add(current.getUid());
        }
        return data;
    }
}
