/*
 * Runs a one-to-one chat: it turns MessageExtra lists into ChatItemPresenter rows, lays them out
 * with LayoutResolver and wires the chat's click listeners. openRoom loads the friend and their
 * online status and sets up a read pipeline for the room. setLastMessages and addMessages then
 * queue the friend's unread messages into that pipeline through markRead. The room id doubles as
 * the friend's uid: markRead compares message senders to it, and the profile link passes it as
 * uid. Scrolling goes through the inherited actionListener, which may be null.
 */
package com.lanbevan.message.vm;

import app.chat.OnlineStatus;
import app.chat.action.ContactRepository;
import forward.ForwardMode;
import app.message.chat.ChatItemPresenter;
import app.message.chat.FriendInfoSubscriber;
import app.message.chat.UserMessageOptionSubscriber;
import router.ArouterUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.kit.common.ConfirmDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserMessageViewModel extends MessageViewModel<ChatItemPresenter> {
    public final ObservableField<FriendExtra> friendInfo = new ObservableField<>();
    /** The quoted message, under the name the chat binding reads. */
    public final ObservableField<MessageExtra> messageExtra = replyExtra;
    public final ObservableField<OnlineStatus> userProfile = new ObservableField<>();
    public final LayoutResolver layoutResolver = new LayoutResolver();
    /**
     * When the reply text isn't blank and a listener is set, this only hides the keyboard and, if
     * there is more than one row, scrolls to the last one. Nothing is sent here.
     */
    public final View.OnClickListener resendListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            MessageViewModel messageViewModel = UserMessageViewModel.this;
            String str = (String) messageViewModel.replyText.get();
            if (!TextUtils.isEmpty(str.trim())) {
                MessageViewModel.MessageActionListener messageActionListener = messageViewModel.actionListener;
                if (messageActionListener != null) {
                    messageActionListener.onHideKeyboard();

                    MessageViewModel.MessageActionListener messageActionListener2 = messageViewModel.actionListener;
                    if (messageActionListener2 != null) {
                        ArrayList arrayList = messageViewModel.items;
                        // With a single row the list stays put; only lists of two or more rows
                        // scroll.
                        if (arrayList.size() > 1) {
                            messageActionListener2.onPositionChanged(arrayList.size() - 1);
                        }
                    }
                }
            }
        }
    };
    public final View.OnClickListener clearInputListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            // Dropping the quoted message also clears messageExtra, since both names refer to the
            // same field.
            UserMessageViewModel.this.replyExtra.set(null);
        }
    };
    public final View.OnClickListener profileListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            // The room id is passed as the friend's uid.
            ArouterUtils.build("/setting/user/profile").withLong("uid", UserMessageViewModel.this.roomId.get()).navigation();
        }
    };
    public final View.OnClickListener scrollToEndListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            MessageViewModel messageViewModel = UserMessageViewModel.this;
            MessageViewModel.MessageActionListener messageActionListener = messageViewModel.actionListener;
            if (messageActionListener != null) {
                messageActionListener.onPositionChanged(messageViewModel.items.size() - 1);
            }
        }
    };
    public final View.OnClickListener foreachListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            UserMessageViewModel.this.handleBatchAction(ForwardMode.FOREACH);
        }
    };
    public final View.OnClickListener zipListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            UserMessageViewModel.this.handleBatchAction(ForwardMode.ZIP);
        }
    };
    public final View.OnClickListener deleteListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            // Deletion runs only from onConfirm; cancelling does nothing.
            UserMessageViewModel.this.showConfirm("", "确定要删除这些消息吗？", "确定", true, new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public final void onConfirm() {
                    UserMessageViewModel.this.handleBatchAction(ForwardMode.DELETE);
                }

                @Override
                public final void onCancel() {
                }
            });
        }
    };
    public Callback callback;
    /** The chat screen, for the row menus. */
    public Callback messageView;
    /** Row clicks that open content (videos, merged texts). */
    public MessageViewModel.MessageListener messageListener;
    /** Read labels are shown or hidden together by a double tap on a row. */
    public final androidx.databinding.ObservableBoolean readLabelVisible = new androidx.databinding.ObservableBoolean(false);
    public long lastClickTime = 0L;
    /** Reports the friend's shown messages as read (every 2 s, see MessageSendPipeline). */
    public app.chat.send.MessageSendPipeline readPipeline;

    public interface Callback {
    }

    public UserMessageViewModel(Application application) {
        super(application, false);
    }

    @Override
    public final void openRoom(int type, long roomId) {
        super.openRoom(type, roomId);
        // A new pipeline is made only when none exists or the room changed, so reopening the same
        // room keeps the ids already queued. Each new pipeline's subscription joins the
        // disposables and ends with the view model.
        if (readPipeline == null || readPipeline.chatId != this.roomId.get()) {
            readPipeline = new app.chat.send.MessageSendPipeline(this.roomId.get());
            addDisposable(readPipeline.subscription);
        }
        // Friend details load on io and arrive on the main thread. This lookup and the
        // online-status check run on every openRoom, even for the same room.
        UserDaoImpl.getFriendRx(this.roomId.get()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FriendInfoSubscriber(this));
        ContactRepository.checkOnlineStatus(this.roomId.get(), new UserMessageOptionSubscriber(this));
    }

    /** Queues the friend's unread messages among these for the read report. */
    public final void markRead(List<MessageExtra> list) {
        for (MessageExtra message : list) {
            // Only unread messages sent by the friend are queued, and nothing is queued before
            // openRoom creates the pipeline. putIfAbsent keeps an id that is already queued from
            // being reset.
            if (readPipeline != null && message.getFromId() == roomId.get() && !message.isRead()) {
                readPipeline.pendingMessages.putIfAbsent(message.getMessageId(), Boolean.FALSE);
            }
        }
    }

    /**
     * Older messages go to the top in their given order, and rows already present are skipped.
     * Unlike the other two loaders, this one doesn't call markRead.
     */
    @Override
    public final synchronized void prependMessages(List<MessageExtra> list) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ChatItemPresenter chatItemPresenter = new ChatItemPresenter(this, (MessageExtra) it.next(), 0);
            if (!this.items.contains(chatItemPresenter)) {
                arrayList.add(chatItemPresenter);
            }
        }
        this.items.addAll(0, arrayList);
    }

    /**
     * A row shows its time only when more than 180000 ms have passed since the previous message.
     * For example, with lastRequestTime at 1000000, a message at 1200000 gets its time and a
     * following one at 1250000 gets 0. lastRequestTime moves to every message, whether or not its
     * time is shown.
     */
    @Override
    public final void setLastMessages(List<MessageExtra> list) {
        ArrayList arrayList = new ArrayList();
        for (MessageExtra messageExtra : list) {
            ChatItemPresenter chatItemPresenter = new ChatItemPresenter(this, messageExtra, messageExtra.getTime() - this.lastRequestTime > 180000 ? messageExtra.getTime() : 0);

            this.lastRequestTime = messageExtra.getTime();
            arrayList.add(chatItemPresenter);
        }
        markRead(list);
        // Appends every built row, then calls onItemClick with the last index.
        this.items.addAll(arrayList);
        MessageViewModel.MessageActionListener messageActionListener = this.actionListener;
        if (messageActionListener != null) {
            messageActionListener.onItemClick(this.items.size() - 1);
        }
    }

    @Override
    public final synchronized void addMessages(List<MessageExtra> list, boolean z) {
        ArrayList arrayList = new ArrayList();
        Iterator<MessageExtra> it = list.iterator();
        while (it.hasNext()) {
            ChatItemPresenter chatItemPresenter = new ChatItemPresenter(this, it.next(), 0);
            if (!this.items.contains(chatItemPresenter)) {
                arrayList.add(chatItemPresenter);
            }
        }
        this.items.addAll(arrayList);
        markRead(list);
        // New messages scroll the list to the end only when nothing is counted as unread and the
        // caller passed true.
        if (this.unreadCount.get() == 0) {
            MessageViewModel.MessageActionListener messageActionListener = this.actionListener;
            if (messageActionListener != null && z) {
                messageActionListener.onPositionChanged(this.items.size() - 1);
            }
        }
    }
}
