/*
 * Mutable holder of one user's relationship to one group: ten primitive fields, each with a plain
 * getter and setter and no validation. Every field starts at zero, so an unset value cannot be
 * told apart from an explicit zero.
 */
package app.chat;

public final  class GroupRelationShip {
    /**
     * The three time fields (createTime, forbidSpeakEnd, topTime) are long while the ids and flags
     * are int; each setter accepts any value in its type's range, negatives included.
     */
    private long createTime;
    private int forbidSpeak;
    private long forbidSpeakEnd;
    /**
     * groupId and userId are int here, unlike the long id in UserInfo, so a value copied from
     * there must fit in an int.
     */
    private int groupId;
    private int level;
    private int mute;
    private int role;
    private int top;
    private long topTime;
    private int userId;

    public long getCreateTime() {
        return createTime;
    }

    public int getForbidSpeak() {
        return forbidSpeak;
    }

    public long getForbidSpeakEnd() {
        return forbidSpeakEnd;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getLevel() {
        return level;
    }

    public int getMute() {
        return mute;
    }

    public int getRole() {
        return role;
    }

    public int getTop() {
        return top;
    }

    public long getTopTime() {
        return topTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setForbidSpeak(int forbidSpeak) {
        this.forbidSpeak = forbidSpeak;
    }

    public void setForbidSpeakEnd(long forbidSpeakEnd) {
        this.forbidSpeakEnd = forbidSpeakEnd;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
