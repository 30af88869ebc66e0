package com.selmetix.imlib.bean.event;

import java.util.List;

/**
 * Posted on "message_success" / "message_error" when sent messages change state: the ids of the
 * messages the chat screens reload.
 */
public class MessageStatusEvent {

    /**
     * Stays null until set when the event is built with the no-argument constructor.
     */
    private List<String> messageIds;

    public MessageStatusEvent() {
    }

    public MessageStatusEvent(List<String> messageIds) {
        this.messageIds = messageIds;
    }

    public List<String> getMessageIds() {
        return messageIds;
    }

    public void setMessageIds(List<String> messageIds) {
        this.messageIds = messageIds;
    }
}
