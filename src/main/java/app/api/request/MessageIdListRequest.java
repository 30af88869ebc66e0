/*
 * Names a list of message ids exchanged between a from id and a to id. The class has only plain
 * hand-written accessors and no builder.
 */
package app.api.request;

import java.util.List;
import lombok.AccessLevel;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = false, level = AccessLevel.PRIVATE)
public final class MessageIdListRequest {
    long fromId;
    /**
     * Null until setMessageIds is called.
     */
    List<String> messageIds;
    long toId;

    public long getFromId() {
        return fromId;
    }

    /**
     * Returns the stored reference itself, so changes the caller makes to the list show up in this
     * request.
     */
    public List<String> getMessageIds() {
        return messageIds;
    }

    public long getToId() {
        return toId;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public void setMessageIds(List<String> messageIds) {
        this.messageIds = messageIds;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }
}
