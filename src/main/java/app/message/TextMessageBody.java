/*
 * Carries chat text plus a list of mentioned users, each with an ID, a nickname and an insertion
 * position. Gson writes both fields, and the reply body reuses them by subclassing.
 */
package app.message;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本消息
 */
public class TextMessageBody implements MessageBody {

    /**
     * 消息内容
     */
    private String content;


    /**
     * 艾特
     */
    private List<AtMention> at;

    public List<AtMention> getAt() {
        // A null list yields a fresh empty ArrayList, so callers can iterate without a null check;
        // items added to that returned list are not kept, so use setAt to store a list.
        return at == null ? new ArrayList<>() : at;
    }

    public void setAt(List<AtMention> at) {
        this.at = at;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.Text;
    }

    @Override
    public String toJson() {
        // Gson writes content and each mention's userId, userName and index; a null at list is
        // omitted, while an empty one is written as [].
        return new Gson().toJson(this);
    }

    /**
     * 被艾特的用户信息
     */
    public static final class AtMention {

        /**
         * 用户的id
         */
        private long userId;


        /**
         * 用户的昵称
         */
        private String userName;

        /**
         * 用户信息插入的位置
         */
        private int index;


        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }
    }
}
