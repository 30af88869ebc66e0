/*
 * Carries out the action a user picks from a message's bottom pop-up menu on the user message
 * screen. Each listener is bound to one message, its list item presenter, the activity and the
 * item view. onItemClick dispatches on the action. Copy, forward, reply, collect, select and
 * playback run at once. Delete and withdraw first open a confirm dialog whose confirm callback
 * calls the screen view model. State changes go through the view model's observable fields
 * replyExtra and selectMode and the presenter's checked field.
 */
package app.groupmessage;

import com.lanbevan.kit.R;

import app.message.chat.UserFavoriteObserver;
import app.message.chat.ChatItemPresenter;

import app.databinding.UserMessageBinding;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.google.gson.Gson;
import com.lanbevan.message.ui.KitUserMessageActivity;
import com.lanbevan.message.ui.pop.MessageBottomPop;
import com.lanbevan.message.vm.UserMessageViewModel;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.kit.common.ConfirmDialog;
import com.selmetix.kit.utils.KeyboardUtil;

import app.message.TextMessageBody;
import app.message.ImageMessageBody;
import app.message.VideoContent;
import app.message.MessageType;
import app.chat.action.ContactRepository;
import app.api.request.CollectEmotionRequest;
import toast.ToastUtils2;
import forward.ForwardMode;

import java.util.ArrayList;

public final class UserMessageActionListener implements MessageBottomPop.ActionAdapter.OnActionClickListener {
    /**
     * Screen whose view model, binding and batch action the cases use.
     */
    public final KitUserMessageActivity activity;

    /**
     * The message every action applies to; the dialog callbacks read it through this field again
     * when the user confirms.
     */
    public final MessageExtra messageEntity;

    /**
     * Item presenter used for the selection mark and for audio playback.
     */
    public final ChatItemPresenter chatController;

    /**
     * Item view passed on to video and audio playback.
     */
    public final View anchorView;

    public UserMessageActionListener(KitUserMessageActivity kitUserMessageActivity, MessageExtra messageEntity, ChatItemPresenter chatController, View view) {
        this.activity = kitUserMessageActivity;
        this.messageEntity = messageEntity;
        this.chatController = chatController;
        this.anchorView = view;
    }

    @Override
    public final void onItemClick(MessageBottomPop.MessageAction messageAction) {
        View view = this.anchorView;
        ChatItemPresenter chatItemPresenter = this.chatController;
        MessageExtra messageExtra = this.messageEntity;
        KitUserMessageActivity kitUserMessageActivity = this.activity;
        int color;
        // Actions are matched by their position in the action enum
        switch (messageAction.ordinal()) {
            case 0:
                // copy the text content
                ((ClipboardManager) kitUserMessageActivity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, new Gson().fromJson(messageExtra.getContent(), TextMessageBody.class).getContent()));
                ToastUtils2.show("复制成功");
                return;
            case 1: {
                // forward this single message
                ArrayList<String> arrayList = new ArrayList<>();
                // A one-element id list reuses the batch path, so a single forward is handled as a
                // batch of one in FOREACH mode.
                arrayList.add(messageExtra.getMessageId());
                kitUserMessageActivity.onBatchAction(ForwardMode.FOREACH, arrayList);
                return;
            }
            case 2: {
                // set as reply target and open the keyboard
                int i = KitUserMessageActivity.DEFAULT_ZERO;
                ((UserMessageViewModel) kitUserMessageActivity.viewModel).replyExtra.set(messageExtra);
                KeyboardUtil.showKeyboard(((UserMessageBinding) kitUserMessageActivity.binding).messageInput);
                return;
            }
            case 3: {
                // collect the image as a custom emotion
                int i2 = KitUserMessageActivity.DEFAULT_ZERO;
                UserMessageViewModel userMessageViewModel = (UserMessageViewModel) kitUserMessageActivity.viewModel;
                userMessageViewModel.getClass();
                // A collect tap on a non-image message is ignored. For an image, its path, height,
                // width and original value go into a collect request, and an observer tied to the
                // view model receives the outcome.
                if (messageExtra.getMessageType() == MessageType.Image) {
                    ImageMessageBody imageMessageBody = new Gson().fromJson(messageExtra.getContent(), ImageMessageBody.class);
                    ContactRepository.syncCustomEmotions(CollectEmotionRequest.Builder.anApiCollectCustomEmotionRequest().withImagePath(imageMessageBody.getImagePath()).withHeight(imageMessageBody.getHeight()).withWidth(imageMessageBody.getWidth()).withOriginal(imageMessageBody.getOriginal()).build(), new UserFavoriteObserver(userMessageViewModel));
                }
                return;
            }
            case 4: {
                // confirm and delete
                color = Color.parseColor("#FA374B");
                ConfirmDialog confirmDialog = new ConfirmDialog();
                confirmDialog.boldText = true;
                confirmDialog.textColor = color;
                // Delete puts its question in content and leaves the title empty; withdraw does
                // the reverse, with the title set and content null.
                confirmDialog.title = "";
                confirmDialog.okText = "删除";
                confirmDialog.content = "确认删除消息？";
                confirmDialog.gravity = Gravity.CENTER;
                confirmDialog.show(kitUserMessageActivity, new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public final void onConfirm() {
                        int i3 = KitUserMessageActivity.DEFAULT_ZERO;
                        ((UserMessageViewModel) UserMessageActionListener.this.activity.viewModel).deleteMessage(UserMessageActionListener.this.messageEntity.getMessageId());
                    }

                    @Override
                    public final void onCancel() {
                    }
                });
                return;
            }
            case 5: {
                // confirm and withdraw
                color = kitUserMessageActivity.getResources().getColor(R.color.kitColorPrimary);
                ConfirmDialog confirmDialog2 = new ConfirmDialog();
                confirmDialog2.boldText = true;
                confirmDialog2.textColor = color;
                confirmDialog2.title = "是否撤回该消息？";
                confirmDialog2.okText = "确定";
                confirmDialog2.content = null;
                confirmDialog2.gravity = Gravity.CENTER;
                confirmDialog2.show(kitUserMessageActivity, new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public final void onConfirm() {
                        int i3 = KitUserMessageActivity.DEFAULT_ZERO;
                        ((UserMessageViewModel) UserMessageActionListener.this.activity.viewModel).withdrawMessage(UserMessageActionListener.this.messageEntity.getMessageId());
                    }

                    @Override
                    public final void onCancel() {
                    }
                });
                return;
            }
            case 6: {
                // enter multi-select with this message checked
                chatItemPresenter.checked.set(true);
                int i3 = KitUserMessageActivity.DEFAULT_ZERO;
                ((UserMessageViewModel) kitUserMessageActivity.viewModel).selectMode.set(true);
                return;
            }
            case 8: {
                // play the video muted
                String videoPath = new Gson().fromJson(messageExtra.getContent(), VideoContent.class).getVideoPath();
                int i4 = KitUserMessageActivity.DEFAULT_ZERO;
                kitUserMessageActivity.playVideo(view, videoPath, true);
                return;
            }
            case 9:
                // Ordinals 9 and 10 differ only in the mode number passed to playAudio, 2 or 3;
                // the third argument is false for both.
                chatItemPresenter.playAudio(view, 2, false);
                return;
            case 10:
                chatItemPresenter.playAudio(view, 3, false);
                return;
            default:
                return;
        }
    }
}
