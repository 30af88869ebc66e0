/*
 * Carries a group id, a user id, whether the change was a kick, and whether messages should be
 * deleted on a kick.
 */
package com.selmetix.imlib.protocol.event;

public final class GroupKickEvent {

    /**
     * False until setByKick(true) is called.
     */
    private boolean byKick;

    private long groupId;
    private long userId;
    /* 踢人时是否删除消息，默认打开 */
    private boolean enableDeleteMessagesOnKick = true;

    public long getGroupId() {
        return groupId;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isByKick() {
        return byKick;
    }

    /**
     * A new instance reports true here, from the field's initializer, until
     * setEnableDeleteMessagesOnKick(false) is called.
     */
    public boolean isEnableDeleteMessagesOnKick() {
        return enableDeleteMessagesOnKick;
    }

    public void setByKick(boolean byKick) {
        this.byKick = byKick;
    }

    public void setEnableDeleteMessagesOnKick(boolean enableDeleteMessagesOnKick) {
        this.enableDeleteMessagesOnKick = enableDeleteMessagesOnKick;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
