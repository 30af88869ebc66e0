package response;

import app.chat.UserProfileResponse;

/**
 * One entry of the friend-request list (GET api/user/add): the requesting user's profile plus the
 * note sent with the request. relation 2 means the request has been accepted.
 */
public class FriendRequestResponse extends UserProfileResponse {
    /**
     * The note sent with the request; the profile fields come from UserProfileResponse.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
