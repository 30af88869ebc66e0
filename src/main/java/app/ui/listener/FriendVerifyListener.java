/*
 * Input dialog handler that writes the confirmed text into the view model's verifyMessage. Nothing
 * is sent from here, and cancel leaves the message as it was.
 */
package app.ui.listener;

import com.lanbevan.user.ui.activity.FriendVerifyActivity;
import com.lanbevan.user.vm.FriendVerifyViewModel;
import com.selmetix.kit.common.InputDialog;

public final class FriendVerifyListener implements InputDialog.InputDialogListener {
    public final FriendVerifyActivity activity;

    public FriendVerifyListener(FriendVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm(String content) {
        FriendVerifyActivity friendVerifyActivity = activity;
        int i = FriendVerifyActivity.NO_GROUP;
        FriendVerifyViewModel friendVerifyViewModel = (FriendVerifyViewModel) friendVerifyActivity.viewModel;
        // Stored as given, with no check, so empty or null text is set as well.
        friendVerifyViewModel.verifyMessage.set(content);
    }

    @Override
    public final void onCancel() {

    }
}
