package com.selmetix.imlib.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The unique index on (gid, login_id) lets the same group appear once for each login_id. A second
 * row for the same pair conflicts on insert.
 */
@Entity(
        tableName = "wind_group_relation",
        indices = @Index(unique = true, value = {"gid", "login_id"})
)
public class GroupRelationEntity {
    // Room assigns this key on insert while it is 0, the builder's default unless withId is
    // called.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private int id;
    @ColumnInfo(name = "gid")
    private long gid;
    // role is a plain int here with no conversion from a role type, unlike the member builder's
    // withGroupRole.
    @ColumnInfo(name = "role")
    private int role;
    @ColumnInfo(name = "mute")
    private boolean mute;
    // top and topTime are separate columns, and no code here keeps topTime in step when top
    // changes.
    @ColumnInfo(name = "top")
    private boolean top;
    @ColumnInfo(name = "login_id")
    private long loginId;
    @ColumnInfo(name = "top_time")
    private long topTime;

    // Fluent builder in which every with-method stores its argument unchanged and returns itself.
    // Unset fields keep 0 or false.
    public static final class GroupRelationEntityBuilder {
        private int id;
        private long gid;
        private int role;
        private boolean mute;
        private boolean top;
        private long loginId;
        private long topTime;

        private GroupRelationEntityBuilder() {
        }

        public static GroupRelationEntityBuilder aGroupRelationEntity() {
            return new GroupRelationEntityBuilder();
        }

        public GroupRelationEntityBuilder withId(int id) {
            this.id = id;
            return this;
        }

        public GroupRelationEntityBuilder withGid(long gid) {
            this.gid = gid;
            return this;
        }

        public GroupRelationEntityBuilder withRole(int role) {
            this.role = role;
            return this;
        }

        public GroupRelationEntityBuilder withMute(boolean mute) {
            this.mute = mute;
            return this;
        }

        public GroupRelationEntityBuilder withTop(boolean top) {
            this.top = top;
            return this;
        }

        public GroupRelationEntityBuilder withLoginId(long loginId) {
            this.loginId = loginId;
            return this;
        }

        public GroupRelationEntityBuilder withTopTime(long topTime) {
            this.topTime = topTime;
            return this;
        }

        /**
         * Creates a new entity on each call and copies all seven fields through the setters, so
         * the builder can be reused.
         */
        public GroupRelationEntity build() {
            GroupRelationEntity groupRelationEntity = new GroupRelationEntity();
            groupRelationEntity.setId(id);
            groupRelationEntity.setGid(gid);
            groupRelationEntity.setRole(role);
            groupRelationEntity.setMute(mute);
            groupRelationEntity.setTop(top);
            groupRelationEntity.setLoginId(loginId);
            groupRelationEntity.setTopTime(topTime);
            return groupRelationEntity;
        }
    }

    // Room reads and writes the private fields through these public accessors.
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

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public long getLoginId() {
        return loginId;
    }

    public void setLoginId(long loginId) {
        this.loginId = loginId;
    }

    public long getTopTime() {
        return topTime;
    }

    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }
}
