/*
 * Wraps a single system notice text, which is set at construction and can be changed later, tagged
 * as a System message and serialized with Gson.
 */
package app.message;

import com.google.gson.Gson;

public final class SystemMessageBody implements MessageBody {

    /**
     * 系统消息内容
     */
    private String content;

    /**
     * There is no no-argument constructor, so every instance starts with a content value, possibly
     * null.
     */
    public SystemMessageBody(String content) {
        this.content = content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.System;
    }

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }
}
