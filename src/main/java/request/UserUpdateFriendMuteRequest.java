package request;

/**
 * Body of PUT /api/user/updateFriendMute: mute (or unmute) a friend's messages.
 */
public class UserUpdateFriendMuteRequest {

    private long friendId;
    /**
     * true mutes and false unmutes. An unset field is false, so it unmutes.
     */
    private boolean mute;

    public UserUpdateFriendMuteRequest() {
    }

    public long getFriendId() {
        return friendId;
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }
}
