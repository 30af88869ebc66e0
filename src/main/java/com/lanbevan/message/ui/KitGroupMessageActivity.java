/*
 * Group chat screen routed at "/message/group/": it takes messageDbId and roomId from the intent,
 * has GMessageViewModel open that room, and binds the message list and the input panel.
 * LiveEventBus listeners handle inserts, send results, withdrawals, announcements, per-user
 * removals, clears and room deletion, and every one acts only on events that match roomId, or on
 * the all-groups clear. A MentionManager bound to the edit text keeps mentions, fed either by the
 * member picker result or by rebuilding the text of a quoted message. Batch forwarding loads the
 * selected messages on an io thread and hands them to ForwardCheckObserver, which may clear
 * canForward before its popup task runs.
 */
package com.lanbevan.message.ui;

import com.lanbevan.app.R;

import app.message.chat.GroupMessageItem;

import app.databinding.GroupChatBindingBase;

import android.content.Intent;
import app.groupmessage.WindowBackgroundTarget;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanbevan.message.ui.pop.MessageBottomPop;
import com.lanbevan.message.vm.GMessageViewModel;
import com.lanbevan.message.vm.MessageViewModel;
import com.lanbevan.videoplayer.SimplePlayActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BasePopupView;
import com.selmetix.imlib.bean.event.MessageRemoveEvent;
import com.selmetix.imlib.bean.event.MessageStatusEvent;
import com.selmetix.imlib.bean.event.EventTargets;
import com.selmetix.imlib.bean.event.RoomEvent;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;
import com.selmetix.imlib.db.dao.impl.MessageDaoRxImpl;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.inner.GroupMemberExtra;
import com.selmetix.imlib.protocol.event.GroupUserMessageEvent;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;
import com.selmetix.kit.ui.widget.KitLinearLayoutManager;
import com.selmetix.kit.ui.widget.inputkeyboard.KitMessageExtraFrameLayout;
import com.selmetix.kit.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.popup.PopupConfig;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import app.groupmessage.AbstractChatActivity;
import app.groupmessage.GroupActivityHolder;
import app.groupmessage.GroupScrollListener;
import app.groupmessage.MessageMenuCallback;

import x8.MentionManager;
import mention.MentionPatterns;

import adapter.MessageListAdapter;

import app.message.TextMessageBody;

import forward.ForwardMode;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import router.ARouterHelper;

@Route(path = "/message/group/")
public class KitGroupMessageActivity extends AbstractChatActivity
        implements View.OnLayoutChangeListener, MessageViewModel.MessageActionListener, GMessageViewModel.ViewHost {

    /**
     * Filled from the "messageDbId" extra and passed with roomId to openRoom.
     */
    @Autowired
    public int messageDbId;

    /**
     * Id of the group shown here; every bus listener compares event ids against it, and
     * onNewIntent reloads the screen when it changes.
     */
    @Autowired
    public long roomId;

    public static final int defaultValue = 0;

    public boolean pendingSend = false;

    /**
     * Reset to true by onBatchAction and set to false by ForwardCheckObserver when a selected
     * message may not be forwarded.
     */
    public boolean canForward = true;

    /**
     * Created in onCreate and used by onActivityResult and insertAtMentions, so it is null before
     * onCreate.
     */
    public MentionManager mentionManager;

    @Override
    public final int getLayoutId() {
        return R.layout.message_group_activity;
    }

    @Override
    public final void initData() {
        // The host, the action listener and the row callbacks all point back at this activity and
        // are set before the room is opened.
        super.initData();
        ((GMessageViewModel) viewModel).host = this;
        ((GMessageViewModel) viewModel).actionListener = this;
        // Row taps on a video or a text hand on to this screen (player, long-click text).
        ((GMessageViewModel) viewModel).callback = new MessageViewModel.MessageCallback() {
            @Override
            public void castVideoMessage(View view, String videoPath) {
                onVideoClick(view, videoPath);
            }

            @Override
            public void castMessageLongClick(TextMessageBody body) {
                onMessageLongClick(body);
            }
        };
        GMessageViewModel gViewModel = (GMessageViewModel) viewModel;
        // Uses the ids injected in onCreate.
        gViewModel.openRoom(messageDbId, roomId);
    }

    @Override
    public final void initView() {
        // The list reports layout changes to onLayoutChange and scrolling to a GroupScrollListener
        // that wraps this activity.
        super.initView();
        ((GroupChatBindingBase) binding).recyclerView.setLayoutManager(new KitLinearLayoutManager(this));
        ((GroupChatBindingBase) binding).recyclerView.setAdapter(new MessageListAdapter<>());
        ((GroupChatBindingBase) binding).recyclerView.addOnLayoutChangeListener(this);
        ((GroupChatBindingBase) binding).recyclerView.addOnScrollListener(new GroupScrollListener(this));
        getViewPager().setAdapter(new app.inputpanel.ChatPanelPages(this, roomId, true, getInputEditText()));
    }

    @Override
    public final int getVariableId() {
        return 37;
    }

    @Override
    public final BaseViewModel createViewModel() {
        // ViewModelProviders scopes the model to this activity, so the same GMessageViewModel
        // instance comes back after a configuration change.
        return ViewModelProviders.of(this).get(GMessageViewModel.class);
    }

    @Override
    public final void beforeBind() {
        // Each observe(this, ...) ties its listener to this activity's lifecycle, so no listener
        // needs to be removed by hand.
        LiveEventBus.get("room_delete", RoomEvent.class).observe(this, roomEvent -> {
            if (roomEvent.isGroup() && roomEvent.getRoomId() == roomId) {
                finish();
            }
        });

        // getGroupIds lists the groups that received messages; for this room newer messages load,
        // and if the list can still scroll down, meaning the user is not at the bottom,
        // unreadCount is set to 2.
        LiveEventBus.get("message_insert", EventTargets.class).observe(this, targets -> {
            final List<Long> users = targets.getGroupIds();
            if (users.contains(roomId)) {
                ((GMessageViewModel) viewModel).loadNewerMessages();
                if (((GroupChatBindingBase) binding).recyclerView.canScrollVertically(1)) {
                    ((GMessageViewModel) viewModel).unreadCount.set(2);
                }
            }
        });

        // Failed and successful sends both refresh the listed messages so each row shows its new
        // status.
        LiveEventBus.get("message_error", MessageStatusEvent.class).observe(this,
                statusEvent -> ((GMessageViewModel) viewModel).refreshMessages(statusEvent.getMessageIds()));
        LiveEventBus.get("message_success", MessageStatusEvent.class).observe(this,
                statusEvent -> ((GMessageViewModel) viewModel).refreshMessages(statusEvent.getMessageIds()));

        LiveEventBus.get("group_message_withdraw", GroupUserMessageEvent.class).observe(this,
                withdrawEvent -> {
                    // After the model applies the withdrawal, the whole adapter is redrawn with
                    // notifyDataSetChanged.
                    if (withdrawEvent.getGroupId() == roomId) {
                        ((GMessageViewModel) viewModel).onMessageUpdate(withdrawEvent);
                        ((GroupChatBindingBase) binding).recyclerView.getAdapter().notifyDataSetChanged();
                    }
                });

        LiveEventBus.get("group_announcement_change", Long.class).observe(this, groupId -> {
            if (roomId == groupId) {
                // The input panel is closed before the announcement is shown.
                hideExtraPanel();
                ((GMessageViewModel) viewModel).showAnnouncement();
            }
        });

        LiveEventBus.get("message_remove_from_delete_by_user", MessageRemoveEvent.class)
                .observe(this, event -> {
                    // Drops every item sent by the removed user. Removal goes through the
                    // iterator, because removing from the list inside a for-each loop throws
                    // ConcurrentModificationException.
                    if (roomId == event.getGroupId()) {
                        final GMessageViewModel messageViewModel = (GMessageViewModel) viewModel;
                        long userId = event.getUserId();
                        Iterator iterator = messageViewModel.messageItems.iterator();
                        while (iterator.hasNext()) {
                            MessageEntity entity = ((GroupMessageItem) iterator.next()).getMessageEntity();
                            // Items without an entity are kept.
                            if (entity != null && entity.getFromId() == userId) {
                                iterator.remove();
                            }
                        }
                    }
                });

        // -1 clears the messages of every group
        LiveEventBus.get("group_message_clear", Long.class).observe(this, groupId -> {
            if (roomId == groupId || groupId == -1L) {
                ((GMessageViewModel) viewModel).messageItems.clear();
            }
        });
    }

    /**
     * Scrolls to the position the view model reports.
     */
    @Override
    public final void onPositionChanged(int position) {
        ((GroupChatBindingBase) binding).recyclerView.scrollToPosition(position);
    }

    @Override
    public final void onLoadMore() {
        // Loading older messages closes the extra input panel.
        hideExtraPanel();
    }

    @Override
    public final ImageView getEmotionIcon() {
        return ((GroupChatBindingBase) binding).emotionIcon;
    }

    @Override
    public final ImageView getExtraIcon() {
        return ((GroupChatBindingBase) binding).extraIcon;
    }

    @Override
    public final ImageView getGalleryIcon() {
        return ((GroupChatBindingBase) binding).galleryIcon;
    }

    @Override
    public final KitMessageExtraFrameLayout getExtraLayout() {
        return ((GroupChatBindingBase) binding).extraLayout;
    }

    @Override
    public final ViewPager2 getViewPager() {
        return ((GroupChatBindingBase) binding).viewPager;
    }

    @Override
    public final ImageView getVoiceIcon() {
        return ((GroupChatBindingBase) binding).voiceIcon;
    }

    @Override
    public final ImageView getCameraIcon() {
        return ((GroupChatBindingBase) binding).cameraIcon;
    }

    @Override
    public final ImageView getRecordIcon() {
        return ((GroupChatBindingBase) binding).extraIcon;
    }

    @Override
    public final AppCompatEditText getInputEditText() {
        return ((GroupChatBindingBase) binding).inputEditText;
    }

    @Override
    public final ImageView getSendIcon() {
        return ((GroupChatBindingBase) binding).sendIcon;
    }

    @Override
    public final Toolbar getToolbar() {
        return ((GroupChatBindingBase) binding).toolbar;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The fields are filled before super.onCreate runs.
        ARouterHelper.getInstance();
        ARouterHelper.inject(this);
        super.onCreate(savedInstanceState);
        WindowBackgroundTarget.applyChatBackground(this);
        mentionManager = new MentionManager();
        // The pattern is set before bind, and GroupActivityHolder wraps this activity as the
        // manager's callback.
        mentionManager.pattern = MentionPatterns.DEFAULT_PATTERN;
        AppCompatEditText inputEditText = ((GroupChatBindingBase) binding).inputEditText;
        mentionManager.callback = new GroupActivityHolder(this);
        mentionManager.bind(inputEditText);
        ((GroupChatBindingBase) binding).inputEditText.setOnClickListener(v -> hideExtraPanel());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a group member was picked to be mentioned
        if (requestCode == 213 && resultCode == RESULT_OK) {
            GroupMemberExtra member = data.getParcelableExtra("group_member_key");
            if (member != null) {
                mentionManager.addMention(member, true);
            }
        }
        // Both codes forward the picked messages; the flag passed is true only for 7671.
        if ((requestCode == 7670 || requestCode == 7671) && resultCode == RESULT_OK && data != null) {
            ((GMessageViewModel) viewModel).forwardMessages(data, requestCode == 7671);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the panel, finishes the screen and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            hideExtraPanel();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRestart() {
        // Returning to a stopped screen lets the view model refresh through onResume.
        super.onRestart();
        ((GMessageViewModel) viewModel).onResume();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must run first, because the injector reads getIntent(); without it, roomId
        // would keep the old value.
        setIntent(intent);
        long oldRoomId = roomId;
        ARouterHelper.getInstance();
        ARouterHelper.inject(this);
        long newRoomId = roomId;
        // For example, open on room 5: a new intent for 5 returns here and keeps everything; one
        // for 8 resets and reloads.
        if (oldRoomId == newRoomId) {
            return;
        }
        GMessageViewModel gViewModel = (GMessageViewModel) viewModel;
        gViewModel.groupId.set(newRoomId);
        // The list, both message-id bounds, the title and the group info are cleared before
        // loadGroup, so nothing from the old room stays.
        gViewModel.messageItems.clear();
        gViewModel.newestMessageId.set(0L);
        gViewModel.oldestMessageId.set(0L);
        gViewModel.groupTitle.set("");
        gViewModel.groupInfo.set(null);
        gViewModel.loadGroup();
    }

    @Override
    public final void onHideKeyboard() {
        final GMessageViewModel gViewModel = (GMessageViewModel) viewModel;
        // Builds the input text with its mentions and sends it through the quote path.
        TextMessageBody messageBody = buildMessageWithMentions();
        gViewModel.sendMessageWithQuote(messageBody);
    }

    @Override
    public final void onItemClick(int position) {
        ((GroupChatBindingBase) binding).recyclerView.scrollToPosition(position);
    }

    @Override
    public final void onReplyClick(TextMessageBody messageBody) {
        ((GroupChatBindingBase) binding).inputEditText.setText("");
        // The field is cleared first so the reply replaces any typed text.
        insertAtMentions(messageBody);
    }

    @Override
    public final void onAvatarClick(View view, String url) {
        playVideo(view, url, false);
    }

    /**
     * plays a video with a shared element transition
     *
     * @param view       the view that element to be shared.
     * @param url        play address
     * @param autoPlayer passed to the player as the mute flag
     */
    public final void playVideo(View view, String url, boolean autoPlayer) {
        // The tapped view is shared under the name "IMG_TRANSITION", and "TRANSITION" tells the
        // player a transition is in use.
        Intent intent = new Intent(this, SimplePlayActivity.class);
        intent.putExtra("video_url", url);
        intent.putExtra("mute", autoPlayer);
        intent.putExtra("TRANSITION", true);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, new Pair<>(view, "IMG_TRANSITION"));
        ContextCompat.startActivity(this, intent, options.toBundle());
    }

    /**
     * the layout changed listener
     */
    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // the list got shorter: post a no-op task to the list
        if (bottom < oldBottom) {
            ((GroupChatBindingBase) binding).recyclerView.post(new EmptyRunnable());
        }
    }

    @Override
    public final void onMessageLongClick(TextMessageBody messageBody) {
        // Appends to whatever is already typed, unlike onReplyClick, which clears the field first.
        insertAtMentions(messageBody);
    }

    /**
     * Rebuilds a message in the input field with its mentions. For content "Hi there" with one
     * mention at index 3, it appends "Hi ", adds that member's mention, then appends "there".
     * Mention indexes must ascend and stay within the content, or substring throws
     * StringIndexOutOfBoundsException. A member missing from the database loses only its mention;
     * the text around it is still appended.
     */
    public final void insertAtMentions(TextMessageBody messageBody) {
        int startIndex = 0;
        for (TextMessageBody.AtMention atMention : messageBody.getAt()) {
            int lastIndex = atMention.getIndex();
            ((GroupChatBindingBase) binding).inputEditText.append(messageBody.getContent().substring(startIndex, lastIndex));
            GroupMemberExtra groupMemberExtra = GroupMemberDaoImpl.getGroupMemberExtra(roomId, atMention.getUserId());
            if (groupMemberExtra != null) {
                mentionManager.addMention(groupMemberExtra, false);
            }
            startIndex = atMention.getIndex();
        }
        ((GroupChatBindingBase) binding).inputEditText.append(messageBody.getContent().substring(startIndex));
    }

    public final void showMessageMenu(View view, GroupMessageItem messageItem, List messageMenus) {
        // The keyboard is hidden before the menu pops up.
        KeyboardUtil.hide(this);

        PopupConfig config = new PopupConfig();
        config.hasShadowBg = false;
        // The menu callback gets this activity, the pressed item and its view.
        BasePopupView basePopupView = new MessageBottomPop(this, messageMenus, new MessageMenuCallback(this, messageItem, view));
        basePopupView.a = config;
        basePopupView.m();
    }

    @Override
    public final void onBatchAction(ForwardMode mode, ArrayList<String> selectedMessageIds) {
        // The flag is reset on each batch, so a blocked earlier batch does not block this one.
        canForward = true;
        Single<List<MessageEntity>> messages = MessageDaoRxImpl.getMessageRx(selectedMessageIds);
        Scheduler ioScheduler = Schedulers.io();
        // The database read runs on the io scheduler, and results arrive on the main thread, where
        // the observer's toasts and flag change happen.
        Single<List<MessageEntity>> single = messages.subscribeOn(ioScheduler).unsubscribeOn(ioScheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        single.observeOn(mainScheduler)
                .subscribe(new ForwardCheckObserver(this, selectedMessageIds, mode));
    }
}
