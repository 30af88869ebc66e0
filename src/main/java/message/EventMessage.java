/*
 * Holds one event from a sync batch: its id, the numeric type that says which event it is, and the
 * body text to be read according to that type. The empty constructor with setters and the
 * three-argument constructor are two ways to fill the same fields.
 */
package message;

/**
 * A sync message that is an event (messageType > 100, see EventType) with its JSON body.
 */
public class EventMessage {

    private String messageId;
    private int messageType;
    /**
     * Kept as raw text, so each reader parses it for its own event type.
     */
    private String messageBody;

    public EventMessage() {
    }

    public EventMessage(String messageId, int messageType, String messageBody) {
        this.messageId = messageId;
        this.messageType = messageType;
        this.messageBody = messageBody;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }
}
