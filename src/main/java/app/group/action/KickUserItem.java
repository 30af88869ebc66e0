/*
 * A selectable member row on the kick screen. Each tap flips selected, then sets the view model's
 * selectAll flag to whether getSelectedUserIds() is non-empty after the flip.
 */
package app.group.action;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import base.BaseItemViewModel;

import com.lanbevan.group.vm.GroupKickUserViewModel;
import com.selmetix.imlib.db.inner.GroupMemberExtra;

public final class KickUserItem extends BaseItemViewModel {

    public final ObservableField<GroupMemberExtra> member = new ObservableField<>();

    public final ObservableBoolean selected = new ObservableBoolean(false);

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            selected.set(!selected.get());

            GroupKickUserViewModel viewModel = (GroupKickUserViewModel) KickUserItem.this.viewModel;
            // So with one row selected, deselecting it turns selectAll false.
            viewModel.selectAll.set(!viewModel.getSelectedUserIds().isEmpty());

        }
    };

    public KickUserItem(GroupKickUserViewModel viewModel, GroupMemberExtra member) {
        super(viewModel);

        this.member.set(member);
    }

}
