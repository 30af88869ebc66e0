/*
 * Input dialog handler that creates a friend group from the entered name through
 * ContactRepository, with the result going to an observer bound to the screen's view model. Cancel
 * does nothing.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.api.request.FriendGroupCreateRequest;
import app.chat.action.ContactRepository;
import app.user.binding.FriendGroupSetCreateObserver;

import com.lanbevan.user.ui.activity.FriendGroupSetActivity;
import com.lanbevan.user.vm.FriendGroupSetViewModel;
import com.selmetix.kit.common.InputDialog;

public final class FriendGroupNameListener implements InputDialog.InputDialogListener {
    public final FriendGroupSetActivity activity;

    public FriendGroupNameListener(FriendGroupSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm(String temp) {
        // A null or empty name ends the call with no request; whitespace-only text is not empty
        // for TextUtils and still goes through.
        if (TextUtils.isEmpty(temp)) {
            return;
        }
        FriendGroupSetActivity friendGroupSetActivity = activity;
        int i = FriendGroupSetActivity.NO_GROUP;
        FriendGroupSetViewModel friendGroupSetViewModel = (FriendGroupSetViewModel) friendGroupSetActivity.viewModel;
        // Throws NullPointerException if the view model is null, before any request is built.
        friendGroupSetViewModel.getClass();
        ContactRepository.createFriendGroup2(FriendGroupCreateRequest.Builder.anApiFriendGroupCreateRequest().withName(temp).build(), new FriendGroupSetCreateObserver(friendGroupSetViewModel));

    }

    @Override
    public final void onCancel() {

    }
}
