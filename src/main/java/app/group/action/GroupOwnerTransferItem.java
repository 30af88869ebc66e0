/*
 * Item view model for the owner transfer screen that holds the member picked as the new owner. Its
 * click listener reads that member and asks GroupTranslateOwnerViewModel to show a confirm dialog.
 * The dialog's confirm action is a TransferOwnerAction for the same member.
 */
package app.group.action;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.lanbevan.group.vm.GroupTranslateOwnerViewModel;
import com.selmetix.imlib.db.inner.GroupMemberExtra;

import base.BaseItemViewModel;

public final class GroupOwnerTransferItem extends BaseItemViewModel<GroupTranslateOwnerViewModel> {
    public final ObservableField<GroupMemberExtra> selectedMember = new ObservableField<>();

    public GroupOwnerTransferItem(GroupTranslateOwnerViewModel viewModel) {
        super(viewModel);
    }

    public final View.OnClickListener transferClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            GroupTranslateOwnerViewModel vm = viewModel;
            // selectedMember must hold a member before the click, because its alias and name are
            // read directly.
            GroupMemberExtra user = selectedMember.get();
            // 优先显示成员备注名
            vm.showConfirmDialog("群主转让",
                    "转让群组后，您将不再是该群的群主，确定将群主转让给"
                            + (TextUtils.isEmpty(user.getAlias()) ? user.getName() : user.getAlias())
                            + "吗？",
                    "确定", true, new TransferOwnerAction(vm, user));
        }
    };
}
