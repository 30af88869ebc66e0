/*
 * A selectable friend row in the invite-to-group screen, where friends already in the group start
 * disabled and selected. A tap flips the selection, then recomputes the view model's selected
 * count and select-all flag from getSelectedUserIds().
 */
package app.group.action;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import base.BaseItemViewModel;

import com.lanbevan.group.vm.GroupInviteFriendViewModel;
import com.selmetix.imlib.db.inner.FriendExtraInGroup;

import java.util.ArrayList;

/**
 * 邀请好友条目
 */
public final class InviteFriendItem extends BaseItemViewModel {

    public final ObservableField<FriendExtraInGroup> friend = new ObservableField<>();

    public final ObservableBoolean selected = new ObservableBoolean(false);

    public final ObservableBoolean enabled = new ObservableBoolean(true);


    public final View.OnClickListener toggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {


            // The flip happens before the view model's selection list is read.
            selected.set(!selected.get());

            GroupInviteFriendViewModel groupInviteFriendViewModel = (GroupInviteFriendViewModel) viewModel;
            ArrayList temp = groupInviteFriendViewModel.getSelectedUserIds();
            groupInviteFriendViewModel.selectedCount.set(temp.size());
            // selectAll is true only for 1 to 500 selected ids, so 0 or 501 both give false.
            groupInviteFriendViewModel.selectAll.set(!temp.isEmpty() && temp.size() <= 500);
        }
    };


    public InviteFriendItem(GroupInviteFriendViewModel viewModel, FriendExtraInGroup friend) {
        super(viewModel);

        this.friend.set(friend);

        // a non-zero role means the friend is already in the group
        if (friend.getGroupRole() != 0) {
            enabled.set(false);
            selected.set(true);
        }

    }



}
