package com.selmetix.imlib.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The unique index on gid is enforced by SQLite, so inserting a second row with an existing gid
 * conflicts. How that conflict resolves depends on the insert call's conflict strategy.
 */
@Entity(
        tableName = "wind_group",
        indices = @Index(unique = true, value = "gid")
)
public class GroupEntity {
    /**
     * With autoGenerate, Room treats an int key of 0 as unset on insert and assigns a new row id.
     * The builder leaves id at 0 unless withId is called, so built entities insert as new rows by
     * default.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private int id;
    /**
     * gid is the group's identifier kept apart from the local row key "_id". Lookups that must hit
     * one group rely on the unique index above.
     */
    @ColumnInfo(name = "gid")
    private long gid;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "avatar")
    private String avatar;
    @ColumnInfo(name = "announcement")
    private String announcement;
    @ColumnInfo(name = "version")
    private int version;
    @ColumnInfo(name = "create_time")
    private long createTime;
    @ColumnInfo(name = "forbid_speak")
    private boolean forbidSpeak;
    @ColumnInfo(name = "announcement_top")
    private boolean announcementTop;
    /**
     * From here on the column names are camelCase, unlike the snake_case names above. The string
     * in each ColumnInfo is the real schema name, so changing it changes the table layout Room
     * expects.
     */
    @ColumnInfo(name = "forbidAddingFriends")
    private boolean forbidAddingFriends;
    @ColumnInfo(name = "hideGroupMemberList")
    private boolean hideGroupMemberList;
    @ColumnInfo(name = "hideGroupMemberListAll")
    private boolean hideGroupMemberListAll;
    @ColumnInfo(name = "allowInviteFromNormalMember")
    private boolean allowInviteFromNormalMember;
    @ColumnInfo(name = "hideMemberNameWithNumber")
    private boolean hideMemberNameWithNumber;
    @ColumnInfo(name = "allowShowQRCode")
    private boolean allowShowQRCode;
    @ColumnInfo(name = "verifyJoinRequest")
    private boolean verifyJoinRequest;
    @ColumnInfo(name = "rejectMemberQuit")
    private boolean rejectMemberQuit;

    /**
     * Fluent builder in which every with-method stores its argument (or a converted form of it)
     * and returns the same instance for chaining. Nothing is validated, and fields never set keep
     * Java defaults: 0, false or null.
     */
    public static final class GroupEntityBuilder {
        private int id;
        private long gid;
        private String avatar;
        private String name;
        private boolean forbidSpeak;
        private String announcement;
        private boolean announcementTop;
        private long createTime;
        private int version;
        private boolean forbidAddingFriends;
        private boolean hideGroupMemberList;
        private boolean hideGroupMemberListAll;
        private boolean allowInviteFromNormalMember;
        private boolean hideMemberNameWithNumber;
        private boolean allowShowQRCode;
        private boolean verifyJoinRequest;
        /**
         * The explicit false default matters because withRejectMemberQuit(null) leaves this field
         * untouched instead of resetting it.
         */
        private boolean rejectMemberQuit = false;

        /**
         * The private constructor forces creation through aGroupEntity().
         */
        private GroupEntityBuilder() {
        }

        public static GroupEntityBuilder aGroupEntity() {
            return new GroupEntityBuilder();
        }

        public GroupEntityBuilder withId(int id) {
            this.id = id;
            return this;
        }

        public GroupEntityBuilder withGid(long gid) {
            this.gid = gid;
            return this;
        }

        public GroupEntityBuilder withAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public GroupEntityBuilder withName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Integer-coded flag in which only exactly 1 becomes true. For example 1 gives true, while
         * 0, 2 or -1 all give false.
         */
        public GroupEntityBuilder withForbidSpeak(int forbidSpeak) {
            this.forbidSpeak = forbidSpeak == 1;
            return this;
        }

        public GroupEntityBuilder withAnnouncement(String announcement) {
            this.announcement = announcement;
            return this;
        }

        public GroupEntityBuilder withAnnouncementTop(int announcementTop) {
            this.announcementTop = announcementTop == 1;
            return this;
        }

        public GroupEntityBuilder withCreateTime(long createTime) {
            this.createTime = createTime;
            return this;
        }

        public GroupEntityBuilder withVersion(int version) {
            this.version = version;
            return this;
        }

        /**
         * The boolean and Integer overloads let callers pass either an already decoded flag or the
         * raw value. An int argument resolves to the Integer overload through boxing.
         */
        public GroupEntityBuilder withForbidAddingFriends(boolean forbidAddingFriends) {
            this.forbidAddingFriends = forbidAddingFriends;
            return this;
        }

        /**
         * The null check must come first, because `forbidAddingFriends == 1` unboxes the Integer
         * and would throw NullPointerException on null. So 1 gives true, and 0, 5 or null give
         * false.
         */
        public GroupEntityBuilder withForbidAddingFriends(Integer forbidAddingFriends) {
            this.forbidAddingFriends = (forbidAddingFriends != null) &&
                    (forbidAddingFriends == 1);
            return this;
        }

        public GroupEntityBuilder withHideGroupMemberList(boolean hideGroupMemberList) {
            this.hideGroupMemberList = hideGroupMemberList;
            return this;
        }

        /**
         * The same null-first rule as withForbidAddingFriends(Integer) applies here: null stores
         * false rather than keeping an earlier value.
         */
        public GroupEntityBuilder withHideGroupMemberList(Integer hideGroupMemberList) {
            this.hideGroupMemberList = (hideGroupMemberList != null) &&
                    (hideGroupMemberList == 1);
            return this;
        }

        public GroupEntityBuilder withHideGroupMemberListAll(boolean hideGroupMemberListAll) {
            this.hideGroupMemberListAll = hideGroupMemberListAll;
            return this;
        }

        /**
         * null and any value other than 1 store false. Because this also overwrites a value set
         * earlier through the boolean overload, the last call wins.
         */
        public GroupEntityBuilder withHideGroupMemberListAll(Integer hideGroupMemberListAll) {
            this.hideGroupMemberListAll = (hideGroupMemberListAll != null) &&
                    (hideGroupMemberListAll == 1);
            return this;
        }

        public GroupEntityBuilder withAllowInviteFromNormalMember(boolean allowInviteFromNormalMember) {
            this.allowInviteFromNormalMember = allowInviteFromNormalMember;
            return this;
        }

        /**
         * Unlike the Integer overloads, this takes a primitive int, so there is no null case. Only
         * 1 maps to true.
         */
        public GroupEntityBuilder withAllowInviteFromNormalMember(int allowInviteFromNormalMember) {
            this.allowInviteFromNormalMember = allowInviteFromNormalMember == 1;
            return this;
        }

        /**
         * Only 1 maps to true, and any other number stores false.
         */
        public GroupEntityBuilder withHideMemberNameWithNumber(int hideMemberNameWithNumber) {
            this.hideMemberNameWithNumber = hideMemberNameWithNumber == 1;
            return this;
        }

        public GroupEntityBuilder withAllowShowQRCode(int allowShowQRCode) {
            this.allowShowQRCode = allowShowQRCode == 1;
            return this;
        }

        public GroupEntityBuilder withVerifyJoinRequest(int verifyJoinRequest) {
            this.verifyJoinRequest = verifyJoinRequest == 1;
            return this;
        }

        /**
         * Unlike the other Integer overloads, null here returns early and keeps the current value:
         * the default false, or whatever an earlier call stored. A non-null value then follows the
         * rule that only 1 means true.
         */
        public GroupEntityBuilder withRejectMemberQuit(Integer rejectMemberQuit) {
            if (rejectMemberQuit==null) return this;
            this.rejectMemberQuit = rejectMemberQuit == 1;
            return this;
        }

        /**
         * Builds a new GroupEntity on each call by copying all seventeen builder fields through
         * the setters. The builder can be reused, and later with-calls do not affect entities
         * already built.
         */
        public GroupEntity build() {
            GroupEntity groupEntity = new GroupEntity();
            groupEntity.setId(id);
            groupEntity.setGid(gid);
            groupEntity.setAvatar(avatar);
            groupEntity.setName(name);
            groupEntity.setForbidSpeak(forbidSpeak);
            groupEntity.setAnnouncement(announcement);
            groupEntity.setAnnouncementTop(announcementTop);
            groupEntity.setCreateTime(createTime);
            groupEntity.setVersion(version);
            groupEntity.setForbidAddingFriends(forbidAddingFriends);
            groupEntity.setHideGroupMemberList(hideGroupMemberList);
            groupEntity.setHideGroupMemberListAll(hideGroupMemberListAll);
            groupEntity.setAllowInviteFromNormalMember(allowInviteFromNormalMember);
            groupEntity.setHideMemberNameWithNumber(hideMemberNameWithNumber);
            groupEntity.setAllowShowQRCode(allowShowQRCode);
            groupEntity.setVerifyJoinRequest(verifyJoinRequest);
            groupEntity.setRejectMemberQuit(rejectMemberQuit);
            return groupEntity;
        }


    }

    /**
     * Room reads and writes the private fields through these public accessors, so each column
     * needs a matching getter and setter.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isForbidSpeak() {
        return forbidSpeak;
    }

    public void setForbidSpeak(boolean forbidSpeak) {
        this.forbidSpeak = forbidSpeak;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public boolean isAnnouncementTop() {
        return announcementTop;
    }

    public void setAnnouncementTop(boolean announcementTop) {
        this.announcementTop = announcementTop;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean isForbidAddingFriends() {
        return forbidAddingFriends;
    }

    public void setForbidAddingFriends(boolean forbidAddingFriends) {
        this.forbidAddingFriends = forbidAddingFriends;
    }

    public boolean isHideGroupMemberList() {
        return hideGroupMemberList;
    }

    public void setHideGroupMemberList(boolean hideGroupMemberList) {
        this.hideGroupMemberList = hideGroupMemberList;
    }

    public boolean isHideGroupMemberListAll() {
        return hideGroupMemberListAll;
    }

    public void setHideGroupMemberListAll(boolean hideGroupMemberListAll) {
        this.hideGroupMemberListAll = hideGroupMemberListAll;
    }

    public boolean isAllowInviteFromNormalMember() {
        return allowInviteFromNormalMember;
    }

    public void setAllowInviteFromNormalMember(boolean allowInviteFromNormalMember) {
        this.allowInviteFromNormalMember = allowInviteFromNormalMember;
    }

    public boolean isHideMemberNameWithNumber() {
        return hideMemberNameWithNumber;
    }

    public void setHideMemberNameWithNumber(boolean hideMemberNameWithNumber) {
        this.hideMemberNameWithNumber = hideMemberNameWithNumber;
    }

    public boolean isAllowShowQRCode() {
        return allowShowQRCode;
    }

    public void setAllowShowQRCode(boolean allowShowQRCode) {
        this.allowShowQRCode = allowShowQRCode;
    }

    public boolean isVerifyJoinRequest() {
        return verifyJoinRequest;
    }

    public void setVerifyJoinRequest(boolean verifyJoinRequest) {
        this.verifyJoinRequest = verifyJoinRequest;
    }

    public boolean isRejectMemberQuit() {
        return rejectMemberQuit;
    }

    /**
     * Stores the value as given. The builder only ever passes false unless withRejectMemberQuit
     * received a non-null Integer.
     */
    public void setRejectMemberQuit(boolean rejectMemeberQuit) {
        this.rejectMemberQuit = rejectMemeberQuit;
    }
}
