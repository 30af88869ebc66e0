/*
 * Carries one row of a message search result grouped by chat: which chat it is (roomId, with
 * isGroup telling a user from a group), how it is shown, and how many messages matched. Besides
 * getters and setters it only offers getShowName, which picks the display name.
 */
package com.selmetix.imlib.db.inner;

/**
 * 消息搜索：一个聊天（单聊或群聊）中匹配的消息数量，及其名称、备注和头像
 *
 */
public class UserMessageSearchCountBean {

    /**
     * Read together with isGroup, since a user and a group may share the same numeric id.
     */
    private long roomId;
    private boolean isGroup;

    private String name;
    private String avatar;

    private int messageDBId;
    private int messageCount;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getMessageDBId() {
        return messageDBId;
    }

    public void setMessageDBId(int messageDBId) {
        this.messageDBId = messageDBId;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    /** The alias the logged-in user gave the other user (one-to-one chats). */
    private String alias;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /** The alias when there is one, else the name. */
    public String getShowName() {
        // An alias that is non-null but has no characters counts as absent, so the name is shown.
        // If both alias and name are null, the result is null.
        return alias != null && !alias.isEmpty() ? alias : getName();
    }
}
