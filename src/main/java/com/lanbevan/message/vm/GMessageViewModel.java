package com.lanbevan.message.vm;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.lanbevan.R;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoRxImpl;
import com.selmetix.imlib.db.dao.impl.RoomDaoImpl;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.inner.GroupExtra;
import com.selmetix.kit.common.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import app.api.request.ForbidSpeakRequest;
import app.api.request.SetupAdminRequest;
import app.binding.ItemLayoutResolver;
import app.chat.action.ContactRepository;
import app.message.MessageType;
import app.message.chat.GroupExtraObserver;
import app.message.chat.GroupMemberObserver;
import app.message.chat.GroupMessageItem;
import app.message.chat.OperationObserver;
import forward.ForwardMode;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import recycler.ObservableValue;
import router.ArouterUtils;

/**
 * Group chat view model: the message list of one group (paging and sending come from
 * {@link MessageViewModel}), the group's data and announcement, the member's own mute state
 * (muted members cannot send), @mentions through the input, and the admin actions of the member
 * menu (mute, admin).
 */
public class GMessageViewModel extends MessageViewModel<GroupMessageItem> {

    /** The screen that shows this model (the group chat activity). */
    public interface ViewHost {
    }

    /** Marks a group-wide mute in {@link #forbidSpeakEnd}. */
    public static final long GROUP_MUTED = -9223372036854775807L;

    /** Variable id of the group message rows. */
    public static final int ITEM_VARIABLE_ID = 36;

    public ViewHost host;
    public MessageViewModel.MessageCallback callback;

    /** The same objects as the base fields, under the names the group screen and binding use. */
    public final ObservableArrayList<GroupMessageItem> messageItems = items;
    public final ObservableBoolean isSelectMode = selectMode;
    public final ObservableBoolean multiSelect = selectMode;
    public final ObservableInt unreadMessageCount = unreadCount;
    public final ObservableField<String> message = replyText;
    public final ObservableField<MessageExtra> messageExtra = replyExtra;
    public final ObservableLong groupId = roomId;

    public final ObservableField<GroupExtra> groupExtra = new ObservableField<>();
    /**
     * Same object as groupExtra.
     */
    public final ObservableField<GroupExtra> groupInfo = groupExtra;
    public final ObservableField<String> groupTitle = new ObservableField<>("");
    public final ObservableLong newestMessageId = new ObservableLong(0L);
    public final ObservableLong oldestMessageId = new ObservableLong(0L);
    /** The member's own mute end (ms), 0 when not muted. */
    public final ObservableLong memberForbidSpeakEnd = new ObservableLong(0L);
    /** Effective mute: 0 none, {@link #GROUP_MUTED} group-wide, else the end time in ms. */
    public final ObservableLong forbidSpeakEnd = new ObservableLong(0L);

    public final MessageItemLayoutSelector messagePager = new MessageItemLayoutSelector();

    public final View.OnClickListener inputActionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String text = replyText.get();
            // Blank or whitespace-only input does nothing, not even the mute toast.
            if (text == null || TextUtils.isEmpty(text.trim())) {
                return;
            }
            if (isMuted()) {
                // The toast tells a group-wide mute apart from this member's own mute.
                showToast(forbidSpeakEnd.get() == GROUP_MUTED ? "全员禁言中" : "您已被禁言");
                return;
            }
            if (actionListener != null) {
                // The screen builds the text body with its mentions and sends it.
                actionListener.onHideKeyboard();
                // Jumps to the last row only when the list holds more than one message.
                if (items.size() > 1) {
                    actionListener.onPositionChanged(items.size() - 1);
                }
            }
        }
    };
    public final View.OnClickListener extraCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            replyExtra.set(null);
        }
    };
    public final View.OnClickListener unreadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cleared before scrolling; with no messages there is no index to jump to.
            unreadCount.set(0);
            if (actionListener != null && !items.isEmpty()) {
                actionListener.onPositionChanged(items.size() - 1);
            }
        }
    };
    public final View.OnClickListener titleIconClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ArouterUtils.build("/group/profile/").withLong("gid", roomId.get()).navigation();
        }
    };
    public final View.OnClickListener announcementClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ArouterUtils.build("/group/profile/announcement").withLong("gid", roomId.get()).navigation();
        }
    };
    public final View.OnClickListener menuFirstClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleBatchAction(ForwardMode.FOREACH);
        }
    };
    public final View.OnClickListener menuSecondClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleBatchAction(ForwardMode.ZIP);
        }
    };
    public final View.OnClickListener menuThirdClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only deletion asks for confirmation; cancelling leaves the selection untouched.
            showConfirm("", "确定要删除这些消息吗？", "确定", true, new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    handleBatchAction(ForwardMode.DELETE);
                }

                @Override
                public void onCancel() {
                }
            });
        }
    };

    /** Picks the group row layout from the message kind and direction. */
    public static final class MessageItemLayoutSelector implements ItemLayoutResolver<GroupMessageItem> {
        @Override
        public void resolve(@NonNull ObservableValue<GroupMessageItem> value, GroupMessageItem item) {
            MessageExtra extra = item.extra.get();
            // A row without a message keeps whatever variable and layout the value already held.
            if (extra == null) {
                return;
            }
            value.variableId = ITEM_VARIABLE_ID;
            value.layoutId = layoutOf(extra.getMessageType(), extra.isSend());
        }

        /**
         * A null type or any unlisted kind gets the error layout, so every message still draws a
         * row. Notices and red-pack results have one layout for both directions; chat kinds differ
         * by sender.
         */
        static int layoutOf(MessageType type, boolean send) {
            if (type == null) {
                return R.layout.message_group_adapter_item_error_type;
            }
            switch (type) {
                case System:
                    return R.layout.message_group_adapter_item_notice;
                case Withdrawal:
                    return R.layout.message_group_adapter_item_withdraw;
                case RedPackSystem:
                case GroupRedPackWasGet:
                    return R.layout.message_group_adapter_item_red_pack_get;
                case GroupRedPackGetFinish:
                    return R.layout.message_group_adapter_item_red_pack_get_finish;
                case GroupRedPackOutTime:
                    return R.layout.message_group_adapter_item_red_pack_get_out_time;
                case Text:
                    return send ? R.layout.message_group_adapter_item_text : R.layout.message_group_adapter_item_text_receive;
                case Reply:
                    return send ? R.layout.message_group_adapter_item_text_reply : R.layout.message_group_adapter_item_text_receive_reply;
                case Image:
                    return send ? R.layout.message_group_adapter_item_image : R.layout.message_group_adapter_item_image_receive;
                case Audio:
                    return send ? R.layout.message_group_adapter_item_audio : R.layout.message_group_adapter_item_audio_receive;
                case Video:
                    return send ? R.layout.message_group_adapter_item_video : R.layout.message_group_adapter_item_video_receive;
                case File:
                    return send ? R.layout.message_group_adapter_item_file : R.layout.message_group_adapter_item_file_receive;
                case Card:
                    return send ? R.layout.message_group_adapter_item_card : R.layout.message_group_adapter_item_card_receive;
                case Map:
                    return send ? R.layout.message_group_adapter_item_map : R.layout.message_group_adapter_item_map_receive;
                case ZipMessage:
                    return send ? R.layout.message_group_adapter_item_zip : R.layout.message_group_adapter_item_zip_receive;
                case GroupFixRedPack:
                case GroupRandomRedPack:
                    return send ? R.layout.message_group_adapter_item_red_pack : R.layout.message_group_adapter_item_red_pack_receive;
                default:
                    return R.layout.message_group_adapter_item_error_type;
            }
        }
    }

    public GMessageViewModel(Application application) {
        super(application, true);
    }

    /** Opens the group: its data and mute state, its unread count cleared, then the messages (base class). */
    @Override
    public void openRoom(int messageId, long roomId) {
        // Set first because loadGroup reads roomId.
        this.roomId.set(roomId);
        loadGroup();
        // The members with their names, which the rows and this member's mute state read.
        addDisposable(ContactRepository.syncGroupMembers(roomId).subscribe(o -> { }, e -> { }));
        // Runs on the io thread without being awaited; the messages load in parallel.
        RoomDaoImpl.clearRoomUnreadNum(roomId, true).subscribeOn(Schedulers.io()).subscribe();
        super.openRoom(messageId, roomId);
    }

    /** Follows the group's data and this member's row in the database. */
    public final void loadGroup() {
        long gid = roomId.get();
        // GroupExtraObserver and GroupMemberObserver receive this model and apply the rows to it;
        // every call subscribes anew.
        GroupDaoImpl.getGroupEntityRx(gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GroupExtraObserver(this));
        GroupMemberDaoRxImpl.getGroupMemberExtraOurselfRx(gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GroupMemberObserver(this));
    }

    /** The announcement changed: reload the group so the banner shows the new text. */
    public final void showAnnouncement() {
        // Subscribes again through loadGroup, so the banner gets the group's current row.
        loadGroup();
    }

    /** True when this member may not send now (group-wide mute or own mute not yet over). */
    public final boolean isMuted() {
        long end = forbidSpeakEnd.get();
        // Muted for GROUP_MUTED, for -1 (a mute without end) or for an end still ahead, e.g. now +
        // 60000 is one more minute; 0 or a past time means free.
        return end == GROUP_MUTED || end == -1L || end > System.currentTimeMillis();
    }

    /**
     * Mutes (forbid true) or unmutes a member. duration is in ms; -1 mutes without end.
     */
    public final void forbidSpeak(long uid, long duration, boolean forbid) {
        ContactRepository.forbidGroupSpeak(ForbidSpeakRequest.Builder.anApiForbidSpeakRequest()
                .withGroupId(roomId.get())
                .withRemoteId(uid)
                .withForbid(forbid)
                .withForbidTime(forbid ? duration : 0L)
                .build(), new OperationObserver(this));
    }

    /** Makes a member an admin (set true) or a plain member again. */
    public final void setAdmin(long uid, boolean set) {
        ContactRepository.setupGroupAdmin2(SetupAdminRequest.SetupAdminRequestBuilder.anApiSetupAdminRequest()
                .withGroupId(roomId.get())
                .withRemoteId(uid)
                .withSet(set)
                .build(), new OperationObserver(this));
    }

    @Override
    public synchronized void prependMessages(List<MessageExtra> list) {
        ArrayList<GroupMessageItem> page = new ArrayList<>();
        for (MessageExtra extra : list) {
            // Older messages get no time header (0); rows equal to ones already listed are
            // skipped, so an overlapping page adds only new rows.
            GroupMessageItem item = new GroupMessageItem(this, extra, 0);
            if (!items.contains(item)) {
                page.add(item);
            }
        }
        // The page goes above the current rows in the order given.
        items.addAll(0, page);
    }

    @Override
    public void setLastMessages(List<MessageExtra> list) {
        ArrayList<GroupMessageItem> page = new ArrayList<>();
        for (MessageExtra extra : list) {
            // A time header only after more than 3 minutes since the previous message.
            page.add(new GroupMessageItem(this, extra, extra.getTime() - lastRequestTime > 180000 ? extra.getTime() : 0));
            // Updated per message, so each gap is measured from the one right before it.
            lastRequestTime = extra.getTime();
        }
        items.addAll(page);
        if (actionListener != null) {
            // Reports the last index; with nothing listed this is -1.
            actionListener.onItemClick(items.size() - 1);
        }
    }

    @Override
    public synchronized void addMessages(List<MessageExtra> list, boolean scroll) {
        ArrayList<GroupMessageItem> page = new ArrayList<>();
        for (MessageExtra extra : list) {
            // New messages get no time header; duplicates by equals() are skipped.
            GroupMessageItem item = new GroupMessageItem(this, extra, 0);
            if (!items.contains(item)) {
                page.add(item);
            }
        }
        items.addAll(page);
        // Scrolls only when asked and nothing is counted as unread, so a reader looking at older
        // rows is not moved.
        if (unreadCount.get() == 0 && actionListener != null && scroll) {
            actionListener.onPositionChanged(items.size() - 1);
        }
    }
}
