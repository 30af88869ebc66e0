/*
 * Shows one group member as a row in a member picker, and tapping the row returns that member to
 * the screen that opened the picker. The click reads the item's view model as
 * GroupAitMemberChooseViewModel. Its callback must be the GroupAitMemberChooseActivity itself,
 * because it is cast to that type to set the result and finish.
 */
package app.group.action;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableField;

import base.BaseItemViewModel;

import com.lanbevan.group.ui.GroupAitMemberChooseActivity;
import com.lanbevan.group.vm.GroupAitMemberChooseViewModel;
import com.selmetix.imlib.db.inner.GroupMemberExtra;

public final class AitMemberItem extends BaseItemViewModel {

    public final ObservableField<GroupMemberExtra> member = new ObservableField<>();

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            GroupAitMemberChooseViewModel viewModel = (GroupAitMemberChooseViewModel) AitMemberItem.this.viewModel;

            GroupMemberExtra member = AitMemberItem.this.member.get();

            GroupAitMemberChooseViewModel.ChooseCallback listener = viewModel.callback;
            // With no callback registered, the tap does nothing.
            if (listener != null) {
                // Any callback that is not a GroupAitMemberChooseActivity makes this cast throw
                // ClassCastException.
                Activity activity = (GroupAitMemberChooseActivity) listener;
                Intent intent = new Intent();
                intent.putExtra("group_member_key", member);
                // With RESULT_OK the caller reads the member from "group_member_key".
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    };

    public AitMemberItem(GroupAitMemberChooseViewModel viewModel) {
        super(viewModel);
    }

}
