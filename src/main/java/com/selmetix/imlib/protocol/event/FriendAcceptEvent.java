package com.selmetix.imlib.protocol.event;

/**
 * Event 102 (sync): a friend request was accepted; userId is the new friend.
 */
public class FriendAcceptEvent {

    /**
     * Id of the other user in the new friendship.
     */
    private long userId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
