/*
 * Carries a friend id and a user id as a plain mutable pair; both stay 0 until set.
 */
package com.selmetix.imlib.protocol.event;

public final class FriendUserEvent {

    private long friendId;
    private long userId;

    public long getFriendId() {
        return friendId;
    }

    public long getUserId() {
        return userId;
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
