/*
 * Carries one chat message as a mutable bean. It has a no-argument constructor and one getter and
 * one setter per field, so a mapper can fill it one field at a time.
 */
package app.chat;

public final class ChatMessage {
    private String body;
    /**
     * createTime and messageCreateTime are separate timestamps. Neither is derived from the other
     * here, and both read 0 until they are set.
     */
    private long createTime;
    private long fromUserId;
    private boolean group;
    /**
     * The numeric id and the string messageId are independent fields, and setting one never
     * changes the other.
     */
    private long id;
    private long messageCreateTime;
    private String messageId;
    private int messageType;
    /**
     * newBody sits beside body and does not replace it, so both strings can be present at once.
     * Either one is null until it is set.
     */
    private String newBody;
    private long toId;

    public ChatMessage() {
    }

    public String getBody() {
        return this.body;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public long getFromUserId() {
        return this.fromUserId;
    }

    public boolean getGroup() {
        return this.group;
    }

    public long getId() {
        return this.id;
    }

    public long getMessageCreateTime() {
        return this.messageCreateTime;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public int getMessageType() {
        return this.messageType;
    }

    public String getNewBody() {
        return this.newBody;
    }

    public long getToId() {
        return this.toId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMessageCreateTime(long messageCreateTime) {
        this.messageCreateTime = messageCreateTime;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setNewBody(String newBody) {
        this.newBody = newBody;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }
}
