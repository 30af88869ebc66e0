/*
 * Represents one row of the chat room list. It keeps the room record in an observable field and
 * derives a coloured preview line from that record. Setting roomInfo fires the callback registered
 * in the constructor, which rebuilds summary. The constructor then subscribes to the room's
 * database stream, where ChatRoomLoadSubscriber sets roomInfo again and re-sorts the list. If the
 * room has no name, the constructor also requests a profile sync. The click listeners open the
 * conversation, toggle pinning, remove the room or post a detail event. compareTo, equals and
 * hashCode all read roomInfo, so it must hold a non-null room whenever rows are sorted, compared
 * or hashed.
 */
package app.message.chat;

import app.kit.res.R;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import app.message.MessageType;
import app.message.RedPackSystemMessageBody;
import app.message.SystemMessageBody;
import app.message.TextMessageBody;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanbevan.message.vm.ChatRoomViewModel;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;
import com.selmetix.imlib.db.dao.impl.RoomDaoRxImpl;
import com.selmetix.imlib.db.entity.RoomExtra;
import com.selmetix.imlib.db.inner.GroupMemberExtra;
import com.selmetix.imlib.db.manager.AtRoomManager;
import com.selmetix.kit.ui.widget.WindSwipeMenuLayout;

import router.ArouterUtils;
import app.chat.action.ContactRepository;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import app.context.AppContextHolder;
import log.Logger;
import app.api.request.GroupProfileTopRequest;
import app.api.request.UserUpdateFriendTopRequest;
import mention.GroupMemberNameUtil;
import base.BaseItemViewModel;

import java.util.List;
import java.util.Objects;

/**
 * Comparable is raw, so compareTo receives Object and casts it; comparing a row with anything that
 * is not a ChatRoomItemViewModel throws ClassCastException.
 */
public final class ChatRoomItemViewModel extends BaseItemViewModel implements Comparable {
    /**
     * The room shown in this row. Every set, including the ones from ChatRoomLoadSubscriber,
     * re-runs the summary callback, and sort order, equality and hash are all read from it.
     */
    public final ObservableField<RoomExtra> roomInfo = new ObservableField<>();
    /**
     * Preview text for the room's latest message; only the callback registered in the constructor
     * writes it.
     */
    public final ObservableField<SpannableStringBuilder> summary = new ObservableField<>();

    public final View.OnClickListener openListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            RoomExtra roomExtra = roomInfo.get();
            if (roomExtra != null) {
                if (roomExtra.isGroup()) {
                    AtRoomManager.cancelRoomAit(roomExtra.getRoomId());
                    ArouterUtils.build("/message/group/")
                            .withLong("roomId", roomExtra.getRoomId())
                            .navigation();
                    // Without this return a group room would also navigate to the user route.
                    return;
                }
                ArouterUtils.build("/message/user/")
                        .withLong("roomId", roomExtra.getRoomId())
                        .navigation();
            }
        }
    };

    /**
     * Sends change 2 when the room is already pinned and 1 when it is not, to the group or user
     * endpoint chosen by room type. The callbacks passed here ignore every event, so this listener
     * itself never touches roomInfo.
     */
    public final View.OnClickListener toggleTopListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Expects the button's grandparent to be the swipe layout; a failed cast or a null
            // parent is caught and printed, so the request below is still sent.
            try {
                ((WindSwipeMenuLayout) view.getParent().getParent()).closeMenu();
            } catch (Exception e) {
                e.printStackTrace();
            }
            RoomExtra roomExtra = roomInfo.get();
            if (roomExtra != null) {
                if (roomExtra.isGroup()) {
                    ContactRepository.updateGroupTop2(
                            GroupProfileTopRequest.GroupProfileTopRequestBuilder.anApiGroupProfileTopRequest()
                                    .withGroupId(roomExtra.getRoomId())
                                    .withChange(roomExtra.isTop() ? 2 : 1)
                                    .build()
                            , new ToggleTopGroupCallback());
                } else {
                    ContactRepository.updateUserTop2(
                            UserUpdateFriendTopRequest.UserUpdateFriendTopRequestBuilder.anApiUserUpdateFriendTopRequest()
                                    .withUserId(roomExtra.getRoomId())
                                    .withChange(roomExtra.isTop() ? 2 : 1)
                                    .build()
                            , new ToggleTopUserCallback());
                }
            }
        }
    };

    public final View.OnClickListener removeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Same menu-closing step as toggleTopListener, guarded so that a layout change cannot
            // stop the removal.
            try {
                ((WindSwipeMenuLayout) view.getParent().getParent()).closeMenu();
            } catch (Exception e) {
                e.printStackTrace();
            }
            RoomExtra room = roomInfo.get();
            if (room != null) {
                // Removing a room also clears its unread count; the DAO work runs in the
                // background and ChatRoomExitObserver is notified on the io.reactivex.android.schedulers.AndroidSchedulers.mainThread() scheduler.
                Completable removal = RoomDaoRxImpl.removeRoomWithClearUnreadNum(room.getRoomId(), room.isGroup());
                // subscribeOn puts the DAO work on the io pool; observeOn below moves the
                // completion callback to the main thread.
                Completable scheduled = removal.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io());
                io.reactivex.Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                scheduled.observeOn(mainScheduler).subscribe(new ChatRoomExitObserver(ChatRoomItemViewModel.this));
            }
        }
    };

    /** The menu's 个人信息: the list opens the profile of the row last touched. */
    public final View.OnClickListener detailListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Nothing from this row is posted; the payload is the constant 0.
            LiveEventBus.get("show_detail_message", Integer.class).post(0);
        }
    };

    /**
     * The callback is registered before the first set so that the initial room also gets a
     * summary. Then comes the database subscription, and if the name is empty, a profile sync:
     * groups through ChatRoomInfoObserver, users through ChatRoomSilentObserver.
     */
    public ChatRoomItemViewModel(ChatRoomViewModel chatRoomViewModel, RoomExtra room) {
        super(chatRoomViewModel);

        this.roomInfo.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable observable, int i) {
                        // Any exception here, such as a null room or content that is not valid
                        // JSON for the parsed type, is printed and leaves summary at its previous
                        // value.
                        try {
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            // Text and Reply go through buildSummary, which expands @-mentions and
                            // adds the draft and @-me prefixes. The other types get a fixed
                            // bracketed label or text taken from the JSON content.
                            if (roomInfo.get().getMessageType() == MessageType.Text ||
                                    roomInfo.get().getMessageType() == MessageType.Reply
                            ) {
                                builder.append(buildSummary());
                                summary.set(builder);
                                return;
                            }

                            if (roomInfo.get().getMessageType() == MessageType.Image) {
                                builder.append("[图片]");
                            } else if (roomInfo.get().getMessageType() == MessageType.File) {
                                builder.append("[文件]");
                            } else if (roomInfo.get().getMessageType() == MessageType.Video) {
                                builder.append("[视频]");
                            } else if (roomInfo.get().getMessageType() == MessageType.Audio) {
                                builder.append("[语音]");
                            } else if (roomInfo.get().getMessageType() == MessageType.System) {
                                // System content is a JSON SystemMessageBody whose content field
                                // is shown as-is.
                                builder.append(((SystemMessageBody) (new Gson()).fromJson(
                                        roomInfo.get().getContent(),
                                        SystemMessageBody.class
                                )).getContent());
                            } else if (roomInfo.get().getMessageType() == MessageType.Card) {
                                builder.append("[名片]");
                            } else if (roomInfo.get().getMessageType() == MessageType.Withdrawal) {
                                // A withdrawal shows a notice only for the user's own messages;
                                // for anyone else's it appends the empty string, so the preview is
                                // blank.
                                if (roomInfo.get().isSend()) {
                                    builder.append("你撤回了一条消息");
                                } else {
                                    builder.append("");
                                }
                            } else if (roomInfo.get().getMessageType() == MessageType.Transfer) {
                                builder.append("[转账]");
                            } else if (roomInfo.get().getMessageType() == MessageType.UserRedPack
                                    || roomInfo.get().getMessageType() == MessageType.GroupFixRedPack
                                    || roomInfo.get().getMessageType() == MessageType.GroupRandomRedPack
                            ) {
                                builder.append("[红包]");
                            } else if (roomInfo.get().getMessageType() == MessageType.RedPackSystem) {
                                // Red-pack system notices carry their display text in a JSON
                                // RedPackSystemMessageBody, like System messages.
                                builder.append(
                                        ((RedPackSystemMessageBody) (new Gson()).fromJson(
                                                roomInfo
                                                        .get()
                                                        .getContent(),
                                                RedPackSystemMessageBody.class
                                        ))
                                                .getContent()
                                );
                            } else if (roomInfo.get().getMessageType() == MessageType.Map) {
                                builder.append("[位置]");
                            } else if (roomInfo.get().getMessageType() == MessageType.ZipMessage) {
                                builder.append("[聊天记录]");
                            }
                            // A type not listed above leaves builder empty, so summary becomes
                            // empty text rather than keeping the old preview.
                            summary.set(builder);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
        );
        // This set fires the callback above, so the first summary is built synchronously here.
        this.roomInfo.set(room);
        RoomExtra current = this.roomInfo.get();
        if (current != null) {
            io.reactivex.Observable<RoomExtra> roomObservable;
            // The group flag picks the DAO stream, because group and user rooms can share a roomId
            // and are told apart only by that flag.
            if (current.isGroup()) {
                roomObservable = RoomDaoRxImpl.getGroupRoomRx2(current.getRoomId());
            } else {
                roomObservable = RoomDaoRxImpl.getUserRoomRx2(current.getRoomId());
            }

            // ChatRoomLoadSubscriber registers its Disposable with the list view model in
            // onSubscribe, and its onNext runs on the main thread because it notifies the adapter.
            roomObservable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ChatRoomLoadSubscriber(this));
        }

        current = this.roomInfo.get();
        // An empty name, null or "", marks a room whose profile has not been loaded locally, so
        // the server sync below is requested.
        if (current != null && TextUtils.isEmpty(current.getName())) {
            Logger.log("当前Room没有信息id:" + current.getRoomId() + " 是否群：" + current.isGroup());
            RoomExtra target = this.roomInfo.get();
            if (target != null) {
                if (target.isGroup()) {
                    ContactRepository.syncGroupProfile(target.getRoomId(), new ChatRoomInfoObserver(this));
                } else {
                    ContactRepository.syncUserProfile(target.getRoomId(), new ChatRoomSilentObserver(this));
                }
            }
        }
    }

    public final SpannableStringBuilder buildSummary() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Gson gson = new Gson();
        TextMessageBody textMessageBody = gson.fromJson(this.roomInfo.get().getContent(), TextMessageBody.class);
        // Gson returns null for null or empty content; an empty builder is then returned and
        // becomes the summary.
        if (textMessageBody == null) {
            System.out.println("null");
            return builder;
        }

        // The mention list must be non-null, since isEmpty is called on it below.
        List<TextMessageBody.AtMention> aitMentions = textMessageBody.getAt();
        if (textMessageBody.getContent() == null) {
            // A null text is replaced with "empty" so that the substring and append calls below
            // have a string to work on.
            textMessageBody.setContent("empty");
        }

        String originalContents = textMessageBody.getContent();
        boolean aitMe = false;
        // aitMe is set only for group rooms with a pending mention in AtRoomManager; user rooms
        // never get the "[@我]" prefix.
        if (this.roomInfo.get().isGroup()) {
            if (AtRoomManager.isAit(this.roomInfo.get().getRoomId())) {
                aitMe = true;
            }
        }

        if (aitMentions.isEmpty()) {
            builder.append(originalContents);
        } else {
            // Mention indexes must be non-decreasing and no larger than the content length, or
            // substring throws; the caller's try block then leaves summary unchanged.
            int position = 0;

            for (TextMessageBody.AtMention atMention : aitMentions) {
                builder.append(originalContents.substring(position, atMention.getIndex()));
                // a user id of -1 mentions everyone
                if (atMention.getUserId() == -1L) {
                    builder.append("@所有人 ");
                } else {
                    // The local member record's display name is preferred; the name carried in the
                    // mention is the fallback when the member is not stored locally.
                    GroupMemberExtra member = GroupMemberDaoImpl.getGroupMemberExtra(
                            this.roomInfo.get().getRoomId(), atMention.getUserId()
                    );
                    if (member != null) {
                        builder.append("@" + GroupMemberNameUtil.getDisplayName(member) + " ");
                    } else {
                        builder.append("@" + atMention.getUserName() + " ");
                    }
                }
                // position moves only to the mention index, because the mention text is inserted
                // into the content rather than replacing any characters.
                position = atMention.getIndex();
            }
            // Appends whatever follows the last mention, or nothing if the last index equals the
            // length.
            builder.append(originalContents.substring(position));
        }

        // state -1 marks a draft
        if (this.roomInfo.get().getState() == -1) {
            // The span from 0 to 4 covers exactly the four characters of "[草稿]" and leaves the
            // trailing space uncoloured.
            builder.insert(0, "[草稿] ");
            builder.setSpan(
                    new ForegroundColorSpan(
                            AppContextHolder.getApplication().getResources().getColor(R.color.kitColorRoomMessageSpan)),
                    0,
                    4,
                    34
            );
        }

        // This runs after the draft prefix, so when both apply the text starts "[@我] [草稿] " and
        // this span colours the four characters "[@我]".
        if (aitMe) {
            builder.insert(0, "[@我] ");
            builder.setSpan(
                    new ForegroundColorSpan(
                            AppContextHolder.getApplication().getResources().getColor(R.color.kitColorRoomMessageSpan)),
                    0,
                    4,
                    34
            );
        }

        return builder;
    }

    // pinned rooms come first; otherwise newer rooms come first
    @Override
    public int compareTo(Object roomExtra) {
        ChatRoomItemViewModel chatRoomItemViewModel = (ChatRoomItemViewModel) roomExtra;
        if (this.roomInfo.get().isTop() && chatRoomItemViewModel.roomInfo.get().isTop()) {
            return Long.compare(this.roomInfo.get().getTopTime(), chatRoomItemViewModel.roomInfo.get().getTopTime());
        } else if (this.roomInfo.get().isTop() && !chatRoomItemViewModel.roomInfo.get().isTop()) {
            return -1;
        } else {
            // Here this row is not pinned. A pinned other row gives 1, so this row sorts after it;
            // two unpinned rows fall through to the newest-first time comparison.
            return (this.roomInfo.get().isTop() || !chatRoomItemViewModel.roomInfo.get().isTop()) ?
                    Long.compare(chatRoomItemViewModel.roomInfo.get().getTime(), this.roomInfo.get().getTime()) :
                    1;
        }
    }

    @Override
    public boolean equals(Object roomExtra) {
        // Rows are equal when the room id and the group flag both match, so a user room and a
        // group room with the same id are different rows.
        if (this == roomExtra) {
            return true;
        } else if (roomExtra != null && ChatRoomItemViewModel.class == roomExtra.getClass()) {
            ChatRoomItemViewModel other = (ChatRoomItemViewModel) roomExtra;
            return this.roomInfo.get().getRoomId() == other.roomInfo.get().getRoomId()
                    && this.roomInfo.get().isGroup() == other.roomInfo.get().isGroup();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same two values that equals compares, so equal rows always hash alike.
        return Objects.hash(new Object[]{
                        this.roomInfo.get().getRoomId(),
                        this.roomInfo.get().isGroup()
                }
        );
    }
}
