/*
 * Turns the selected messages into the new MessageEntity list that forwarding into one room
 * produces. In FOREACH mode, each forwardable message is copied with a fresh id, the current time
 * and the current user as sender. Some types are replaced by a text placeholder. In any other mode
 * the whole selection becomes a single chat record that carries the message ids and the title.
 * Each entity also gets roomId as both room and recipient, plus the isGroup flag.
 */
package app.message.chat;

import app.message.TextMessageBody;
import app.message.ZipBody;
import app.track.UserSession;

import com.google.gson.Gson;
import com.selmetix.imlib.db.entity.MessageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.message.MessageType;
import forward.ForwardMode;
import io.reactivex.functions.Function;

public final class MessageForwardTransformer implements Function {
    /**
     * FOREACH copies messages one by one. Any other value bundles them into one chat record.
     */
    public final ForwardMode mode;
    public final long roomId;
    public final boolean isGroup;
    /**
     * Message ids written into the chat record. FOREACH mode does not read them.
     */
    public final ArrayList messageIds;
    /**
     * Title written into the chat record when not forwarding one by one.
     */
    public final String title;

    public MessageForwardTransformer(ForwardMode forwardMode, long roomId, boolean isGroup, ArrayList messageIds, String title) {
        this.mode = forwardMode;
        this.roomId = roomId;
        this.isGroup = isGroup;
        this.messageIds = messageIds;
        this.title = title;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // Holds the selected MessageEntity objects. The typed loop below assumes every element is
        // one.
        List messages = (List) obj;
        ForwardMode foreach = ForwardMode.FOREACH;
        ForwardMode mode = this.mode;
        boolean isGroup = this.isGroup;
        long roomId = this.roomId;
        List result;
        if (mode == foreach) {
            ArrayList forwarded = new ArrayList<>();
            result = forwarded;
            // Remembers the last input message that produced an entry. The single-record check
            // below uses it.
            MessageEntity source = null;
            for (MessageEntity entity : (List<MessageEntity>) messages) {
                // System, notice and red packet status messages are not forwarded
                if (entity.getMessageType() != MessageType.UserRedPackWasGet
                        && entity.getMessageType() != MessageType.GroupRedPackOutTime
                        && entity.getMessageType() != MessageType.Error
                        && entity.getMessageType() != MessageType.Withdrawal
                        && entity.getMessageType() != MessageType.System
                        && entity.getMessageType() != MessageType.GroupRedPackGetFinish
                        && entity.getMessageType() != MessageType.UserRedPackOutTime
                        && entity.getMessageType() != MessageType.RedPackSystem
                        && entity.getMessageType() != MessageType.GroupRedPackWasGet) {
                    // The original state and type are copied here; the placeholder cases below
                    // replace the type with the text type.
                    MessageEntity.MessageEntityBuilder builder = MessageEntity.MessageEntityBuilder.aMessageEntity()
                            .withContent(entity.getContent()).withTime(System.currentTimeMillis())
                            .withState(entity.getState()).withType(entity.getType()).withFromId(UserSession.getUserId())
                            .withLoginId(UserSession.getUserId()).withMessageId("A-" + UUID.randomUUID().toString())
                            .withRoomId(roomId).withRead(false).withIsGroup(isGroup).withReplyMessageId("empty")
                            .withToId(roomId);
                    // Red packets, transfers, cards and chat records are sent as a text placeholder
                    if (entity.getMessageType() == MessageType.UserRedPack
                            || entity.getMessageType() == MessageType.GroupRandomRedPack
                            || entity.getMessageType() == MessageType.GroupFixRedPack) {
                        TextMessageBody text = new TextMessageBody();
                        text.setContent("[\u7ea2\u5305\u6d88\u606f]");
                        builder.withContent(text.toJson());
                        // The type comes from the text body, so the placeholder is stored as a
                        // plain text message instead of the source type.
                        builder.withType(text.getMessageType().getType());
                    }
                    if (entity.getMessageType() == MessageType.Transfer) {
                        TextMessageBody text = new TextMessageBody();
                        text.setContent("[\u8f6c\u8d26\u6d88\u606f]");
                        builder.withContent(text.toJson());
                        builder.withType(text.getMessageType().getType());
                    }
                    if (entity.getMessageType() == MessageType.Card) {
                        TextMessageBody text = new TextMessageBody();
                        text.setContent("[\u540d\u7247\u6d88\u606f]");
                        builder.withContent(text.toJson());
                        builder.withType(text.getMessageType().getType());
                    }
                    if (entity.getMessageType() == MessageType.ZipMessage) {
                        TextMessageBody text = new TextMessageBody();
                        text.setContent("[\u804a\u5929\u8bb0\u5f55]");
                        builder.withContent(text.toJson());
                        builder.withType(text.getMessageType().getType());
                    }
                    // Entries keep input order. Skipped types leave no gap and do not change
                    // source.
                    forwarded.add(builder.build());
                    source = entity;
                }
            }
            // A single chat record is forwarded as the record itself
            if (forwarded.size() > 0 && forwarded.size() <= 1
                    && source.getMessageType() == MessageType.ZipMessage) {
                // The content is taken from the input message that produced the forwarded entry.
                ZipBody zip = new Gson().fromJson(source.getContent(), ZipBody.class);
                // The size check means exactly one entry, so source is non-null here. Example:
                // forwarding one chat record together with one red packet gives two placeholder
                // entries, which are sent as they are. Forwarding only the chat record reaches
                // this point. Its placeholder copy is then replaced by the re-serialized record,
                // with state 0 and messageShow set to the same chat-record label. With no
                // forwardable input, result stays an empty list.
                result = Collections.singletonList(MessageEntity.MessageEntityBuilder.aMessageEntity().withContent(zip.toJson())
                        .withTime(System.currentTimeMillis()).withState(0).withType(zip.getMessageType().getType())
                        .withFromId(UserSession.getUserId()).withLoginId(UserSession.getUserId())
                        .withMessageId("A-" + UUID.randomUUID().toString()).withRoomId(roomId)
                        .withReplyMessageId("empty").withMessageShow("[\u804a\u5929\u8bb0\u5f55]").withRead(false)
                        .withIsGroup(isGroup).withToId(roomId).build());
            }
        } else {
            // This mode ignores the input list contents. The record is built only from messageIds
            // and title.
            ZipBody zip = new ZipBody();
            zip.setMessageIds(this.messageIds);
            zip.setTitle(this.title);
            result = Collections.singletonList(MessageEntity.MessageEntityBuilder.aMessageEntity().withContent(zip.toJson())
                    .withTime(System.currentTimeMillis()).withState(0).withType(zip.getMessageType().getType())
                    .withFromId(UserSession.getUserId()).withLoginId(UserSession.getUserId())
                    .withMessageId("A-" + UUID.randomUUID().toString()).withRoomId(roomId).withReplyMessageId("empty")
                    .withMessageShow("[\u804a\u5929\u8bb0\u5f55]").withRead(false).withIsGroup(isGroup).withToId(roomId)
                    .build());
        }
        // Either a mutable ArrayList of copies or an immutable singleton list, so later stages
        // must not add to it.
        return result;
    }
}
