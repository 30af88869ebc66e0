package com.selmetix.imlib.protocol.event;

/**
 * Event 103 (sync): a friend was deleted; userId is the other user.
 */
public class FriendDeleteEvent {

    /**
     * Id of the other user of the deleted friendship.
     */
    private long userId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
