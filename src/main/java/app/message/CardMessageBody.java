/*
 * Carries a shared contact card (avatar, user ID and name) as a message body. A Builder copies its
 * three values into a new instance through the setters, and Gson serializes the result to JSON.
 */
package app.message;

import com.google.gson.Gson;

/**
 * 名片消息
 */
public final class CardMessageBody implements MessageBody {

    /**
     * 头像
     */
    private String avatar;

    /**
     * 用户ID
     */
    private long userId;

    /**
     * 名字
     */
    private String name;


    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.Card;
    }

    @Override
    public String toJson() {
        // Gson emits avatar, userId and name under their field names; by default null strings are
        // left out, while userId is written even when it is zero.
        return new Gson().toJson(this);
    }

    public static final class Builder {
        private String avatar;
        private long userId;
        private String name;

        private Builder() {
        }

        public static Builder aMessageBodyCard() {
            return new Builder();
        }

        public Builder withAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder withUserId(long userId) {
            this.userId = userId;
            return this;
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Each build call returns a new body, so one Builder can produce several cards; any value
         * that was never set stays null or zero.
         */
        public CardMessageBody build() {
            CardMessageBody cardMessageBody = new CardMessageBody();
            cardMessageBody.setUserId(userId);
            cardMessageBody.setName(name);
            cardMessageBody.setAvatar(avatar);
            return cardMessageBody;
        }
    }
}
