package request;

/**
 * Body of PUT /api/group/setupOwner: hand the group to another member.
 */
public class GroupSetupOwnerRequest {

    private long groupId;
    /**
     * userId is the member who becomes the new owner.
     */
    private long userId;

    public GroupSetupOwnerRequest() {
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
