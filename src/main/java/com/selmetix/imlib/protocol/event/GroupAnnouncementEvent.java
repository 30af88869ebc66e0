/*
 * Carries a group id, the announcement text and a top marker held as an int.
 */
package com.selmetix.imlib.protocol.event;

public final class GroupAnnouncementEvent {

    private String announcement;
    private long   groupId;
    //置顶为1
    private int    top;

    public String getAnnouncement() {
        return announcement;
    }

    public long getGroupId() {
        return groupId;
    }

    public int getTop() {
        return top;
    }

    /**
     * True only when top is exactly 1; the default 0, or any other value such as 2, gives false.
     */
    public boolean isTop() {
        return top == 1;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
