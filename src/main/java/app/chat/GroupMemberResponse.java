/*
 * Plain holder of one group member: user id, name, account, avatar, alias, and the numeric sex,
 * role, forbidSpeak, forbidSpeakEnd and level fields. Each field has one getter and one setter,
 * with no checks. The numbers are returned just as they were stored, and nothing here turns them
 * into enums or labels.
 */
package app.chat;

/**
 * A group member as GET /api/group/members returns it.
 */
public class GroupMemberResponse {
    private long userId;
    private String name;
    private String account;
    private String avatar;
    private String alias;
    private int sex;
    private int role;
    /**
     * forbidSpeak and forbidSpeakEnd are separate fields, and nothing here compares the end value
     * with the clock. Callers decide whether a mute still holds.
     */
    private int forbidSpeak;
    private long forbidSpeakEnd;
    private int level;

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

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getForbidSpeak() {
        return forbidSpeak;
    }

    public void setForbidSpeak(int forbidSpeak) {
        this.forbidSpeak = forbidSpeak;
    }

    public long getForbidSpeakEnd() {
        return forbidSpeakEnd;
    }

    public void setForbidSpeakEnd(long forbidSpeakEnd) {
        this.forbidSpeakEnd = forbidSpeakEnd;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

}
