/*
 * Runs the action picked in a group message's long-press menu. The menu reports an action, and
 * onItemClick branches on its ordinal to copy, forward, reply, collect, delete, recall,
 * multi-select, remind, or play media. Most branches act through the activity's GMessageViewModel.
 * Delete, recall and remind first show a confirm dialog and only act in its onConfirm. The
 * message, its row state and the pressed view are fixed when the callback is built.
 */
package app.groupmessage;

import androidx.appcompat.widget.ApiServiceFactory;
import app.message.chat.FavoriteObserver;
import app.message.chat.GroupMessageItem;
import app.message.chat.OperationResultObserver;

import app.databinding.GroupChatBindingBase;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.kit.resources.R;

import toast.ToastUtils2;

import com.google.gson.Gson;
import com.lanbevan.message.ui.KitGroupMessageActivity;
import com.lanbevan.message.ui.pop.MessageBottomPop;
import com.lanbevan.message.vm.GMessageViewModel;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.kit.common.BaseActivity;
import com.selmetix.kit.common.ConfirmDialog;
import com.selmetix.kit.utils.KeyboardUtil;

import app.chat.action.ContactRepository;
import app.api.request.CollectEmotionRequest;
import app.api.request.RemindGroupMessageRequest;
import schedulers.RxSchedulers;
import app.api.MessageApi;
import forward.ForwardMode;
import app.message.ImageMessageBody;
import app.message.MessageType;
import app.message.VideoContent;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

/**
 * One instance serves one menu on one message; the pressed view is kept so the copy and playback
 * actions can use it.
 */
public final class MessageMenuCallback implements MessageBottomPop.MenuListener.OnItemActionListener {

    public final KitGroupMessageActivity activity;
    public final GroupMessageItem messageState;
    public final View view;

    public MessageMenuCallback(KitGroupMessageActivity activity, GroupMessageItem messageState, View view) {
        this.activity = activity;
        this.messageState = messageState;
        this.view = view;
    }

    @Override
    public void onItemClick(MessageBottomPop.MenuAction action) {
        // Without message data no action can run, so the click is ignored.
        MessageExtra extra = messageState.extra.get();
        if (extra == null) {
            return;
        }
        Gson gson;
        GroupMessageItem messageState = this.messageState;
        KitGroupMessageActivity activity = this.activity;
        View view = this.view;
        // Cases follow the declaration order of MenuAction, so reordering that enum changes which
        // branch each menu item runs.
        switch (action.ordinal()) {
            // Copying works only when the pressed view shows text; for other views nothing happens
            // and no toast is shown.
            case 0:
                // copy the text to the clipboard
                if (view instanceof TextView) {
                    ((ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE))
                            .setPrimaryClip(ClipData.newPlainText((CharSequence)null, ((TextView)view).getText()));
                    ToastUtils2.show("复制成功");
                }
                break;
            // A single message is forwarded through the batch-forward path, as a one-element id
            // list in FOREACH mode.
            case 1: {
                // forward this single message
                ArrayList<String> ids = new ArrayList<>();
                ids.add(extra.getMessageId());
                ((KitGroupMessageActivity)activity).onBatchAction(ForwardMode.FOREACH, ids);
                break;
            }
            // The reply target is set on the view model before the keyboard opens on the input
            // field, so the input already knows which message it answers.
            case 2: {
                // reply to the message
                int currentUserId = KitGroupMessageActivity.defaultValue;
                ((GMessageViewModel) activity.viewModel).replyExtra.set(extra);
                KeyboardUtil.showKeyboard(((GroupChatBindingBase)activity.binding).messageInput);
                break;
            }
            // Only image messages are collected. Their JSON content is parsed into an
            // ImageMessageBody, and its path, size and original flag are sent to the
            // custom-emotion sync.
            case 3: {
                // collect an image message as custom emotion
                int currentUserId = KitGroupMessageActivity.defaultValue;
                GMessageViewModel viewModel = (GMessageViewModel) activity.viewModel;
                if (extra.getMessageType() == MessageType.Image) {
                    ImageMessageBody body = new Gson().fromJson(extra.getContent(), ImageMessageBody.class);
                    ContactRepository.syncCustomEmotions(CollectEmotionRequest.Builder.anApiCollectCustomEmotionRequest()
                            .withImagePath(body.getImagePath())
                            .withHeight(body.getHeight())
                            .withWidth(body.getWidth())
                            .withOriginal(body.getOriginal())
                            .build(), new FavoriteObserver(viewModel));
                }
                break;
            }
            // Delete asks first in a red, centred dialog with an empty title.
            case 4: {
                // delete the message after confirmation
                int color = Color.parseColor("#FA374B");
                ConfirmDialog confirmDialog = new ConfirmDialog();
                confirmDialog.boldText = true;
                confirmDialog.textColor = color;
                confirmDialog.title = "";
                confirmDialog.okText = "删除";
                confirmDialog.content = "确认删除消息？";
                confirmDialog.gravity = Gravity.CENTER;
                confirmDialog.show(activity, new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // The message id is read from the row state when the user confirms, not
                        // when the menu was opened.
                        BaseActivity baseActivity = MessageMenuCallback.this.activity;
                        int currentUserId = KitGroupMessageActivity.defaultValue;
                        ((GMessageViewModel)baseActivity.viewModel).deleteMessage(MessageMenuCallback.this.messageState.getExtra().getMessageId());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            }
            // Recall uses the theme colour and a title with no body text; the id is again read at
            // confirm time.
            case 5: {
                // recall the message after confirmation
                int themeColor = activity.getResources().getColor(R.color.kitColorPrimary);
                ConfirmDialog confirmDialog1 = new ConfirmDialog();
                confirmDialog1.boldText = true;
                confirmDialog1.textColor = themeColor;
                confirmDialog1.title = "是否撤回该消息？";
                confirmDialog1.okText = "确定";
                confirmDialog1.content = null;
                confirmDialog1.gravity = Gravity.CENTER;
                confirmDialog1.show(activity, new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        BaseActivity baseActivity = MessageMenuCallback.this.activity;
                        int currentUserId = KitGroupMessageActivity.defaultValue;
                        ((GMessageViewModel)baseActivity.viewModel).withdrawMessage(MessageMenuCallback.this.messageState.getExtra().getMessageId());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            }
            // The row is marked selected before multi-select mode turns on, so selection starts
            // with this message.
            case 6: {
                // enter multi-select mode with this message selected
                messageState.selected.set(true);
                int currentUserId = KitGroupMessageActivity.defaultValue;
                ((GMessageViewModel) activity.viewModel).multiSelect.set(true);
                break;
            }
            // The strong reminder goes to the whole group through a confirm dialog shown by the
            // activity.
            case 7:
                // strong reminder to all group members
                activity.showConfirmDialog("强提醒", "确定要将该消息给群组成员强提醒吗？", "确定", false, new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        BaseActivity baseActivity = MessageMenuCallback.this.activity;
                        int currentUserId = KitGroupMessageActivity.defaultValue;
                        GMessageViewModel viewModel = (GMessageViewModel)baseActivity.viewModel;
                        // MessageExtra is a MessageEntity, so the message captured when the menu
                        // opened supplies both the message id and the room id, which is sent as
                        // the group id.
                        MessageEntity info = extra;
                        RemindGroupMessageRequest request = RemindGroupMessageRequest.Builder.anApiRemindGroupMessageRequest()
                                .withMessageId(info.getMessageId())
                                .withGroupId(info.getRoomId())
                                .build();
                        OperationResultObserver requestViewObserver = new OperationResultObserver(viewModel);
                        // The result passes through the HTTP result transformer. The request runs
                        // on the IO scheduler, and the observer is called back on the main thread.
                        ApiServiceFactory.create(MessageApi.class).remindGroupMessage(request)
                                .compose(HttpResultTransformer.handle_result())
                                .subscribeOn(RxSchedulers.io)
                                .unsubscribeOn(RxSchedulers.io)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(requestViewObserver);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            // The message content is parsed as VideoContent, and its path is played from the
            // pressed view.
            case 8:
                gson = new Gson();
                activity.playVideo(view, gson.fromJson(extra.getContent(), VideoContent.class).getVideoPath(), true);
                break;
            // The two audio cases call the same row method and differ only in the mode value
            // passed.
            case 9:
                messageState.playAudio(view, 2, false);
                break;
            case 10:
                messageState.playAudio(view, 3, false);
                break;
            // Ordinals outside 0–10 are ignored.
            default:
                break;
        }
    }
}
