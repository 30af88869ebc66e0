/*
 * Carries one group as returned by a query: its identity, name, avatar and announcement, the role
 * column, pin and mute state, a version, and eight boolean group settings. Fields with @ColumnInfo
 * map to snake_case columns, while the eight settings have none, so Room looks for columns named
 * exactly like those fields. equals and hashCode compare gid alone, so collections keep one entry
 * per group. getAnnouncementNotNull offers a null-free view of the announcement alongside the raw
 * getter.
 */
package com.selmetix.imlib.db.inner;

import android.text.TextUtils;

import androidx.room.ColumnInfo;

import java.util.Objects;

/**
 * 群聊实体类 内部处理
 */
public class GroupExtra {

    /**
     * This is the only field that equals and hashCode use.
     */
    @ColumnInfo(name = "gid")
    private long gid;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "avatar")
    private String avatar;

    @ColumnInfo(name = "announcement")
    private String announcement;

    @ColumnInfo(name = "announcement_top")
    private boolean announcementTop;

    @ColumnInfo(name = "forbid_speak")
    private boolean forbidSpeak;

    @ColumnInfo(name = "create_time")
    private long createTime;

    /**
     * Holds a single int per row, read from the role column alongside the group's own columns.
     */
    @ColumnInfo(name = "role")
    private int role;

    private boolean forbidAddingFriends;

    private boolean hideGroupMemberList;

    private boolean hideGroupMemberListAll;

    private boolean hideMemberNameWithNumber;

    private boolean rejectMemberQuit;

    private boolean allowInviteFromNormalMember;

    private boolean allowShowQRCode;

    private boolean verifyJoinRequest;

    @ColumnInfo(name = "top")
    private boolean top;

    @ColumnInfo(name = "top_time")
    private long topTime;

    @ColumnInfo(name = "mute")
    private boolean mute;

    /**
     * Stored as an int here, while both friend classes hold version as a long.
     */
    @ColumnInfo(name = "version")
    private int version;

    public String getAnnouncement() {
        return announcement;
    }

    /**
     * Returns "" for a null or empty announcement and the text otherwise; getAnnouncement still
     * returns null as stored.
     */
    public String getAnnouncementNotNull() {
        return TextUtils.isEmpty(announcement) ? "" : announcement;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public int getRole() {
        return role;
    }

    public long getTopTime() {
        return topTime;
    }

    public boolean isAllowInviteFromNormalMember() {
        return allowInviteFromNormalMember;
    }

    public boolean isAllowShowQRCode() {
        return allowShowQRCode;
    }

    public boolean isAnnouncementTop() {
        return announcementTop;
    }

    public boolean isForbidAddingFriends() {
        return forbidAddingFriends;
    }

    public boolean isForbidSpeak() {
        return forbidSpeak;
    }

    public boolean isHideGroupMemberList() {
        return hideGroupMemberList;
    }

    public boolean isHideGroupMemberListAll() {
        return hideGroupMemberListAll;
    }

    public boolean isHideMemberNameWithNumber() {
        return hideMemberNameWithNumber;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isRejectMemberQuit() {
        return rejectMemberQuit;
    }

    public boolean isTop() {
        return top;
    }

    public boolean isVerifyJoinRequest() {
        return verifyJoinRequest;
    }

    public void setAllowInviteFromNormalMember(boolean allowInviteFromNormalMember) {
        this.allowInviteFromNormalMember = allowInviteFromNormalMember;
    }

    public void setAllowShowQRCode(boolean allowShowQRCode) {
        this.allowShowQRCode = allowShowQRCode;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setAnnouncementTop(boolean announcementTop) {
        this.announcementTop = announcementTop;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setForbidAddingFriends(boolean forbidAddingFriends) {
        this.forbidAddingFriends = forbidAddingFriends;
    }

    public void setForbidSpeak(boolean forbidSpeak) {
        this.forbidSpeak = forbidSpeak;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public void setHideGroupMemberList(boolean hideGroupMemberList) {
        this.hideGroupMemberList = hideGroupMemberList;
    }

    public void setHideGroupMemberListAll(boolean hideGroupMemberListAll) {
        this.hideGroupMemberListAll = hideGroupMemberListAll;
    }

    public void setHideMemberNameWithNumber(boolean hideMemberNameWithNumber) {
        this.hideMemberNameWithNumber = hideMemberNameWithNumber;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRejectMemberQuit(boolean rejectMemberQuit) {
        this.rejectMemberQuit = rejectMemberQuit;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }

    public void setVerifyJoinRequest(boolean verifyJoinRequest) {
        this.verifyJoinRequest = verifyJoinRequest;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Requires exactly the same class, then compares only gid. Two snapshots of one group with
     * different names or settings therefore compare equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final GroupExtra that = (GroupExtra) o;
        return this.gid == that.gid;
    }

    @Override
    public int hashCode() {
        // Hashes only gid, matching equals.
        return Objects.hash(gid);
    }

}
