/*
 * Row model for one message in a group chat, exposing the click and long-click listeners that the
 * row layout binds to. Each handler reads the shared extra field at click time. Most handlers
 * check the view model's selectMode first and, while it is on, toggle the row's selected flag
 * instead of opening content. Content handlers parse extra's JSON into the body type for that
 * message kind and then open a route, play audio or call the view model's callback. Long presses
 * build action menus from the message type and the viewer's group role.
 */
package app.message.chat;

import im.client.android.R;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.lanbevan.message.ui.KitGroupMessageActivity;
import com.lanbevan.message.ui.pop.MessageBottomPop;
import com.lanbevan.message.ui.pop.UserBottomPop;
import com.lanbevan.message.vm.GMessageViewModel;
import com.lanbevan.message.vm.MessageViewModel;
import com.lxj.xpopup.core.BasePopupView;
import com.selmetix.imlib.connect.http.HttpFileTransfer;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoRxImpl;
import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.entity.MessageTypeAudioModel;
import com.selmetix.imlib.db.entity.MessageTypeFileModel;
import com.selmetix.imlib.db.entity.MessageTypeVideoModel;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.imlib.db.inner.GroupMemberExtra;
import com.selmetix.imlib.protocol.MessageBodyMap;
import com.selmetix.kit.utils.KeyboardUtil;

import app.message.AudioMessageBody;
import app.message.CardMessageBody;
import app.message.FileMessageBody;
import app.message.GroupRedPackMessageBody;
import app.message.ImageMessageBody;
import app.message.MessageType;
import app.message.ReplyMessageBody;
import app.message.TextMessageBody;
import app.message.VideoContent;
import app.message.ZipBody;
import app.groupmessage.UserMenuCallback;
import router.ArouterUtils;
import router.ARouterHelper;
import util.AccountFormatter;
import schedulers.RxSchedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import role.GroupRole;
import app.popup.PopupConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class GroupMessageItem extends MessageItemBase<GMessageViewModel> {

    /**
     * Sender's member info for received rows, filled by the constructor's query; it stays null for
     * sent messages and until the query emits.
     */
    public final ObservableField<GroupMemberExtra> memberInfo = new ObservableField<>();

    /**
     * Parses extra's content as VideoContent and passes its path to the view model callback; when
     * no callback is set the tap does nothing.
     */
    public final View.OnClickListener videoClick = view -> {
        if (viewModel.selectMode.get()) {
            toggleSelect();
            return;
        }
        MessageExtra extra = this.extra.get();
        if (extra == null) {
            return;
        }
        // A new Gson instance is created for each parse; extra's content must be valid JSON for
        // this type or fromJson throws.
        VideoContent content = new Gson().fromJson(extra.getContent(), VideoContent.class);
        MessageViewModel.MessageCallback callback = viewModel.callback;
        if (callback != null) {
            callback.castVideoMessage(view, content.getVideoPath());
        }
    };
    /**
     * Reply rows carry the quoted message as a nested JSON string, so content is parsed twice:
     * first as ReplyMessageBody, then its reply content as a video model. This handler has no
     * selectMode check.
     */
    public final View.OnClickListener replyVideoClick = view -> {
        MessageExtra extra = this.extra.get();
        if (extra == null) {
            return;
        }
        ReplyMessageBody replyMessageBody = new Gson().fromJson(extra.getContent(), ReplyMessageBody.class);
        // The quoted video's path sits under getBody() of the model, not at the top level as in
        // videoClick.
        MessageTypeVideoModel content = new Gson().fromJson(replyMessageBody.getReplyMessageContent(), MessageTypeVideoModel.class);
        MessageViewModel.MessageCallback callback = viewModel.callback;
        if (callback != null) {
            callback.castVideoMessage(view, content.getBody().getVideoPath());
        }
    };
    /**
     * Opens the gallery route with this image's path, isGroup set to true and the current room id.
     */
    public final View.OnClickListener imageClick = view -> {
        GMessageViewModel messageViewModel = viewModel;
        if (messageViewModel.selectMode.get()) {
            toggleSelect();
            return;
        }
        MessageExtra extra = this.extra.get();
        if (extra == null) {
            return;
        }
        ImageMessageBody imageMessageBody = new Gson().fromJson(extra.getContent(), ImageMessageBody.class);
        ArouterUtils.build("/message/image/gallery")
                .withString("nowImageUrl", imageMessageBody.getImagePath())
                .withBoolean("isGroup", true)
                .withLong("roomId", messageViewModel.roomId.get())
                .navigation();
    };
    /**
     * Opens the profile of the message's sender, passing the current group extra (possibly null)
     * together with the sender's fromId.
     */
    public final View.OnClickListener avatarClick = view -> {
        GMessageViewModel messageViewModel = viewModel;
        if (messageViewModel.selectMode.get()) {
            toggleSelect();
            return;
        }
        MessageExtra messageExtra = this.extra.get();
        if (messageExtra == null) {
            return;
        }
        long clickUserId = messageExtra.getFromId();
        AccountFormatter.openUserInfo(
                messageViewModel.groupExtra.get(),
                clickUserId
        );
    };
    /**
     * Opens the file viewer route with url, name and size taken from the file body.
     */
    public final View.OnClickListener fileClick = view -> {
        if (viewModel.selectMode.get()) {
            toggleSelect();
            return;
        }
        MessageExtra extra = this.extra.get();
        if (extra == null) {
            return;
        }
        FileMessageBody fileMessageBody = new Gson().fromJson(extra.getContent(), FileMessageBody.class);
        ArouterUtils.build("/v20/file/content")
                .withString("url", fileMessageBody.getFilePath())
                .withString("name", fileMessageBody.getName())
                .withLong("size", fileMessageBody.getSize())
                .navigation();
    };
    /**
     * Same route as fileClick, but the file fields come from the quoted message inside a reply
     * body, parsed in two steps.
     */
    public final View.OnClickListener replyFileClick = view -> {
        if (viewModel.selectMode.get()) {
            toggleSelect();
            return;
        }
        MessageExtra extra = this.extra.get();
        if (extra == null) {
            return;
        }
        ReplyMessageBody replyMessageBody = new Gson().fromJson(extra.getContent(), ReplyMessageBody.class);
        MessageTypeFileModel content = new Gson().fromJson(replyMessageBody.getReplyMessageContent(), MessageTypeFileModel.class);
        ArouterUtils.build("/v20/file/content")
                .withString("url", content.getBody().getFilePath())
                .withString("name", content.getBody().getName())
                .withLong("size", content.getBody().getSize())
                .navigation();
    };
    /**
     * Marks the red pack as clicked before navigating to its detail page.
     */
    public final View.OnClickListener redPackClick = view -> {
        if (viewModel.selectMode.get()) {
            toggleSelect();
            return;
        }
        MessageExtra extra = this.extra.get();
        if (extra == null) {
            return;
        }
        GroupRedPackMessageBody redPackMessageBody = new Gson().fromJson(extra.getContent(), GroupRedPackMessageBody.class);
        redPackMessageBody.setClick(true);
        // The clicked flag is written both to the stored message and to the in-memory extra, so
        // the row and a later reload agree.
        MessageDaoImpl.updateMessageContent(extra.getMessageId(), redPackMessageBody.toJson());
        extra.setContent(redPackMessageBody.toJson());
        // ObservableField notifies only when a different instance is set, so extra is cleared and
        // set back to make the bindings redraw with the updated content.
        this.extra.set(null);
        this.extra.set(extra);
        ARouterHelper.getInstance().getClass();
        ARouterHelper.build("/message/group/red/pack/detail")
                .withLong("redPackId", redPackMessageBody.getGroupRedPackId())
                .navigation();
    };
    /**
     * Builds a display address from the map body and opens the map route with its coordinates and
     * POI.
     */
    public final View.OnClickListener mapClick = view -> {
        if (viewModel.selectMode.get()) {
            toggleSelect();
            return;
        }
        MessageExtra extra = this.extra.get();
        if (extra == null) {
            return;
        }
        MessageBodyMap messageBodyMap = new Gson().fromJson(extra.getContent(), MessageBodyMap.class);
        StringBuilder buffer = new StringBuilder();
        buffer.append(messageBodyMap.getProvince());
        // The city is skipped when it equals the province. For example, province and city both
        // "Beijing", area "Chaoyang" and snippet "No. 1" give "BeijingChaoyangNo. 1". getProvince
        // must not be null, because equals is called on it.
        if (!messageBodyMap.getProvince().equals(messageBodyMap.getCity())) {
            buffer.append(messageBodyMap.getCity());
        }
        buffer.append(messageBodyMap.getAdName()).append(messageBodyMap.getSnippet());
        ARouterHelper.getInstance().getClass();
        ARouterHelper.build("/common/guide/map")
                .withDouble("latitude", messageBodyMap.getLat())
                .withDouble("longitude", messageBodyMap.getLng())
                .withString("poi", messageBodyMap.getPoi())
                .withString("address", buffer.toString())
                .navigation();
    };
    /**
     * Outside select mode, plays the message's own audio with type 1 and isReply false.
     */
    public final View.OnClickListener audioClick = v -> {
        GMessageViewModel messageViewModel = viewModel;
        if (messageViewModel.selectMode.get()) {
            toggleSelect();
        } else {
            playAudio(v, 1, false);
        }
    };
    /**
     * Plays the quoted audio of a reply row; it has no selectMode check, so it plays even while
     * selecting.
     */
    public final View.OnClickListener replyAudioClick = view -> {
        MessageExtra messageExtra = extra.get();
        if (messageExtra == null) {
            return;
        }
        playAudio(view, 1, true);
    };
    /**
     * Only Card messages open a profile, using the user id stored in the card body; taps on other
     * types do nothing after the checks.
     */
    public final View.OnClickListener cardClick = v -> {
        GMessageViewModel messageViewModel = viewModel;
        if (messageViewModel.selectMode.get()) {
            toggleSelect();
            return;
        }
        MessageExtra messageExtra = this.extra.get();
        if (messageExtra == null) {
            return;
        }
        if (messageExtra.getMessageType() == MessageType.Card) {
            CardMessageBody cardMessageBody = new Gson().fromJson(messageExtra.getContent(), CardMessageBody.class);
            AccountFormatter.openUserInfo(
                    messageViewModel.groupExtra.get(),
                    cardMessageBody.getUserId()
            );
        }
    };
    /**
     * Opens the zip detail route with the ids of the bundled messages; any parse or navigation
     * exception is printed and the tap is dropped.
     */
    public final View.OnClickListener zipClick = v -> {
        GMessageViewModel messageViewModel = viewModel;
        if (messageViewModel.selectMode.get()) {
            toggleSelect();
            return;
        }
        MessageExtra messageExtra = this.extra.get();
        if (messageExtra == null) {
            return;
        }
        try {
            ZipBody zipBody = new Gson().fromJson(messageExtra.getContent(), ZipBody.class);
            ARouterHelper.getInstance().getClass();
            ARouterHelper.build("/message/zip/detail")
                    .withStringArrayList("messageIds", zipBody.getMessageIds())
                    .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    };
    /**
     * Builds the member menu for the message's sender and shows it as a bottom popup. It always
     * returns true, consuming the long press even when no menu appears.
     */
    public final View.OnLongClickListener userLongClick = v -> {
        GMessageViewModel messageViewModel = viewModel;
        if (messageViewModel.selectMode.get()) {
            return true;
        }
        // Without a host activity the popup has nothing to attach to, so the press is consumed
        // without a menu.
        if (messageViewModel.host == null) {
            return true;
        }
        MessageExtra messageExtra = getExtra();
        if (messageExtra == null) {
            return true;
        }
        // The viewer's own role comes from groupExtra; without it no action can be decided.
        GroupExtra groupExtra = messageViewModel.groupExtra.get();
        if (groupExtra == null) {
            return true;
        }
        List<UserBottomPop.UserAction> actions = new ArrayList<>();
        // Member record is read synchronously by room and uid. When it is null, only the Ait
        // action can be added.
        GroupMemberExtra groupMemberExtra = GroupMemberDaoImpl.getGroupMemberExtra(messageExtra.getRoomId(), messageExtra.getUid());
        boolean canForbidSpeak;//是否能禁言
        int role = groupExtra.getRole();
        // Lower role numbers rank higher: the viewer must rank above Member, and the target must
        // be Member or lower. For example, a viewer below Member pressing a Member gets
        // ForbidSpeak, or CancelForbidSpeak if that member is already forbidden.
        if (groupMemberExtra != null && role < GroupRole.Member.getRole() && groupMemberExtra.getGroupRole() >= GroupRole.Member.getRole()) {
            canForbidSpeak = true;
        } else {
            canForbidSpeak = false;
        }
        if (canForbidSpeak) {
            if (groupMemberExtra.isForbidSpeak()) {
                actions.add(UserBottomPop.UserAction.CancelForbidSpeak);
            } else {
                actions.add(UserBottomPop.UserAction.ForbidSpeak);
            }
        }
        // Only the owner gets the admin toggle: CancelAdmin when the target is an admin, SetAdmin
        // for any other role.
        if (groupMemberExtra != null && groupExtra.getRole() == GroupRole.Owner.getRole()) {
            if (groupMemberExtra.getGroupRole() == GroupRole.Admin.getRole()) {
                actions.add(UserBottomPop.UserAction.CancelAdmin);
            } else {
                actions.add(UserBottomPop.UserAction.SetAdmin);
            }
        }
        // Ait is added only in a group chat (nonzero groupId).
        boolean isGroup = messageViewModel.groupId.get() != 0;
        if (isGroup) {
            actions.add(UserBottomPop.UserAction.Ait);
        }
        // Kick needs the viewer to be a manager and to hold a strictly lower role number than the
        // target, so an admin can kick members but not another admin or the owner.
        if (groupMemberExtra != null && groupExtra.getRole() < GroupRole.Member.getRole()
                && groupExtra.getRole() < groupMemberExtra.getGroupRole()) {
            actions.add(UserBottomPop.UserAction.Kick);
        }

        // The popup is shown only when at least one action was collected; the soft keyboard is
        // hidden before the popup opens.
        if (!actions.isEmpty()) {
            KitGroupMessageActivity activity = (KitGroupMessageActivity) messageViewModel.host;
            KeyboardUtil.hideSoftInput(activity);
            MessageExtra extra = this.extra.get();
            if (extra == null) {
                return true;
            }
            // The popup config turns off automatic soft input, and UserMenuCallback receives the
            // activity and this message to carry out the chosen action.
            PopupConfig config = new PopupConfig();
            config.autoOpenSoftInput = Boolean.FALSE;
            BasePopupView bottomPop = new UserBottomPop(activity, actions, new UserMenuCallback(activity, extra));
            bottomPop.a = config;
            bottomPop.m();
        }
        return true;
    };
    /**
     * Builds the message menu from the message type and the viewer's role, then asks the activity
     * to show it at the pressed view. It always returns true.
     */
    public final View.OnLongClickListener messageLongClick = v -> {
        GMessageViewModel messageViewModel = viewModel;
        if (messageViewModel.selectMode.get()) {
            return true;
        }
        if (messageViewModel.host == null) {
            return true;
        }
        // Every menu condition below reads the message type from this one extra.
        MessageExtra messageExtra = extra.get();
        if (messageExtra == null) {
            return true;
        }
        List<MessageBottomPop.MessageAction> actions = new ArrayList<>();
        //复制
        if (messageExtra.getMessageType() == MessageType.Text) {
            actions.add(MessageBottomPop.MessageAction.Copy);
        }
        //视频
        if (MessageType.Video == messageExtra.getMessageType()) {
            actions.add(MessageBottomPop.MessageAction.VideoMutePlay);
        }

        //音频
        if (MessageType.Audio == messageExtra.getMessageType()) {
            actions.add(MessageBottomPop.MessageAction.AudioSpeaker);
            actions.add(MessageBottomPop.MessageAction.AudioEar);
        }
        //转发
        if (MessageType.Card != messageExtra.getMessageType()
                && MessageType.GroupRandomRedPack != messageExtra.getMessageType()
                && MessageType.GroupFixRedPack != messageExtra.getMessageType()) {
            // Forward is offered for every type except cards and both red-pack types.
            actions.add(MessageBottomPop.MessageAction.Forward);
        }

        //回复
        if (MessageType.GroupRandomRedPack != messageExtra.getMessageType()
                && MessageType.GroupFixRedPack != messageExtra.getMessageType()
                && MessageType.File != messageExtra.getMessageType()
                && MessageType.Card != messageExtra.getMessageType()) {
            // Reply is left out for red packs, files and cards.
            actions.add(MessageBottomPop.MessageAction.Reply);
        }

        GroupExtra groupExtra = messageViewModel.groupExtra.get();
        //提醒
        if (groupExtra != null
                && groupExtra.getRole() < GroupRole.Member.getRole()) {
            // Remind is offered only to managers; without group extra it is omitted.
            actions.add(MessageBottomPop.MessageAction.Remind);
        }

        //收藏
        if (messageExtra.getMessageType() == MessageType.Image) {
            // Collect is offered only for images, and Delete is added for every message.
            actions.add(MessageBottomPop.MessageAction.Collect);
        }

        //删除
        actions.add(MessageBottomPop.MessageAction.Delete);

        //撤回
        if (MessageType.GroupRandomRedPack != messageExtra.getMessageType()
                && MessageType.GroupFixRedPack != messageExtra.getMessageType()) {
            // Managers may withdraw any non-red-pack message. A plain member may withdraw only
            // their own sent messages at most 120000 ms old: one sent 90 s ago qualifies, one sent
            // 121 s ago does not. Without group extra no Withdraw is added. Red packs skip both
            // Withdraw and MultiSelect but still show the menu.
            if (groupExtra != null) {
                if (groupExtra.getRole() < GroupRole.Member.getRole()) {
                    //老板或管理员
                    actions.add(MessageBottomPop.MessageAction.Withdraw);
                } else if (groupExtra.getRole() == GroupRole.Member.getRole()) {
                    //普通用户，只能撤回2分钟的消息
                    if (messageExtra.isSend()
                            && System.currentTimeMillis() - messageExtra.getTime() <= 120 * 1000) {
                        actions.add(MessageBottomPop.MessageAction.Withdraw);
                    }
                }
            }

            //多选
            actions.add(MessageBottomPop.MessageAction.MultiSelect);
            ((KitGroupMessageActivity) messageViewModel.host).showMessageMenu(v, this, actions);
        } else {
            //红包
            ((KitGroupMessageActivity) messageViewModel.host).showMessageMenu(v, this, actions);
        }
        return true;
    };
    /**
     * Used for whole-row taps: it toggles selection only in select mode and does nothing
     * otherwise.
     */
    public final View.OnClickListener selectClick = view -> {
        if (viewModel.selectMode.get()) {
            toggleSelect();
        }
    };
    public final View.OnClickListener contentClick = view -> {
        GMessageViewModel messageViewModel = viewModel;
        // Unlike the other handlers, select mode does not toggle selection here; the tap is simply
        // ignored.
        if (messageViewModel.selectMode.get()) {
            return;
        }
        // Outside select mode, tapping the status icon resends it, passing whatever extra currently
        // holds.
        messageViewModel.resendMessage(this.extra.get());
    };
    /**
     * Extra's content is parsed as another MessageExtra. Only when that inner message is text is
     * its body passed to castMessageLongClick; any parse error is printed and ignored.
     */
    public final View.OnClickListener textClick = v -> {
        try {
            MessageExtra messageExtra = extra.get();
            if (messageExtra == null) {
                return;
            }
            MessageExtra messageExtra1 = new Gson().fromJson(messageExtra.getContent(), MessageExtra.class);
            if (messageExtra1.getMessageType() == MessageType.Text) {
                TextMessageBody textMessageBody = new Gson().fromJson(messageExtra1.getContent(), TextMessageBody.class);
                MessageViewModel.MessageCallback callback = viewModel.callback;
                if (callback != null) {
                    callback.castMessageLongClick(textMessageBody);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * Sent messages skip the member lookup, leaving memberInfo null. Received messages query the
     * sender's member info on the IO scheduler and deliver it on the main thread.
     */
    public GroupMessageItem(GMessageViewModel viewModel, MessageExtra extra, long time) {
        super(viewModel, extra, time);
        if (extra.isSend()) {
            return;
        }
        //对于收到的消息，获取一次对方用户信息
        GroupMemberDaoRxImpl.getGroupMemberExtraRx(extra.getRoomId(), extra.getFromId())
                .subscribeOn(RxSchedulers.io)
                .unsubscribeOn(RxSchedulers.io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GroupMemberExtra>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the query's subscription to the view model, so disposing the view
                        // model's disposables also stops this lookup.
                        viewModel.addDisposable(d);
                    }

                    @Override
                    public void onNext(GroupMemberExtra groupMemberExtra) {
                        // Each emission replaces the member info shown on the row; errors and
                        // completion leave it unchanged.
                        memberInfo.set(groupMemberExtra);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** Names the row bindings read. */
    public final ObservableField<GroupMemberExtra> member = memberInfo;
    /**
     * These fields expose the listeners and member info above under other names. They must stay
     * below the fields they copy, because field initializers run in textual order and an earlier
     * copy would read null.
     */
    public final ObservableField<GroupMemberExtra> memberExtra = memberInfo;
    /**
     * Whole-row taps go through selectClick, so they act only in select mode.
     */
    public final View.OnClickListener itemClickListener = selectClick;
    public final View.OnClickListener onItemClick = selectClick;
    public final View.OnClickListener avatarClickListener = avatarClick;
    public final View.OnClickListener onFileClick = fileClick;
    public final View.OnClickListener onCardClick = cardClick;
    public final View.OnClickListener onReplyAudioClick = replyAudioClick;
    public final View.OnClickListener onReplyVideoClick = replyVideoClick;
    public final View.OnClickListener onReplyImageClick = imageClick;
    /**
     * Resend, error-icon and send-state taps all go through contentClick and resend the message.
     */
    public final View.OnClickListener onResendClick = contentClick;
    public final View.OnClickListener onErrorIconClick = contentClick;
    public final View.OnClickListener errorClick = contentClick;
    public final View.OnClickListener sendStateClickListener = contentClick;
    /**
     * Frame taps run redPackClick, so they also mark the red pack clicked and store that.
     */
    public final View.OnClickListener frameClick = redPackClick;
    public final View.OnLongClickListener avatarLongClick = userLongClick;
    public final View.OnLongClickListener avatarLongClickListener = userLongClick;
    /**
     * Every content long-press name shares messageLongClick, and the two avatar names share
     * userLongClick.
     */
    public final View.OnLongClickListener contentLongClick = messageLongClick;
    public final View.OnLongClickListener contentLongClickListener = messageLongClick;
    public final View.OnLongClickListener onItemLongClick = messageLongClick;
    public final View.OnLongClickListener frameLongClick = messageLongClick;
    public final View.OnLongClickListener imageLongClick = messageLongClick;

    /**
     * All three mode getters return the same selectMode field, so bindings using any of them see
     * one shared state.
     */
    public ObservableBoolean getMultiSelectMode() {
        return viewModel.selectMode;
    }

    public ObservableBoolean getEditMode() {
        return viewModel.selectMode;
    }

    public ObservableBoolean getSelectMode() {
        return viewModel.selectMode;
    }

    /**
     * Editable is backed by the view model's hasMore flag, not by select mode.
     */
    public ObservableBoolean getEditable() {
        return viewModel.hasMore;
    }

    /**
     * Flips selected only while select mode is on; outside it the call does nothing.
     */
    public void toggleSelect() {
        if (viewModel.selectMode.get()) {
            selected.set(!selected.get());
        }
    }

    /**
     * 播放语音
     */
    public void playAudio(
            View v,
            int type,
            boolean isReply) {
        // The animation view is looked up inside the clicked view; when it or its drawable is
        // missing, nothing plays.
        ImageView imageView = v.findViewById(R.id.message_group_item_audio_anim);
        if (imageView == null) {
            return;
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        if (animationDrawable == null) {
            return;
        }
        MessageExtra messageExtra = extra.get();
        if (messageExtra == null) {
            return;
        }
        // Reply rows unwrap the quoted audio from the nested JSON string, while plain audio rows
        // parse extra directly. The empty body created first is replaced on both paths.
        AudioMessageBody audioMessageBody = new AudioMessageBody();
        if (isReply) {
            ReplyMessageBody replyMessageBody = new Gson().fromJson(messageExtra.getContent(), ReplyMessageBody.class);
            MessageTypeAudioModel audioModel = new Gson().fromJson(replyMessageBody.getReplyMessageContent(), MessageTypeAudioModel.class);
            audioMessageBody = audioModel.getBody();
        } else {
            audioMessageBody = new Gson().fromJson(messageExtra.getContent(), AudioMessageBody.class);
        }
        // Downloading the audio hands off to FileDownloadObserver, which receives this item, the
        // type and the animation drawable.
        HttpFileTransfer.downLoadAudio(audioMessageBody, new FileDownloadObserver(this, type, animationDrawable));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GroupMessageItem that = (GroupMessageItem) o;
        // Equality uses only login id and message id, so two items for the same stored message are
        // equal even when their extra objects differ. Both items must hold a non-null extra.
        return this.extra.get().getLoginId() == that.extra.get().getLoginId()
                && Objects.equals(this.extra.get().getMessageId(), that.extra.get().getMessageId());
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping the two methods consistent.
        return Objects.hash(extra.get().getMessageId(), extra.get().getLoginId());
    }

}
