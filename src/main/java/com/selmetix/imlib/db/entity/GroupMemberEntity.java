package com.selmetix.imlib.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import role.GroupRole;

/**
 * The uniqueness covers all three columns together. For example gid 5 and uid 7 can appear once
 * for login_id 1 and once more for login_id 2, but a second row with the same triple conflicts on
 * insert.
 */
@Entity(
        tableName = "group_member",
        indices = @Index(unique = true, value = {"group_id", "user_id","login_id"})
)
public class GroupMemberEntity {
    // Room assigns this key on insert while it is 0, which is what the builder leaves unless
    // withId is called.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private int id;
    @ColumnInfo(name = "group_id")
    private long gid;
    @ColumnInfo(name = "user_id")
    private long uid;
    // login_id is part of the unique key, so rows for the same group and user under different
    // login_id values are separate records.
    @ColumnInfo(name = "login_id")
    private long loginId;
    @ColumnInfo(name = "group_alias")
    private String groupAlias;
    // The role is stored as the int returned by GroupRole.getRole(). Readers get that raw int back
    // from getGroupRole, not a GroupRole.
    @ColumnInfo(name = "group_role")
    private int groupRole;
    @ColumnInfo(name = "level")
    private long level;
    // forbidSpeak and forbidSpeakEnd are stored independently, and nothing in this class keeps
    // them consistent with each other.
    @ColumnInfo(name = "forbidSpeak")
    private boolean forbidSpeak;
    @ColumnInfo(name = "forbidSpeakEnd")
    private long forbidSpeakEnd;

    // Fluent builder that stores each argument and returns itself. Fields never set keep Java
    // defaults: 0, false or null.
    public static final class GroupMemberEntityBuilder {
        private int id;
        private long gid;
        private long uid;
        private long loginId;
        private String groupAlias;
        private int groupRole;
        private long level;
        private long forbidSpeakEnd;
        private boolean forbidSpeak;

        private GroupMemberEntityBuilder() {
        }

        public static GroupMemberEntityBuilder aGroupMemberEntity() {
            return new GroupMemberEntityBuilder();
        }

        public GroupMemberEntityBuilder withId(int id) {
            this.id = id;
            return this;
        }

        public GroupMemberEntityBuilder withGid(long gid) {
            this.gid = gid;
            return this;
        }

        public GroupMemberEntityBuilder withUid(long uid) {
            this.uid = uid;
            return this;
        }

        public GroupMemberEntityBuilder withLoginId(long loginId) {
            this.loginId = loginId;
            return this;
        }

        public GroupMemberEntityBuilder withGroupAlias(String groupAlias) {
            this.groupAlias = groupAlias;
            return this;
        }

        /**
         * Dereferences groupRole, so passing null throws NullPointerException. If this method is
         * never called, the stored role stays 0.
         */
        public GroupMemberEntityBuilder withGroupRole(GroupRole groupRole) {
            this.groupRole = groupRole.getRole();
            return this;
        }

        public GroupMemberEntityBuilder withLevel(long level) {
            this.level = level;
            return this;
        }
        public GroupMemberEntityBuilder withForbidSpeakEnd(long forbidSpeakEnd) {
            this.forbidSpeakEnd = forbidSpeakEnd;
            return this;
        }
        public GroupMemberEntityBuilder withForbidSpeak(boolean forbidSpeak ) {
            this.forbidSpeak = forbidSpeak;
            return this;
        }

        /**
         * Copies all nine builder fields into a new entity. The setters are independent of each
         * other, so their order has no effect on the result.
         */
        public GroupMemberEntity build() {
            GroupMemberEntity groupMemberEntity = new GroupMemberEntity();
            groupMemberEntity.setId(id);
            groupMemberEntity.setGid(gid);
            groupMemberEntity.setUid(uid);
            groupMemberEntity.setGroupAlias(groupAlias);
            groupMemberEntity.setGroupRole(groupRole);
            groupMemberEntity.setForbidSpeak(forbidSpeak);
            groupMemberEntity.setForbidSpeakEnd(forbidSpeakEnd);
            groupMemberEntity.setLevel(level);
            groupMemberEntity.setLoginId(loginId);
            return groupMemberEntity;
        }
    }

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

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getGroupAlias() {
        return groupAlias;
    }

    public void setGroupAlias(String groupAlias) {
        this.groupAlias = groupAlias;
    }

    // Returns the raw int code written by setGroupRole or by the builder's GroupRole conversion.
    public int getGroupRole() {
        return groupRole;
    }

    public void setGroupRole(int groupRole) {
        this.groupRole = groupRole;
    }

    public long getLoginId() {
        return loginId;
    }

    public void setLoginId(long loginId) {
        this.loginId = loginId;
    }

    public long getLevel() {
        return level;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public long getForbidSpeakEnd() {
        return forbidSpeakEnd;
    }

    public void setForbidSpeakEnd(long forbidSpeakEnd) {
        this.forbidSpeakEnd = forbidSpeakEnd;
    }

    public boolean isForbidSpeak() {
        return forbidSpeak;
    }

    public void setForbidSpeak(boolean forbidSpeak) {
        this.forbidSpeak = forbidSpeak;
    }
}
