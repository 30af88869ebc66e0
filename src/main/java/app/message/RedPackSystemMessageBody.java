/*
 * Holds the text of a red-pack system notice, whether it belongs to a group chat, and the red-pack
 * ID. There is no Builder, and Gson writes all three fields.
 */
package app.message;

import com.google.gson.Gson;

public final class RedPackSystemMessageBody implements MessageBody {

    /**
     * 系统消息内容
     */
    private String content;

    /**
     * 单聊还是群聊
     */
    private boolean group;

    /**
     * 红包id
     */
    private long redPackId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public void setRedPackId(long redPackId) {
        this.redPackId = redPackId;
    }

    public String getContent() {
        return content;
    }

    public boolean isGroup() {
        return group;
    }

    /**
     * redPackId is a long here, while the group red-pack body keeps its ID as an int.
     */
    public long getRedPackId() {
        return redPackId;
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.RedPackSystem;
    }

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }
}
