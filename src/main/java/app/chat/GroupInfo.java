/*
 * Holds one group's settings, including announcement, avatar, name and member count, alongside
 * userId, role, mute, top and topTime as a mutable bean. It declares no constructor, so Java
 * supplies a public no-argument one. Eight settings are boxed Integer and can be null, so they
 * have an extra unset state. The remaining fields are primitives and read 0 until they are set.
 * Every setter stores its argument unchanged with no validation.
 */
package app.chat;

public final class GroupInfo {
    /**
     * Boxed Integer: null means never set, and auto-unboxing it into an int throws
     * NullPointerException. The primitive forbidSpeak behaves differently and simply reads 0.
     */
    private Integer allowInviteFromNormalMember;
    private Integer allowShowQRCode;
    private String announcement;
    private int announcementTop;
    private String avatar;
    private long createTime;
    private Integer forbidAddingFriends;
    private int forbidSpeak;
    private long groupId;
    /**
     * groupMemberCount is a long while version is an int. The setter stores any value unchanged,
     * including a negative one.
     */
    private long groupMemberCount;
    private Integer hideGroupMemberList;
    private Integer hideGroupMemberListAll;
    private Integer hideMemberNameWithNumber;
    private int mute;
    private String name;
    private Integer rejectQuitGroup;
    private int role;
    private int top;
    /**
     * topTime and createTime are raw long values with no conversion, and both read 0 until they
     * are set.
     */
    private long topTime;
    private long userId;
    private Integer verifyJoinRequest;
    private int version;

    /**
     * May return null, so check before use. Compare values with equals rather than ==, because
     * Integer == compares references outside the small cached range of -128 to 127.
     */
    public Integer getAllowInviteFromNormalMember() {
        return allowInviteFromNormalMember;
    }

    public Integer getAllowShowQRCode() {
        return allowShowQRCode;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public int getAnnouncementTop() {
        return announcementTop;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Integer getForbidAddingFriends() {
        return forbidAddingFriends;
    }

    public int getForbidSpeak() {
        return forbidSpeak;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getGroupMemberCount() {
        return groupMemberCount;
    }

    /**
     * hideGroupMemberList and hideGroupMemberListAll are separate boxed flags, and setting one
     * leaves the other as it was.
     */
    public Integer getHideGroupMemberList() {
        return hideGroupMemberList;
    }

    public Integer getHideGroupMemberListAll() {
        return hideGroupMemberListAll;
    }

    public Integer getHideMemberNameWithNumber() {
        return hideMemberNameWithNumber;
    }

    public int getMute() {
        return mute;
    }

    public String getName() {
        return name;
    }

    public Integer getRejectQuitGroup() {
        return rejectQuitGroup;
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

    public long getUserId() {
        return userId;
    }

    public Integer getVerifyJoinRequest() {
        return verifyJoinRequest;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Accepts null, which puts the flag back into the unset state that the getter then reports.
     */
    public void setAllowInviteFromNormalMember(Integer num) {
        this.allowInviteFromNormalMember = num;
    }

    public void setAllowShowQRCode(Integer num) {
        this.allowShowQRCode = num;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setAnnouncementTop(int announcementTop) {
        this.announcementTop = announcementTop;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setForbidAddingFriends(Integer num) {
        this.forbidAddingFriends = num;
    }

    public void setForbidSpeak(int forbidSpeak) {
        this.forbidSpeak = forbidSpeak;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupMemberCount(long groupMemberCount) {
        this.groupMemberCount = groupMemberCount;
    }

    public void setHideGroupMemberList(Integer num) {
        this.hideGroupMemberList = num;
    }

    public void setHideGroupMemberListAll(Integer num) {
        this.hideGroupMemberListAll = num;
    }

    public void setHideMemberNameWithNumber(Integer num) {
        this.hideMemberNameWithNumber = num;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRejectQuitGroup(Integer num) {
        this.rejectQuitGroup = num;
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

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVerifyJoinRequest(Integer num) {
        this.verifyJoinRequest = num;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
