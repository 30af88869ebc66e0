package com.selmetix.imlib.db.entity;

/**
 * A chat of the chat list with what the list shows: its last message (the MessageEntity fields),
 * the other user's or the group's name, alias and avatar, the unread count, and whether the chat
 * is muted or pinned (top, with the time it was pinned).
 */
public class RoomExtra extends MessageEntity {

    /**
     * Name of the other user or of the group, as given by the last message's chat.
     */
    private String name;
    private String alias;
    private String avatar;
    /**
     * Same meaning as the unread_num column of RoomEntity.
     */
    private int unreadNum;
    /**
     * Same meaning as the mute column of RoomEntity.
     */
    private boolean mute;
    private boolean top;
    /**
     * Time the chat was pinned; it only matters when top is true.
     */
    private long topTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public long getTopTime() {
        return topTime;
    }

    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }
}
