package app.message;

import com.google.gson.Gson;

/**
 * Body of a one-to-one red packet message: the greeting, the red packet's id and whether this
 * user already opened it (kept locally so the row shows as opened).
 */
public final class RedPackBody implements MessageBody {
    private String comment;
    private long userRedPackId;
    /**
     * Gson writes every field, so the opened state is stored with the rest of the body.
     */
    private boolean click;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getUserRedPackId() {
        return userRedPackId;
    }

    public void setUserRedPackId(long userRedPackId) {
        this.userRedPackId = userRedPackId;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    @Override
    public MessageType getMessageType() {
        // Always UserRedPack (code 9); group red packets use the other codes.
        return MessageType.UserRedPack;
    }

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }
}
