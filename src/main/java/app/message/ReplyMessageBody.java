/*
 * Extends the text body with details of the message being replied to: its ID, its sender's name,
 * its content in two forms and its type number. Because it inherits content and at, Gson writes
 * those two fields alongside the reply fields. The Builder gathers every value, including the
 * inherited ones, and build passes them through the setters in one pass.
 */
package app.message;

import com.google.gson.Gson;

import java.util.List;

/**
 * 聊天回复消息 Body
 */
public final class ReplyMessageBody extends TextMessageBody {


    /**
     * 要回复的消息id
     */
    private String replyMessageId;


    /**
     * 要回复的消息的用户名称
     */
    private String replyMessageUserName;

    /**
     * 注意：replyMessageContent 与 replyMessageContentWeb 的读写方法交叉对应
     */
    private String replyMessageContent;

    /**
     * 被回复消息ID的消息类型
     */
    private int messageType;

    /**
     * Paired with replyMessageContent through crossed accessors: setReplyMessageContent writes
     * into this field and getReplyMessageContent reads from it.
     */
    private String replyMessageContentWeb;

    @Override
    public MessageType getMessageType() {
        return MessageType.Reply;
    }


    /**
     * Example: setReplyMessageContent("hi") followed by getReplyMessageContent() returns "hi", yet
     * Gson writes "hi" under the key replyMessageContentWeb, because that field is where the value
     * lives.
     */
    public void setReplyMessageContent(String replyMessageContent) {
        this.replyMessageContentWeb = replyMessageContent;
    }

    public String getReplyMessageContentWeb() {
        return replyMessageContent;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    /**
     * Returns the type number of the replied-to message; getMessageType already returns the Reply
     * tag as a MessageType, so this int getter needs a different name.
     */
    public int getReplyBodymessageType() {
        return messageType;
    }

    public String getReplyMessageId() {
        return replyMessageId;
    }

    public void setReplyMessageId(String replyMessageId) {
        this.replyMessageId = replyMessageId;
    }

    public void setReplyMessageUserName(String replyMessageUserName) {
        this.replyMessageUserName = replyMessageUserName;
    }

    public String getReplyMessageUserName() {
        return replyMessageUserName;
    }

    public String getReplyMessageContent() {
        return replyMessageContentWeb;
    }

    /**
     * Stores into replyMessageContent, so a value set here reaches Gson under that key and is read
     * back through getReplyMessageContentWeb.
     */
    public void setReplyMessageContentWeb(String replyMessageContentWeb) {
        this.replyMessageContent = replyMessageContentWeb;
    }

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    public static final class Builder {
        private String replyMessageId;
        private String replyMessageUserName;
        private String replyMessageContent;
        private int messageType;
        /**
         * Holds the value for the web form of the reply content; build hands it to
         * setReplyMessageContentWeb.
         */
        private String setReplyMessageContentWeb;
        private String content;
        private List<AtMention> at;

        private Builder() {
        }

        public static Builder aMessageBodyReply() {
            return new Builder();
        }

        public Builder withReplyMessageId(String replyMessageId) {
            this.replyMessageId = replyMessageId;
            return this;
        }

        public Builder withReplyMessageUserName(String replyMessageUserName) {
            this.replyMessageUserName = replyMessageUserName;
            return this;
        }

        public Builder withReplyMessageContent(String replyMessageContent) {
            this.replyMessageContent = replyMessageContent;
            return this;
        }

        public Builder withMessageType(int messageType) {
            this.messageType = messageType;
            return this;
        }

        public Builder withReplyMessageContentWeb(String setReplyMessageContentWeb) {
            this.setReplyMessageContentWeb = setReplyMessageContentWeb;
            return this;
        }

        public Builder withContent(String content) {
            this.content = content;
            return this;
        }

        public Builder withAt(List<AtMention> at) {
            this.at = at;
            return this;
        }

        public ReplyMessageBody build() {
            ReplyMessageBody replyMessageBody = new ReplyMessageBody();
            replyMessageBody.setReplyMessageId(replyMessageId);
            replyMessageBody.setReplyMessageUserName(replyMessageUserName);
            replyMessageBody.setMessageType(messageType);
            // Each content value goes through its crossed setter, so withReplyMessageContent ends
            // up in the Web-named field and withReplyMessageContentWeb in the other one. The
            // getter with the matching name still returns what was passed in.
            replyMessageBody.setReplyMessageContent(replyMessageContent);
            replyMessageBody.setReplyMessageContentWeb(setReplyMessageContentWeb);
            replyMessageBody.setContent(content);
            replyMessageBody.setAt(at);
            return replyMessageBody;
        }
    }
}
