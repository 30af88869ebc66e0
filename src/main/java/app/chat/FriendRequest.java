/*
 * Plain holder of one group join request: request id, target group id, user id, name, avatar,
 * message text and creation time. Each field has one getter and one setter, with no validation.
 * The numeric fields read 0 when they are never set.
 */
package app.chat;

/**
 * A request to join a group, as GET of the group join requests returns it.
 */
public class FriendRequest {
    private long id;
    private long groupId;
    private long userId;
    private String name;
    private String avatar;
    private String message;
    private long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

}
