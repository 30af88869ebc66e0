/*
 * Holds a group red-pack message's comment, numeric ID and click flag, reports itself as the
 * random group red-pack type and serializes all three fields with Gson.
 */
package app.message;

import com.google.gson.Gson;

public final class GroupRedPackMessageBody implements MessageBody {
    /**
     * 红包留言
     */
    private String comment;
    /**
     * 群红包ID
     */
    private int groupRedPackId;
    /**
     * 是否已点击
     */
    private boolean click;

    @Override
    public MessageType getMessageType() {
        return MessageType.GroupRandomRedPack;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getGroupRedPackId() {
        return groupRedPackId;
    }

    public void setGroupRedPackId(int groupRedPackId) {
        this.groupRedPackId = groupRedPackId;
    }

    public boolean isClick() {
        return click;
    }

    /**
     * The click flag is an ordinary field, so Gson writes it into the JSON too; it is false until
     * set.
     */
    public void setClick(boolean click) {
        this.click = click;
    }

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }
}
