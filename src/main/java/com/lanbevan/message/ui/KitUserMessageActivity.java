package com.lanbevan.message.ui;

import android.content.Intent;
import app.groupmessage.WindowBackgroundTarget;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanbevan.R;
import com.lanbevan.message.ui.fragment.KitMessageExtraViewFragment;
import com.lanbevan.message.vm.MessageViewModel;
import com.lanbevan.message.vm.UserMessageViewModel;
import com.lanbevan.videoplayer.SimplePlayActivity;
import com.selmetix.imlib.bean.event.EventTargets;
import com.selmetix.imlib.bean.event.MessageStatusEvent;
import com.selmetix.imlib.bean.event.RoomEvent;
import com.selmetix.kit.common.BaseActivity;
import com.selmetix.kit.ui.widget.KitLinearLayoutManager;
import com.selmetix.kit.utils.KeyboardUtil;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;

import com.lanbevan.message.ui.pop.MessageBottomPop;
import com.lxj.xpopup.core.BasePopupView;
import com.selmetix.imlib.db.dao.impl.MessageDaoRxImpl;
import com.selmetix.imlib.db.dao.impl.RoomDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;

import java.util.List;

import adapter.MessageListAdapter;
import app.groupmessage.UserMessageActionListener;
import app.message.MessageType;
import app.message.chat.ChatItemPresenter;
import app.popup.PopupConfig;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import app.databinding.UserMessageBinding;
import app.groupmessage.UserMessageScrollListener;
import app.message.TextMessageBody;
import forward.ForwardMode;
import router.ArouterUtils;

/**
 * One-to-one chat with the friend given by the "roomId" extra: the message history (paged from
 * the local database, kept up to date by sync events), the text input that sends through the IM
 * client, withdraw/resend/delete from the row menu, and multi-select forwarding.
 */
@Route(path = "/message/user/")
public class KitUserMessageActivity extends BaseActivity<UserMessageBinding, UserMessageViewModel>
        implements MessageViewModel.MessageActionListener, MessageViewModel.MessageListener, UserMessageViewModel.Callback,
        View.OnLayoutChangeListener {

    public static final int DEFAULT_ZERO = 0;

    /** Friend (room) id, from the "roomId" extra. */
    public long roomId;
    /** Message to open the history at (0 opens the newest page), from "messageDbId". */
    public int messageDbId;
    /** True while the last scroll went upward, so reaching the top loads older messages. */
    public boolean pendingRefresh = false;
    /** Cleared by the forward check when a selected message may not be forwarded. */
    public boolean canForward = true;

    /**
     * Checks the selected messages before forwarding (cards, voice, red packets, transfers and
     * merged records are not forwarded), then asks for the target.
     */
    public static final class ForwardCheckObserver implements SingleObserver<List<MessageEntity>> {
        /**
         * Holds the activity until the lookup finishes.
         */
        public final KitUserMessageActivity activity;
        public final ArrayList<String> messageIds;
        public final ForwardMode messageType;

        public ForwardCheckObserver(KitUserMessageActivity activity, ArrayList<String> messageIds, ForwardMode messageType) {
            this.activity = activity;
            this.messageIds = messageIds;
            this.messageType = messageType;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Tied to the view model's disposables, so the lookup ends with it.
            activity.viewModel.addDisposable(d);
        }

        @Override
        public void onSuccess(List<MessageEntity> messages) {
            // The first refused message stops the check, and only its reason is shown.
            for (MessageEntity message : messages) {
                String refused = refusal(message.getMessageType());
                if (refused != null) {
                    activity.canForward = false;
                    activity.showMessage(refused);
                    break;
                }
            }
            // Runs whether or not a message was refused; canForward carries the outcome. The
            // observer already runs on the main thread, so this executes right away.
            activity.runOnUiThread(new ForwardPopTask2(this));
        }

        @Override
        public void onError(Throwable e) {
        }

        static String refusal(MessageType type) {
            // A message without a type may be forwarded. The check is also needed because
            // switching on a null enum throws.
            if (type == null) {
                return null;
            }
            switch (type) {
                case Card:
                    return "不允许转发名片";
                case Transfer:
                    return "不允许转发转账";
                case ZipMessage:
                    return "不允许转发聊天记录";
                case RedPackSystem:
                case GroupFixRedPack:
                case GroupRandomRedPack:
                case UserRedPack:
                case GroupRedPackGetFinish:
                case GroupRedPackOutTime:
                case GroupRedPackWasGet:
                case UserRedPackOutTime:
                case UserRedPackWasGet:
                    return "不允许转发红包";
                // Every type not listed above may be forwarded.
                default:
                    return null;
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.message_user_activity;
    }

    @Override
    public final int getVariableId() {
        return 101;
    }

    @Override
    public final UserMessageViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UserMessageViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so roomId and messageDbId are set before anything it runs.
        readExtras(getIntent());
        super.onCreate(savedInstanceState);
        // The layout may have no toolbar; then none is set up.
        Toolbar toolbar = binding.getRoot().findViewById(R.id.toolbar);
        if (toolbar != null) {
            initToolbar(toolbar, true);
        }
        WindowBackgroundTarget.applyChatBackground(this);
    }

    private void readExtras(Intent intent) {
        // Defaults to the current roomId, so a new intent without the extra keeps the open chat.
        // On first creation the default is 0.
        roomId = intent.getLongExtra("roomId", roomId);
        // Reset on every intent. A missing extra opens the newest page.
        messageDbId = intent.getIntExtra("messageDbId", 0);
    }

    @Override
    public final void beforeBind() {
        LiveEventBus.get("room_delete", RoomEvent.class).observe(this, event -> {
            // Only deleting this friend's room closes the screen. A group room with the same id
            // does not.
            if (!event.isGroup() && event.getRoomId() == roomId) {
                finish();
            }
        });
        // A message for this friend arrived or was stored: load what is newer than the list.
        LiveEventBus.get("message_insert", EventTargets.class).observe(this, targets -> {
            // A null user list means the event targets no friend.
            if (targets.getUserIds() != null && targets.getUserIds().contains(roomId)) {
                viewModel.loadNewerMessages();
                // The unread marker is set only when the newest rows are out of view, that is,
                // when the list can still scroll down.
                if (binding.recyclerView.canScrollVertically(1)) {
                    viewModel.unreadCount.set(2);
                }
            }
        });
        // Both error and success reload only the named messages, so their send status updates in
        // place.
        LiveEventBus.get("message_error", MessageStatusEvent.class).observe(this,
                event -> viewModel.refreshMessages(event.getMessageIds()));
        LiveEventBus.get("message_success", MessageStatusEvent.class).observe(this,
                event -> viewModel.refreshMessages(event.getMessageIds()));
        // A withdrawn or read message changed in the database: reload the listed rows.
        LiveEventBus.get("user_message_withdraw").observe(this, event -> refreshListed());
        LiveEventBus.get("message_read").observe(this, event -> refreshListed());
        LiveEventBus.get("user_message_clear", Long.class).observe(this, id -> {
            // -1 also clears this list, whichever room is open.
            if (id == roomId || id == -1L) {
                viewModel.items.clear();
            }
        });
    }

    /** Reloads every listed message from the database (after a withdraw or read receipt). */
    public final void refreshListed() {
        // Rows without extra data are skipped. If no row has any, nothing is refreshed.
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < viewModel.items.size(); i++) {
            if (viewModel.items.get(i).getExtra() != null) {
                ids.add(viewModel.items.get(i).getExtra().getMessageId());
            }
        }
        if (!ids.isEmpty()) {
            viewModel.refreshMessages(ids);
        }
    }

    @Override
    public final void initView() {
        binding.recyclerView.setLayoutManager(new KitLinearLayoutManager(this));
        binding.recyclerView.setAdapter(new MessageListAdapter<>());
        // Lets onLayoutChange keep the newest message in view when the keyboard opens.
        binding.recyclerView.addOnLayoutChangeListener(this);
        binding.recyclerView.addOnScrollListener(new UserMessageScrollListener(this));
        // The voice, emoji and "+" buttons open the input panel at the recorder, sticker or "+" page.
        binding.viewPager.setAdapter(new app.inputpanel.ChatPanelPages(this, roomId, false, binding.messageInput));
        app.inputpanel.PanelWatcher.bind(binding.extraLayout, binding.messageInput,
                (view, visible) -> app.inputpanel.ChatPanelPages.select(binding.viewPager, view, binding.voiceIcon),
                new app.inputpanel.PanelWatcher.PanelEntry(binding.extraLayout, binding.voiceIcon),
                new app.inputpanel.PanelWatcher.PanelEntry(binding.extraLayout, binding.emotionIcon),
                new app.inputpanel.PanelWatcher.PanelEntry(binding.extraLayout, binding.extraIcon));
        // The gallery button opens the album, as the "+" panel's 相册 does.
        binding.galleryIcon.setOnClickListener(v -> startActivityForResult(new Intent(this, MatisseActivity.class), KitMessageExtraViewFragment.REQUEST_ALBUM));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the same handler as the "+" panel's 相册, so both paths send the album picks the same
        // way.
        if (requestCode == KitMessageExtraViewFragment.REQUEST_ALBUM && resultCode == RESULT_OK && data != null) {
            KitMessageExtraViewFragment.sendAlbumResult(this, data);
        }
        // 7671 forwards to groups and 7670 to friends. The boolean tells forwardMessages which one
        // applies.
        if ((requestCode == 7670 || requestCode == 7671) && resultCode == RESULT_OK && data != null) {
            viewModel.forwardMessages(data, requestCode == 7671);
        }
    }

    /**
     * The listener must be set before openRoom so that the first page scrolls into view. Opening
     * the chat clears its unread count (the room row and the home badge follow the database).
     */
    @Override
    public final void initData() {
        viewModel.actionListener = this;
        viewModel.messageListener = this;
        viewModel.messageView = this;
        viewModel.openRoom(messageDbId, roomId);
        // Cleared on the io thread; the result is not observed.
        RoomDaoImpl.clearRoomUnreadNum(roomId, false).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Only a different room resets the screen. The same room keeps its list and ignores a new
        // messageDbId.
        long oldRoomId = roomId;
        readExtras(intent);
        if (oldRoomId != roomId) {
            viewModel.items.clear();
            // Reset so older pages of the new room can load again.
            viewModel.noMoreData = false;
            viewModel.openRoom(messageDbId, roomId);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The keyboard is hidden before leaving the screen.
            KeyboardUtil.hideSoftInput(this);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The send button: sends the typed text (as a reply when a message is quoted). */
    @Override
    public final void onHideKeyboard() {
        String text = viewModel.replyText.get();
        // Blank or whitespace-only input is not sent. Other text is sent as typed, untrimmed.
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        TextMessageBody body = new TextMessageBody();
        body.setContent(text);
        viewModel.sendMessageWithQuote(body);
    }

    /** Forward (one by one or merged) the selected messages: check them, then pick the target. */
    @Override
    public final void onBatchAction(ForwardMode mode, ArrayList<String> messageIds) {
        // An empty selection only shows a hint; no lookup runs.
        if (messageIds.isEmpty()) {
            showMessage("请选择消息");
            return;
        }
        // Reset before each check, so a refusal from an earlier batch does not block this one.
        canForward = true;
        MessageDaoRxImpl.getMessageRx(messageIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ForwardCheckObserver(this, messageIds, mode));
    }

    /** Long-press menu of a row. */
    public final void showMessagePop(View view, ChatItemPresenter item, ArrayList<MessageBottomPop.Option> options) {
        // The keyboard is hidden before the row menu opens.
        KeyboardUtil.hide(this);
        PopupConfig config = new PopupConfig();
        config.hasShadowBg = false;
        BasePopupView pop = new MessageBottomPop(this, options, new UserMessageActionListener(this, item.getExtra(), item, view));
        pop.a = config;
        pop.m();
    }

    @Override
    public final void onVideoClick(View view, String videoPath) {
        playVideo(view, videoPath, false);
    }

    @Override
    public final void onTextClick(TextMessageBody body) {
        binding.messageInput.append(body.getContent());
    }

    @Override
    public final void onAvatarClick(View view, String userId) {
        // A user id that is not a number makes parseLong throw.
        ArouterUtils.build("/v9/user/profile").withLong("uid", Long.parseLong(userId)).navigation();
    }

    @Override
    public final void onMessageLongClick(TextMessageBody item) {
        binding.messageInput.append(item.getContent());
    }

    @Override
    public final void onReplyClick(TextMessageBody item) {
        // A reply replaces the input text; a long press (onMessageLongClick) appends to it
        // instead.
        binding.messageInput.setText("");
        binding.messageInput.append(item.getContent());
    }

    @Override
    public final void onPositionChanged(int position) {
        // Negative positions are ignored.
        if (position >= 0) {
            binding.recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public final void onLoadMore() {
        viewModel.loadOlderMessages();
    }

    @Override
    public final void onItemClick(int position) {
        if (position >= 0) {
            binding.recyclerView.scrollToPosition(position);
        }
    }

    /** Keeps the newest message in view when the keyboard shrinks the list. */
    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The list got shorter, for example when the keyboard opened. The scroll is posted so it
        // runs after the new layout; with 50 items it goes to position 49.
        if (bottom < oldBottom && !viewModel.items.isEmpty()) {
            binding.recyclerView.post(() -> binding.recyclerView.scrollToPosition(viewModel.items.size() - 1));
        }
    }

    /** Plays a video message with a shared-element transition from the row's view. */
    public final void playVideo(View view, String url, boolean mute) {
        Intent intent = new Intent(this, SimplePlayActivity.class);
        intent.putExtra("video_url", url);
        intent.putExtra("mute", mute);
        intent.putExtra("TRANSITION", true);
        // "IMG_TRANSITION" has to match the shared element name used on the player's side, or the
        // transition has nothing to pair with.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, new Pair<>(view, "IMG_TRANSITION"));
        ContextCompat.startActivity(this, intent, options.toBundle());
    }
}
