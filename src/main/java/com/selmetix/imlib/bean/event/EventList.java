/*
 * Carries a batch of message events, each naming one message by its id and the room it belongs to,
 * with a flag marking group rooms.
 */
package com.selmetix.imlib.bean.event;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class EventList {

    private List<MessageEvent> events;

    @Getter
    @Setter
    public static final class MessageEvent {
        private boolean isGroup;
        private long roomId;
        private String messageId;

        public MessageEvent(boolean isGroup, long roomId, String messageId) {
            this.isGroup = isGroup;
            this.roomId = roomId;
            this.messageId = messageId;
        }
    }
}
