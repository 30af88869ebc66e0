/*
 * Input-dialog listener that creates a friend group named with the typed text. Blank input is
 * ignored; otherwise a create request goes through ContactRepository, with a
 * ChatRoomCreateObserver over the fragment's view model receiving the result. Cancel does nothing.
 */
package input;

import com.lanbevan.message.ui.fragment.ChatRoomFragment;
import com.lanbevan.message.vm.ChatRoomViewModel;
import com.selmetix.kit.common.InputDialog;

import android.text.TextUtils;

import app.api.request.FriendGroupCreateRequest;
import app.chat.action.ContactRepository;
import app.message.chat.ChatRoomCreateObserver;

/**
 * "Add friend group" from the messages-tab menu: creates a friend group with the typed name.
 */
public final class InputDialogCallback implements InputDialog.InputDialogListener {
    public final ChatRoomFragment fragment;

    public InputDialogCallback(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String text) {
        // Null, empty and whitespace-only input all stop here. For example, "  " trims to "" and
        // returns.
        if (TextUtils.isEmpty(text == null ? null : text.trim())) {
            return;
        }
        // The name is trimmed again before sending. The cast requires the fragment's view model to
        // be a ChatRoomViewModel, or it throws ClassCastException.
        ContactRepository.createFriendGroup2(
                FriendGroupCreateRequest.Builder.anApiFriendGroupCreateRequest().withName(text.trim()).build(),
                new ChatRoomCreateObserver((ChatRoomViewModel) fragment.viewModel));
    }

    @Override
    public void onCancel() {
    }
}
