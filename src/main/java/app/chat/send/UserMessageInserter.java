/*
 * Stores a batch of one-to-one messages locally, registers a non-group room per recipient, posts
 * an insert event with the recipient ids and emits the send forms for the API request. Database
 * writes happen during subscription, before anything is sent.
 */
package app.chat.send;

import android.util.ArrayMap;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.dao.impl.RoomDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.RoomEntity;
import com.selmetix.imlib.bean.event.EventTargets;

import app.api.request.UserMessageAddForm;
import app.track.UserSession;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

// 流转换：更新用户消息列表
public final class UserMessageInserter implements ObservableOnSubscribe<List<UserMessageAddForm>> {

    public final List<MessageEntity> messages;

    public UserMessageInserter(final List<MessageEntity> messages) {
        this.messages = messages;
    }

    @Override
    public void subscribe(final ObservableEmitter<List<UserMessageAddForm>> emitter) {
        final List<UserMessageAddForm> messageSendList = new ArrayList<>();
        final ArrayMap<Long, RoomEntity> roomList = new ArrayMap<>();

        // Forms keep the order of the input messages, so the request lists them as given.
        for (final MessageEntity message : this.messages) {

            final UserMessageAddForm send = UserMessageAddForm.UserMessageAddFormBuilder.anApiSendMessageRequest().withMessageId(message.getMessageId())
                    .withMessageType(message.getType()).withReplyMessageId(message.getReplyMessageId()).withToUserId(message.getToId()).withType("user").withChatId(message.getRoomId())
                    .withBody(message.getContent()).build();
            messageSendList.add(send);
            MessageDaoImpl.insertMessage(message);
            // Keyed by recipient id, so several messages to one user yield one room; for example,
            // messages to users 3, 3 and 5 register two rooms.
            roomList.put(send.getToUserId(), RoomEntity.RoomEntityBuilder.aRoomEntity().withIsGroup(false).withLoginId(UserSession.getLoginId())
                    .withRoomId(send.getToUserId()).build());
        }

        RoomDaoImpl.insertRooms(new ArrayList<>(roomList.values()));

        // The event carries the distinct recipient ids, letting listeners refresh those
        // conversations.
        LiveEventBus.get("message_insert", EventTargets.class).post(EventTargets.EventTargetsBuilder.aMessageInsertEvent().withUserIds(new ArrayList<>(roomList.keySet())).build());

        ((io.reactivex.ObservableEmitter) emitter).onNext(messageSendList);
    }
}
