package util;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.bean.event.MessageStatusEvent;
import com.selmetix.imlib.db.dao.impl.MessageDaoImpl;
import com.selmetix.imlib.db.entity.MessageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.request.GroupMessageAddForm;

/**
 * Send-state helpers of outgoing messages (state 0 sending, 1 sent, 2 failed): each change is
 * written to the database and announced on "message_success" / "message_error" so that open chat
 * screens refresh the rows.
 */
public final class MessageUtils {
    public static final int STATE_SENDING = 0;
    public static final int STATE_SENT = 1;
    public static final int STATE_FAILED = 2;

    private MessageUtils() {
    }

    /** An upload or send of this message failed. */
    public static void markSendFailed(MessageEntity message) {
        markAllFailed(Collections.singletonList(message));
    }

    /** The same for an image message. */
    public static void markFailed(MessageEntity message) {
        markSendFailed(message);
    }

    public static void markAllFailed(List<MessageEntity> messages) {
        // The state is set on the given objects first, so callers see it at once, even before the
        // database call.
        List<String> ids = ids(messages, STATE_FAILED);
        MessageDaoImpl.setMessagesError(ids);
        // The event carries only ids and is posted after the database call.
        LiveEventBus.get("message_error", MessageStatusEvent.class).post(new MessageStatusEvent(ids));
    }

    public static void markAllSent(List<MessageEntity> messages) {
        List<String> ids = ids(messages, STATE_SENT);
        MessageDaoImpl.setMessagesSuccess(ids);
        LiveEventBus.get("message_success", MessageStatusEvent.class).post(new MessageStatusEvent(ids));
    }

    /** A message whose files are already on the server: it goes to the send step unchanged. */
    public static MessageEntity prepareSend(MessageEntity message) {
        // Only the in-memory state changes; nothing is written to the database or announced.
        message.setState(STATE_SENDING);
        return message;
    }

    /** The group send form of a message (also used as the pending body of uploads). */
    public static GroupMessageAddForm toGroupMessageForm(MessageEntity message) {
        // The room id is used as both the chat id and the group id.
        return GroupMessageAddForm.GroupMessageAddFormBuilder.anApiSendGMessageRequest()
                .withBody(message.getContent())
                .withChatId(message.getRoomId())
                .withGroupId(message.getRoomId())
                .withMessageId(message.getMessageId())
                .withMessageType(message.getType())
                .withReplyMessageId(message.getReplyMessageId())
                .withType("group")
                .build();
    }

    /**
     * Besides collecting ids, this sets each message's state; a null list throws.
     */
    private static List<String> ids(List<MessageEntity> messages, int state) {
        List<String> ids = new ArrayList<>();
        for (MessageEntity message : messages) {
            message.setState(state);
            ids.add(message.getMessageId());
        }
        return ids;
    }
}
