/*
 * A row in the banned-members list whose tap lifts that member's speaking ban. The click sends a
 * forbid-speak request for the group held by GroupMemberBannedListViewModel. Once the server
 * answers, UnbanMemberObserver removes this same row from the list.
 */
package app.group.action;

import android.view.View;

import androidx.databinding.ObservableField;

import app.chat.action.ContactRepository;
import app.api.request.ForbidSpeakRequest;
import base.BaseItemViewModel;

import com.lanbevan.group.vm.GroupMemberBannedListViewModel;
import com.selmetix.imlib.db.inner.GroupMemberExtra;

public final class BannedMemberItem extends BaseItemViewModel {

    public final ObservableField<GroupMemberExtra> member = new ObservableField<>();

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            GroupMemberBannedListViewModel viewModel = (GroupMemberBannedListViewModel) BannedMemberItem.this.viewModel;
            // Sending forbid false with a forbid time of 0 asks for the ban to end. member must be
            // set before any tap, since its uid is read here.
            ContactRepository.forbidGroupSpeak(ForbidSpeakRequest.Builder.anApiForbidSpeakRequest()
                            .withGroupId(viewModel.groupId)
                            .withRemoteId(member.get().getUid())
                            .withForbid(false)
                            .withForbidTime(0L)
                            .build(),
                    new UnbanMemberObserver(viewModel, BannedMemberItem.this));
        }
    };

    public BannedMemberItem(GroupMemberBannedListViewModel viewModel) {
        super(viewModel);
    }

}
