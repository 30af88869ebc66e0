/*
 * Holds the two values of a both-sides withdraw: the message's id as a string and the other user's
 * numeric id. Plain getters and setters with no checks; unset fields stay null or 0.
 */
package request;

/**
 * Body of POST /api/user/message/withdrawalMessage/eachOther: withdraw a message on both sides.
 */
public class EachOtherMessageWithdrawRequest {

    private String messageId;
    private long toUserId;

    public EachOtherMessageWithdrawRequest() {
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }
}
