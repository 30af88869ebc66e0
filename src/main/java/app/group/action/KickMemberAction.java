/*
 * Confirmation handler for removing members from a group. Confirming sends one kick request with
 * the view model's groupId and all remoteIds, and KickMemberObserver reports the result.
 * Cancelling does nothing.
 */
package app.group.action;

import app.chat.action.ContactRepository;
import app.api.request.KickMemberRequest;

import com.lanbevan.group.vm.GroupKickUserViewModel;
import com.selmetix.kit.common.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public final class KickMemberAction implements ConfirmDialog.ConfirmDialogListener {

    public final GroupKickUserViewModel viewModel;

    public final List remoteIds;

    public KickMemberAction(GroupKickUserViewModel viewModel, ArrayList remoteIds) {
        this.viewModel = viewModel;
        // The list is kept by reference, so changes the caller makes before confirm go into the
        // request.
        this.remoteIds = remoteIds;
    }

    @Override
    public void onConfirm() {

        ContactRepository.kickGroupMembers2(KickMemberRequest.Builder.anApiKickMemberRequest()
                        .withGroupId(viewModel.groupId)
                        .withRemoteIds(remoteIds)
                        .build(),
                new KickMemberObserver(viewModel));
    }

    @Override
    public void onCancel() {

    }

}
