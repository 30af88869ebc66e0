/*
 * Backs a chat screen for one conversation, either one-to-one or group. It holds an observable
 * list of rows that the UI binds to, and fills that list from the local message store through
 * RxJava. Each query runs on the io scheduler and its result arrives on the main thread.
 * Subclasses decide how stored rows become list items by implementing addMessages, setLastMessages
 * and prependMessages. roomId and isGroup pick the conversation for every query, send and
 * withdraw, so openRoom must set roomId before any page is loaded. Paging shares state between
 * callbacks: noMoreData gates loading older rows, and pageSize counts how many more times the
 * latest page is re-queried while a sender name is missing.
 */
package com.lanbevan.message.vm;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.ApiServiceFactory;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import app.api.MessageApi;
import app.api.request.GroupMessageWithdrawRequest;
import app.api.request.UserMessageWithdrawRequest;
import app.message.AudioMessageBody;
import app.message.FileMessageBody;
import app.message.ImageMessageBody;
import app.message.MessageBody;
import app.message.MessageType;
import app.message.ReplyMessageBody;
import app.message.TextMessageBody;
import app.message.VideoContent;
import app.message.chat.MessageContentParser;
import app.message.chat.MessageExtraItem;
import app.message.chat.MessageListPruner;
import app.track.UserSession;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.bean.event.MessageSuccessEvent;
import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;
import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.dao.impl.MessageDaoRxImpl;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.MessageExtra;
import com.selmetix.imlib.db.inner.GroupMemberExtra;
import com.selmetix.imlib.protocol.event.GroupUserMessageEvent;
import com.selmetix.imlib.protocol.event.MessageReadEvent;
import com.selmetix.kit.base.viewmodel.impl.BaseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import exception.ApiException;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import callback.SendCallback;

import forward.ForwardMode;

import resource.SharedResources;

/**
 * The row type T must expose selected, extra, type and getExtra(). The list scans, selection
 * handling and progress updates below read and write those members directly.
 */
public abstract class MessageViewModel<T extends MessageExtraItem> extends BaseViewModel {

    /**
     * 查询最新消息时，发送者名称未加载出来的剩余重试次数
     */
    public int pageSize = 10;
    /**
     * 可观察的消息列表，用于自动同步UI
     */
    public final ObservableArrayList<T> items = new ObservableArrayList<>();
    /**
     * 是否处于多选模式
     */
    public final ObservableBoolean selectMode = new ObservableBoolean(false);
    /**
     * 当前会话ID（用户或群组ID）
     */
    public final ObservableLong roomId = new ObservableLong(0);
    /**
     * 是否是群组聊天
     */
    public final ObservableBoolean isGroup = new ObservableBoolean(false);
    public final ObservableInt unreadCount = new ObservableInt(0);

    /**
     * 待发送的文本，发送后清空
     */
    public final ObservableField<String> replyText = new ObservableField<>("");

    /**
     * 回复对象
     */
    public final ObservableField<MessageExtra> replyExtra = new ObservableField<>();

    /**
     * 回调接口，用于处理点击、长按等事件
     */
    public MessageActionListener actionListener;

    public volatile long lastRequestTime = 0L;
    public final ObservableBoolean hasMore = new ObservableBoolean(false);
    /**
     * 是否没有更多数据
     */
    public volatile boolean noMoreData = false;

    public long lastMessageTime = 0L;

    /**
     * isGroupChat is fixed for the life of the view model. It decides whether the DAO calls use
     * group or user storage, and which withdraw endpoint is called.
     */
    public MessageViewModel(Application application, boolean isGroupChat) {
        super(application);
        isGroup.set(isGroupChat);
    }

    /**
     * 交互接口
     */
    public interface MessageActionListener {
        /**
         * 确认批量操作
         *
         * @param actionType 批量动作类型
         * @param messageIds 选择的消息ID列表
         */
        void onBatchAction(ForwardMode actionType, ArrayList<String> messageIds);

        /**
         * 头像点击
         */
        void onAvatarClick(View view, String userId);

        /**
         * 消息长按
         */
        void onMessageLongClick(TextMessageBody item);

        /**
         * 消息回复点击
         */
        void onReplyClick(TextMessageBody item);

        /**
         * 隐藏键盘
         */
        void onHideKeyboard();

        /**
         * 滚动位置改变
         */
        void onPositionChanged(int firstVisibleItem);

        /**
         * 加载更多
         */
        void onLoadMore();

        /**
         * 消息列表item点击
         */
        void onItemClick(int adapterPosition);

    }

    /**
     * Item callbacks of the chat rows: play a video, long-press on a merged text.
     */
    public interface MessageCallback {
        void castVideoMessage(View view, String videoPath);

        void castMessageLongClick(TextMessageBody body);
    }

    /**
     * Row clicks of the one-to-one chat that open content.
     */
    public interface MessageListener {
        void onVideoClick(View view, String videoPath);

        void onTextClick(TextMessageBody body);

        /** A single tap on a row (closes the input panels). */
        default void onSingleTap() {
        }
    }

    /**
     * 退出多选模式
     */
    public final void exitSelectMode() {
        // The flag is cleared before the per-row flags, and every row's selected is reset. A later
        // handleBatchAction therefore collects no ids left over from this selection.
        selectMode.set(false);
        // 清空所有选择状态
        for (T item : items) {
            item.selected.set(false);
        }
    }

    /**
     * Sends body, wrapped as a quote when replyExtra holds a message. replyMessage gets a
     * bracketed label for the outgoing body's own type, and content gets a rendering of the quoted
     * message. Both go into a ReplyMessageBody along with the quoted id, type and sender name.
     * With no pending quote the body is sent unchanged. Either way the pending reply text is
     * cleared afterwards.
     */
    public final void sendMessageWithQuote(TextMessageBody body) {
        StringBuilder replyMessage = new StringBuilder();
        // These checks are independent, but a body has only one type, so at most one label is
        // appended. For types not listed here the label stays empty.
        if (body.getMessageType() == MessageType.Text
                || body.getMessageType() == MessageType.Reply) {
            replyMessage.append("[文本]");
        }
        if (body.getMessageType() == MessageType.Image) {
            replyMessage.append("[图片]");
        }
        if (body.getMessageType() == MessageType.File) {
            replyMessage.append("[文件]");
        }
        if (body.getMessageType() == MessageType.Audio) {
            replyMessage.append("[语音]");
        }
        if (body.getMessageType() == MessageType.Video) {
            replyMessage.append("[视频]");
        }
        if (body.getMessageType() == MessageType.Card) {
            replyMessage.append("[名片]");
        }
        if (body.getMessageType() == MessageType.Transfer) {
            replyMessage.append("[转账]");
        }
        if (body.getMessageType() == MessageType.UserRedPack) {
            replyMessage.append("[红包]");
        }
        if (body.getMessageType() == MessageType.GroupFixRedPack
                || body.getMessageType() == MessageType.GroupFixRedPack) {
            replyMessage.append("[红包]");
        }
        // The pending quote is read once here. It is cleared at the end of this branch, so it only
        // applies to this one send.
        MessageExtra replyMessageExtra = replyExtra.get();
        if (replyMessageExtra != null) {
            ReplyMessageBody.Builder replyBuilder = ReplyMessageBody.Builder.aMessageBodyReply()
                    .withContent(body.getContent())
                    .withAt(body.getAt());
            StringBuilder content = new StringBuilder();
            if (replyMessageExtra.getMessageType() == MessageType.Text
                    || replyMessageExtra.getMessageType() == MessageType.Reply) {
                // A quoted text or reply message is stored as TextMessageBody JSON. Its plain
                // content is rebuilt with each @ mention written back in at its recorded index.
                TextMessageBody textMessageReply = new Gson().fromJson(replyMessageExtra.getContent(), TextMessageBody.class);
                List<TextMessageBody.AtMention> at = textMessageReply.getAt();
                // len marks where the previous slice ended. Mention indexes must be ascending and
                // within the content length, or substring throws StringIndexOutOfBoundsException.
                // For example, content "Hi , ok" with one mention at index 3 gives "Hi " + "@N " +
                // ", ok" = "Hi @N , ok", where N is the member's name.
                int len = 0;
                if (at.isEmpty()) {
                    content.append(textMessageReply.getContent());
                } else {
                    for (TextMessageBody.AtMention mention : at) {
                        String substring = textMessageReply.getContent().substring(len, mention.getIndex());
                        content.append(substring);
                        // A userId of -1 gets a fixed @ label instead of a looked-up name.
                        if (mention.getUserId() == -1L) {
                            content.append("@所有人" + " ");
                        } else {
                            // The member's name is looked up by the quoted message's room and the
                            // mentioned user. If there is no stored member row, the name carried
                            // in the mention is used instead.
                            GroupMemberExtra groupMemberExtra = GroupMemberDaoImpl.getGroupMemberExtra(replyMessageExtra.getRoomId(), mention.getUserId());
                            if (groupMemberExtra != null) {
                                content.append("@");
                                content.append(groupMemberExtra.getName());
                                content.append(" ");
                            } else {
                                content.append("@" + mention.getUserName() + " ");
                            }
                        }
                        len = mention.getIndex();
                    }
                    // Appends the text after the last mention. With no mentions the whole content
                    // was already appended above.
                    content.append(textMessageReply.getContent().substring(len));
                }
            }
            // Media quotes are not shortened to text. The quoted body's JSON is wrapped in an
            // object with its numeric messageType, so the quote can be rendered as that media
            // type.
            if (replyMessageExtra.getMessageType() == MessageType.Image) {

                ImageMessageBody imageMessageReply = new Gson().fromJson(replyMessageExtra.getContent(), ImageMessageBody.class);
                String imageMessage = "{\"body\":" + imageMessageReply.toJson() + ",\"messageType\":" + MessageType.Image.getType() + "}";
                content.append(imageMessage);
            }
            if (replyMessageExtra.getMessageType() == MessageType.File) {
                FileMessageBody fileMessageBody = new Gson().fromJson(replyMessageExtra.getContent(), FileMessageBody.class);
                String fileMessage = "{\"body\":" + fileMessageBody.toJson() + ",\"messageType\":" + MessageType.File.getType() + "}";
                content.append(fileMessage);
            }
            if (replyMessageExtra.getMessageType() == MessageType.Audio) {
                AudioMessageBody audioMessageBody = new Gson().fromJson(replyMessageExtra.getContent(), AudioMessageBody.class);
                String fileMessage = "{\"body\":" + audioMessageBody.toJson() + ",\"messageType\":" + MessageType.Audio.getType() + "}";
                content.append(fileMessage);
            }
            if (replyMessageExtra.getMessageType() == MessageType.Video) {
                VideoContent videoMessageBody = new Gson().fromJson(replyMessageExtra.getContent(), VideoContent.class);
                String videoMessage = "{\"body\":" + videoMessageBody.toJson() + ",\"messageType\":" + MessageType.Video.getType() + "}";
                content.append(videoMessage);
            }
            // These quoted types carry no body. Only a bracketed placeholder label is stored for
            // them.
            if (replyMessageExtra.getMessageType() == MessageType.Card) {
                content.append("[名片]");
            }
            if (replyMessageExtra.getMessageType() == MessageType.Transfer) {
                content.append("[转账]");
            }
            if (replyMessageExtra.getMessageType() == MessageType.UserRedPack) {
                content.append("[红包]");
            }
            if (replyMessageExtra.getMessageType() == MessageType.GroupFixRedPack
                    || replyMessageExtra.getMessageType() == MessageType.GroupFixRedPack) {
                content.append("[红包]");
            }
            // withMessageType takes the quoted message's type, while withReplyMessageContentWeb
            // takes the label built from the outgoing body's type.
            ReplyMessageBody replyMessageBody = replyBuilder
                    .withReplyMessageContent(content.toString())
                    .withMessageType(replyMessageExtra.getType())
                    .withReplyMessageContentWeb(replyMessage.toString())
                    .withReplyMessageId(replyMessageExtra.getMessageId())
                    .withReplyMessageUserName(replyMessageExtra.getName())
                    .build();
            // Cleared before sending, so a second send made while this one is in flight does not
            // quote the same message again.
            replyExtra.set(null);
            sendMessageContent(replyMessageBody);
        } else {
            sendMessageContent(body);
        }
        replyText.set("");
    }

    /**
     * Called from fetchNewMessages, which passes its isFooter flag here. The flag is true when
     * loading newer rows at the end of the list and false when a room is opened at a given
     * message.
     */
    public abstract void addMessages(List<MessageExtra> messages, boolean isInsert);

    /**
     * Sends directly, skipping sendMessageWithQuote. A pending replyExtra is neither applied nor
     * cleared by this call.
     */
    public void sendVideoMessage(VideoContent videoMessage) {
        sendMessageContent(videoMessage);
    }


    /**
     * Like sendVideoMessage, this bypasses quoting and leaves replyExtra and replyText untouched.
     */
    public void sendImageMessage(ImageMessageBody imageMessage) {
        sendMessageContent(imageMessage);
    }

    /**
     * Reloads one stored message and swaps it into its row. While the loaded row has an empty
     * sender name, the same query is issued again. The row index is found only after the load, so
     * it points at the row's position at that time.
     */
    public final void refreshMessage(String messageId) {
        log.Logger.log("=============-=-=--==-=-=1");
        MessageDaoRxImpl.getMessageRx(messageId, roomId.get(), isGroup.get())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        MessageExtra extra = (MessageExtra) result;
                        // An empty name means the sender's details are not stored yet. The query
                        // repeats until it is non-empty.
                        if (TextUtils.isEmpty(extra.getName())) {
                            refreshMessage(messageId);
                        } else {
                            //查询消息
                            log.Logger.log("更新Message：%s", extra);
                            int index = indexOfMessage(messageId);
                            log.Logger.log("更新Message：%s", index);
                            // A message that is not in the loaded list is left alone.
                            if (index != -1) {
                                items.get(index).extra.set(extra);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Reloads several messages in one query. Only the last element's name decides whether the
     * whole batch is re-queried. A null or empty result changes nothing.
     */
    public final void refreshMessages(List<String> messageId) {
        log.Logger.log("=============-=-=--==-=-=2");
        log.Logger.log("更新Message：%s", messageId);
        MessageDaoRxImpl.getMessagesRx(messageId, roomId.get(), isGroup.get())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Object result) {
                        List<MessageExtra> extras = (List<MessageExtra>) result;
                        if (null != extras && extras.size() > 0) {
                            // When the last row has a name, every returned row is matched back to
                            // its list position by message id.
                            if (TextUtils.isEmpty(extras.get(extras.size() - 1).getName())) {
                                refreshMessages(messageId);
                            } else {
                                //查询消息
                                for (MessageExtra extra : extras) {
                                    int index = indexOfMessage(extra.getMessageId());
                                    log.Logger.log("更新Message：%s", index);
                                    if (index != -1) {
                                        items.get(index).extra.set(extra);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    /**
     * The row index is captured before the delete starts, and that same index is removed when the
     * delete completes. The list must not shift in between. A message not found in the list is not
     * deleted from storage either.
     */
    public final void deleteMessage(String messageId) {
        int index = indexOfMessage(messageId);
        if (index == -1) {
            return;
        }
        MessageDaoRxImpl.deleteMessageRx(isGroup.get(), roomId.get(), messageId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onComplete() {
                        // If the delete fails, the row stays in the list.
                        items.remove(index);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });

    }

    /**
     * The first row's database id is the anchor, and rows found relative to it are prepended. Once
     * noMoreData is set, this does nothing until a later fetchMessagesAfter clears it.
     */
    public final void loadOlderMessages() {
        if (noMoreData || items.isEmpty()) {
            return; // 已无更多数据
        }
        MessageEntity extra = items.get(0).getExtra();
        if (null != extra) {
            fetchMessagesAfter(extra.getId());
        }
    }

    /**
     * The anchor is the last row's database id, and the result goes to addMessages with isFooter
     * true.
     */
    public final void loadNewerMessages() {
        // With an empty list, the query starts from id 0. If the last item has no extra, nothing
        // is loaded.
        int maxId = 0;
        if (!items.isEmpty()) {
            MessageEntity extra = items.get(items.size() - 1).getExtra();
            if (null != extra) {
                maxId = extra.getId();
            } else {
                return;
            }
        }
        fetchNewMessages(maxId, true);
    }


    /**
     * Linear scan that returns the first matching position, or -1. Rows without an extra are
     * skipped. A null messageId matches nothing, because String.equals(null) is false.
     */
    public final int indexOfMessage(String messageId) {
        for (int i = 0; i < items.size(); i++) {
            MessageEntity extra = items.get(i).getExtra();
            if (extra != null && extra.getMessageId().equals(messageId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * roomId is set first because the note query and both fetch paths read it. Here messageId is a
     * numeric database row id used as an anchor, not the string message id. Any other value than 0
     * loads from that row in both directions, because fetchNewMessages also calls
     * fetchMessagesAfter.
     */
    public void openRoom(int messageId, long roomId) {
        this.roomId.set(roomId);
        // The room's stored note is mapped by MessageContentParser and handed to MessageSubscriber
        // along with this view model.
        MessageDaoRxImpl.getMessageNote(isGroup.get(), this.roomId.get())
                .map(new MessageContentParser())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageSubscriber(this));
        //第一次进来 就会有默认值0 刷最新的消息
        if (messageId == 0) {
            fetchLastMessages();
        } else {
            //进来已经有消息 进行刷新 刷之前的消息 和 之后的消息
            fetchNewMessages(messageId, false);
        }
    }

    /**
     * Loads the latest page. If the last row has no sender name yet, pageSize is reduced by one
     * and the query is retried. Once pageSize reaches 0 the page is shown as it is.
     */
    public final void fetchLastMessages() {
        // pageSize is not passed to the query, so it only counts the retries left. Starting from
        // 10, an unnamed last row leads to at most ten more queries before the page is shown.
        // After a named result it is reset to 5. If it reaches 0, it stays there, and later calls
        // show their first result without retrying.
        MessageDaoRxImpl.getLastMessageRx(roomId.get(), isGroup.get())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        List<MessageExtra> messages = (List<MessageExtra>) result;
                        // An empty result leaves the list and pageSize unchanged.
                        if (messages.isEmpty() || messages.size() == 0) {
                            return;
                        }
                        // pageSize 递减,直到0
                        if (pageSize <= 0) {
                            setLastMessages(messages);
                            return;
                        }
                        if (TextUtils.isEmpty(messages.get(messages.size() - 1).getName())) {
                            // 可能加载不到用户名,减少page重新查询
                            pageSize--;
                            fetchLastMessages();
                        } else {
                            pageSize = 5;
                            setLastMessages(messages);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    public abstract void setLastMessages(List<MessageExtra> lastMessage);

    /**
     * Loads rows relative to minId and prepends them. A result that is empty, or that holds only
     * the anchor row itself, marks the end of the history. For example, minId 40 returning just
     * row 40 sets noMoreData.
     */
    public final void fetchMessagesAfter(int minId) {
        MessageDaoRxImpl.getLastMessageOffsetRx(roomId.get(), isGroup.get(), minId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        List<MessageExtra> messages = (List<MessageExtra>) result;
                        if (messages.isEmpty() || (messages.size() == 1 && messages.get(0).getId() == minId)) {
                            noMoreData = true;
                            return;
                        }
                        // Cleared on any real result, so both loadOlderMessages and the chained
                        // call from fetchNewMessages keep paging.
                        noMoreData = false;
                        prependMessages(messages);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Receives the rows from fetchMessagesAfter, which are added in front of the current list.
     */
    public abstract void prependMessages(List<MessageExtra> messages);


    /**
     * Loads rows relative to maxId and adds them through addMessages with isFooter. A non-empty
     * result also starts fetchMessagesAfter from the same anchor.
     */
    public final void fetchNewMessages(int maxId, boolean isFooter) {
        MessageDaoRxImpl.getNewMessageRx(roomId.get(), isGroup.get(), maxId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        List<MessageExtra> messages = (List<MessageExtra>) result;
                        // noMoreData is set here, but a non-empty result is still added. It then
                        // triggers a fetch from the same anchor, so one call loads both
                        // directions; that fetch clears noMoreData when older rows exist.
                        if (messages.isEmpty() || (messages.size() == 1 && messages.get(0).getId() == maxId)) {
                            noMoreData = true;
                            log.Logger.log("=====-=-=-===-==--=-=-=-=--====00000000000000");
                        }
                        // When nothing is returned, neither addMessages nor the older-rows fetch
                        // runs.
                        if (!messages.isEmpty()) {
                            addMessages(messages, isFooter);
                            fetchMessagesAfter(maxId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * The shared resources singleton is released when the view model is cleared. The method is
     * final, so subclasses cannot skip super.onCleared().
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        SharedResources.getInstance().release();
    }

    /**
     * 撤回消息
     */
    public final void withdrawMessage(String messageId) {
        // Only asks the server to withdraw the message. Nothing in this method changes the local
        // list or stored rows.
        if (isGroup.get()) {
            GroupMessageWithdrawRequest build = GroupMessageWithdrawRequest.GroupMessageWithdrawRequestBuilder.anApiGroupMessageWithDrawRequest()
                    .withGroupId(roomId.get())
                    .withMessageId(messageId)
                    .build();

            // For the group request, errors that arrive as ApiException are shown through their
            // display message as a toast.
            ApiServiceFactory.create(MessageApi.class).withdrawGroupMessage(build)
                    .compose(HttpResultTransformer.handle_result())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(Object result) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof ApiException) {
                                String errorMessage = ((ApiException) e).getDisplayMessage();
                                showToast(errorMessage);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            // In a one-to-one chat, roomId is the other user's id, and it is sent as the
            // recipient.
            UserMessageWithdrawRequest build = UserMessageWithdrawRequest.UserMessageWithdrawRequestBuilder.anApiUserMessageWithdrawRequest()
                    .withToUserId(roomId.get())
                    .withMessageId(messageId)
                    .build();
            ApiServiceFactory.create(MessageApi.class).withdrawUserMessage(build)
                    .compose(HttpResultTransformer.handle_result())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);

                        }

                        @Override
                        public void onNext(Object result) {
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Called when a message changes. The event's message must already be in the list. Its index is
     * taken before the query and reused when the reload succeeds. While the stored row has no
     * sender name, the whole handler runs again with the same event.
     */
    public final void onMessageUpdate(GroupUserMessageEvent event) {
        log.Logger.log("=============-=-=--==-=-=4");
        final String messageId = event.getMessageId();
        final int index = indexOfMessage(messageId);
        if (index == -1) {
            return;
        }
        MessageDaoRxImpl.getMessageRx(messageId, roomId.get(), isGroup.get())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        MessageExtra extra = (MessageExtra) result;
                        if (TextUtils.isEmpty(extra.getName())) {
                            onMessageUpdate(event);
                        } else {
                            items.get(index).extra.set(extra);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Works out the other party of the event. If the current user is the recipient, that is the
     * sender; otherwise it is the recipient. For example, with the current user 5, an event from 9
     * to 5 gives 9, so only a view model whose roomId is 9 handles it.
     */
    public final void onMessageReceived(MessageReadEvent event) {
        log.Logger.log("=============-=-=--==-=-=3");
        final String messageId = event.getMessageId();

        long other;
        if (UserSession.getUserId() == event.getToId()) {
            other = event.getFromId();
        } else {
            other = event.getToId();
        }
        if (roomId.get() != other) {
            return;
        }

        // The index is captured before the query and reused on success, the same way as in
        // onMessageUpdate.
        final int index = indexOfMessage(messageId);
        if (index == -1) {
            return;
        }
        MessageDaoRxImpl.getMessageRx(messageId, roomId.get(), isGroup.get())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        MessageExtra extra = (MessageExtra) result;
                        if (TextUtils.isEmpty(extra.getName())) {
                            onMessageReceived(event);
                        } else {
                            items.get(index).extra.set(extra);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Resets the stored row's state to 0 and announces it through message_success, then sends the
     * stored entity again. The lookup and update run on the calling thread. The message must exist
     * in storage, or setState fails on a null entity.
     */
    public final void resendMessage(MessageExtra message) {
        SendCallback callback = new SendCallback() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Object result) {
                // 发送成功
            }

            @Override
            public void onError(Throwable e) {
                // 发送失败
            }

            @Override
            public void onProgress(int progress, String messageId) {
                // Send progress is written into the row's type field, with the row found by the id
                // the callback reports.
                final int index = indexOfMessage(messageId);
                if (index != -1) {
                    items.get(index).type.set(progress);
                }
            }
        };
        log.Logger.log("重试发送消息%s", message.getContent());
        // 更新消息状态
        // 1. 更新数据库中的消息状态
        MessageEntity entity = MessageDaoImpl.getMessageEntity(message.getMessageId(), message.getRoomId(), message.isGroup());
        entity.setState(0);
        MessageDaoImpl.updateMessage(entity);
        // 2. 发布 message_success 事件

        MessageSuccessEvent event = new MessageSuccessEvent();
        event.setMessageIds(Collections.singletonList(entity.getMessageId()));
        LiveEventBus.get("message_success", MessageSuccessEvent.class).post(event);
        WindClient.getInstance().sendMessage(callback, entity);
    }

    /**
     * Builds a new outgoing entity. It gets a local id of "A-" plus a random UUID, state 0, the
     * current time, the current user as both sender and login, and roomId as both room and
     * recipient. replyMessageId is the literal "empty".
     */
    public final void sendMessageContent(MessageBody message) {
        MessageEntity messageEntity = MessageEntity.MessageEntityBuilder.aMessageEntity()
                .withContent(message.toJson())
                .withTime(System.currentTimeMillis())
                .withState(0)
                .withType(message.getMessageType().getType())
                .withFromId(UserSession.getUserId())
                .withLoginId(UserSession.getUserId())
                .withMessageId("A-" + UUID.randomUUID().toString()).withRoomId(roomId.get())
                .withReplyMessageId("empty")
                .withRead(false)
                .withIsGroup(isGroup.get())
                .withToId(roomId.get())
                .build();
        SendCallback callback = new SendCallback() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(Object result) {
                // 发送成功
            }

            @Override
            public void onError(Throwable e) {
                // 发送失败
            }

            @Override
            public void onProgress(int progress, String messageId) {
                final int index = indexOfMessage(messageId);
                if (index != -1) {
                    items.get(index).type.set(progress);
                }
            }
        };
        // The message is stored (and its room created) before it is sent, so the chat and the
        // conversation list show it at once; the send then updates its state.
        io.reactivex.Completable.fromAction(() -> storeOutgoing(messageEntity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The insert event names the room as a group or as a user, following the
                    // entity's isGroup flag.
                    com.selmetix.imlib.bean.event.EventTargets.EventTargetsBuilder targets =
                            com.selmetix.imlib.bean.event.EventTargets.EventTargetsBuilder.aMessageInsertEvent();
                    LiveEventBus.get("message_insert", com.selmetix.imlib.bean.event.EventTargets.class).post(
                            messageEntity.isGroup() ? targets.withGroupId(messageEntity.getRoomId()).build()
                                    : targets.withUserId(messageEntity.getRoomId()).build());
                    LiveEventBus.get("room_list_update", com.selmetix.imlib.bean.event.EventTargetMaps.class).post(roomTargets(messageEntity));
                    // The send starts only after the store and both events. If storing fails, the
                    // error is printed and the message is not sent.
                    WindClient.getInstance().sendMessage(callback, messageEntity);
                }, Throwable::printStackTrace);
    }

    /** Stores an outgoing message and creates its room if needed. */
    static void storeOutgoing(MessageEntity message) {
        message.setMessageShow(helper.MessageShowHelper.getMessageShow(message));
        MessageDaoImpl.insertMessage(message);
        if (com.selmetix.imlib.db.dao.impl.RoomDaoImpl.getRoomByRoomId(message.getRoomId(), message.isGroup()) == null) {
            com.selmetix.imlib.db.dao.impl.RoomDaoImpl.insertRoom(com.selmetix.imlib.db.entity.RoomEntity.RoomEntityBuilder.aRoomEntity()
                    .withRoomId(message.getRoomId()).withIsGroup(message.isGroup()).withLoginId(UserSession.getLoginId())
                    .withMute(false).withUnreadNum(0).build());
        }
    }

    /**
     * Puts roomId mapped to TRUE into one map and leaves the other empty. For group 300 this gives
     * a group map of {300: true} and an empty user map; for user 300 it is the reverse.
     */
    static com.selmetix.imlib.bean.event.EventTargetMaps roomTargets(MessageEntity message) {
        com.selmetix.imlib.bean.event.EventTargetMaps maps = new com.selmetix.imlib.bean.event.EventTargetMaps();
        java.util.Map<Long, Boolean> room = new java.util.HashMap<>();
        room.put(message.getRoomId(), Boolean.TRUE);
        maps.setUserMap(message.isGroup() ? new java.util.HashMap<Long, Boolean>() : room);
        maps.setGroupMap(message.isGroup() ? room : new java.util.HashMap<Long, Boolean>());
        return maps;
    }

    /** Sends the messages chosen on a forward screen (its result: "messageIds", "type", "title", "roomId"). */
    public final void forwardMessages(android.content.Intent data, boolean toGroup) {
        ArrayList<String> ids = (ArrayList<String>) data.getSerializableExtra("messageIds");
        MessageDaoRxImpl.getMessageRx(ids).map(new app.message.chat.MessageForwardTransformer((ForwardMode) data.getSerializableExtra("type"),
                data.getLongExtra("roomId", 0L), toGroup, ids, data.getStringExtra("title")))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.message.chat.MessageBatchSingle(this, !toGroup));
    }

    /**
     * 处理批量操作
     *
     * @param actionType 批量动作类型
     */
    public final void handleBatchAction(ForwardMode actionType) {
        // 获取选中的消息ID
        ArrayList<String> selectedIds = new ArrayList<>();
        // Ids are collected in list order, and selected rows without an extra are skipped. An
        // empty selection still goes on to the delete or to the listener.
        for (T item : items) {
            if (item.selected.get()) {
                MessageEntity extra = item.getExtra();
                if (extra != null) {
                    selectedIds.add(extra.getMessageId());
                }
            }
        }
        // The delete removes the rows from storage, then MessageListPruner gets the same ids to
        // update the list.
        if (actionType == ForwardMode.DELETE) {
            MessageDaoRxImpl.deleteMessageArrayRx(isGroup.get(), roomId.get(), selectedIds)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MessageListPruner(this, selectedIds));
            return;
        }
        // Every mode other than delete goes to the listener. When no listener is set, nothing
        // happens.
        if (actionListener != null) {
            actionListener.onBatchAction(actionType, selectedIds);
        }
    }


}
