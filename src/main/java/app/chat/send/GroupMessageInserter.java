/*
 * Serves two stream roles over one list. As an ObservableOnSubscribe it stores group messages
 * locally, registers their group rooms and emits the matching send forms. As a flatMap function it
 * ignores the API response and re-emits the list it was built with, which lets MessageReadMapper
 * pass the read message ids downstream after its request.
 */
package app.chat.send;

import android.util.ArrayMap;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.dao.impl.RoomDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;
import com.selmetix.imlib.db.entity.RoomEntity;
import com.selmetix.imlib.bean.event.EventTargets;

import app.api.request.GroupMessageAddForm;
import app.chat.ApiResponse;
import app.track.UserSession;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

// 流转换 入库请求列表
public final class GroupMessageInserter implements ObservableOnSubscribe<List<GroupMessageAddForm>>, Function<ApiResponse<?>, Observable<List<String>>> {

    /**
     * Raw list: subscribe reads it as MessageEntity items, while apply re-emits it cast to a list
     * of id strings.
     */
    public final List messages;

    public GroupMessageInserter(final List messages) {
        this.messages = messages;
    }

    /**
     * The response content is not checked; reaching this point after the request is enough to
     * continue with the same list.
     */
    @Override
    public Observable<List<String>> apply(final ApiResponse<?> t) throws Exception {
        // 请求完成后继续下发原列表
        return Observable.just((List<String>) this.messages);
    }

    @Override
    public void subscribe(final ObservableEmitter<List<GroupMessageAddForm>> emitter) {
        final List<GroupMessageAddForm> groupMessageSend = new ArrayList<>();
        final ArrayMap<Long, RoomEntity> roomList = new ArrayMap<>();

        // Each message is written to the database before its form is collected, so local rows
        // exist before the network send.
        for (final MessageEntity message : (List<MessageEntity>) this.messages) {
            final GroupMessageAddForm send = GroupMessageAddForm.GroupMessageAddFormBuilder.anApiSendGMessageRequest().withMessageId(message.getMessageId())
                    .withChatId(message.getRoomId()).withType("group").withMessageType(message.getType())
                    .withReplyMessageId(message.getReplyMessageId()).withGroupId(message.getToId())
                    .withBody(message.getContent()).build();

            MessageDaoImpl.insertMessage(message);
            // The map is keyed by group id, so messages to the same group yield one room. For
            // example, three messages to group 7 register a single room.
            roomList.put(send.getGroupId(), RoomEntity.RoomEntityBuilder.aRoomEntity().withIsGroup(true).withLoginId(UserSession.getLoginId())
                    .withRoomId(send.getGroupId()).build());
            groupMessageSend.add(send);
        }

        // One batch room insert and one event follow the loop, not one per message.
        RoomDaoImpl.insertRooms(new ArrayList<>(roomList.values()));

        // Listeners on the message_insert channel receive the distinct group ids touched by this
        // batch.
        LiveEventBus.get("message_insert", EventTargets.class).post(EventTargets.EventTargetsBuilder.aMessageInsertEvent().withGroupIds(new ArrayList<>(roomList.keySet())).build());


        ((io.reactivex.ObservableEmitter) emitter).onNext(groupMessageSend);
    }
}
