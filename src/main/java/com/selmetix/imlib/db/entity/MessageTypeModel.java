package com.selmetix.imlib.db.entity;

/**
 * A quoted (replied-to) message as stored in a reply's body: its type, its raw body text, its
 * time and whether the logged-in user sent it.
 */
public class MessageTypeModel {

    /**
     * Type code of the quoted message; the codes are defined by the message protocol.
     */
    private int messageType;
    /**
     * Raw body text as stored; a subclass such as the video model adds the parsed form.
     */
    private String content;
    private long time;
    /**
     * True when the logged-in user sent the quoted message, false when it was received.
     */
    private boolean send;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }
}
