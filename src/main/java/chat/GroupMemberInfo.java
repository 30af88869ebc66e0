/*
 * Holds one group member's id, name, avatar, alias and role, with a getter and setter for each and
 * a no-argument constructor, so a JSON mapper can fill it.
 */
package chat;

/**
 * A member of a group as GET /api/group/members/{groupId} returns it.
 */
public class GroupMemberInfo {

    private long userId;
    private String name;
    private String avatar;
    private String alias;
    /**
     * An int code whose values are not defined in this class.
     */
    private int role;

    /**
     * Fields stay 0 or null until they are set.
     */
    public GroupMemberInfo() {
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

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
