/*
 * Carries a list of message ids as a plain bean; the setter stores the list reference given, and
 * it stays null until set.
 */
package request;

/**
 * A list of message ids (merged-forward fetch).
 */
public class MessageIdsRequest {

    private java.util.List<String> messageIds;

    public MessageIdsRequest() {
    }

    public java.util.List<String> getMessageIds() {
        return messageIds;
    }

    public void setMessageIds(java.util.List<String> messageIds) {
        this.messageIds = messageIds;
    }
}
