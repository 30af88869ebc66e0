/*
 * Room entity for a friend request between the account in login_id and another user, stored in
 * friend_request. A unique index on another_id and login_id lets an account hold at most one
 * request row per other user. Each row records when the request was made, whether it has passed,
 * and a text description. The nested builder copies each given field into a new entity, and fields
 * never set keep Java defaults, including a login id of 0.
 */
package com.selmetix.imlib.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = "friend_request", indices = {@Index(value = {"another_id", "login_id"}, unique = true)})
/**
 * Description :好友请求
 */
public class FriendRequestEntity {


    // Room generates this on insert while it is 0, which is the builder's default.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private int id;
    @ColumnInfo(name = "another_id")
    private long anotherId; // 别人的 uid
    @ColumnInfo(name = "create_time")
    private long createTime;
    // This is false until set, so a built request counts as not passed unless withPass(true) is
    // called.
    @ColumnInfo(name = "pass")
    private boolean pass;
    @ColumnInfo(name = "desc")
    private String desc;
    // Part of the unique key with another_id. It is not filled in automatically, so callers supply
    // it through withLoginId or setLoginId.
    @ColumnInfo(name = "login_id")
    private long loginId;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getAnotherId() {
        return anotherId;
    }

    public void setAnotherId(long anotherId) {
        this.anotherId = anotherId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getLoginId() {
        return loginId;
    }

    public void setLoginId(long loginId) {
        this.loginId = loginId;
    }

    public static final class FriendRequestEntityBuilder {
        private int id;
        private long anotherId;
        private long createTime;
        private boolean pass;
        private String desc;
        private long loginId;

        private FriendRequestEntityBuilder() {
        }

        public static FriendRequestEntityBuilder aFriendRequestEntity() {
            return new FriendRequestEntityBuilder();
        }

        public FriendRequestEntityBuilder withId(int id) {
            this.id = id;
            return this;
        }

        public FriendRequestEntityBuilder withAnotherId(long anotherId) {
            this.anotherId = anotherId;
            return this;
        }

        public FriendRequestEntityBuilder withCreateTime(long createTime) {
            this.createTime = createTime;
            return this;
        }

        public FriendRequestEntityBuilder withPass(boolean pass) {
            this.pass = pass;
            return this;
        }

        public FriendRequestEntityBuilder withDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public FriendRequestEntityBuilder withLoginId(long loginId) {
            this.loginId = loginId;
            return this;
        }

        /**
         * Each setter writes only its own field, so the order of these calls does not change the
         * result.
         */
        public FriendRequestEntity build() {
            FriendRequestEntity friendRequestEntity = new FriendRequestEntity();
            friendRequestEntity.setId(id);
            friendRequestEntity.setAnotherId(anotherId);
            friendRequestEntity.setCreateTime(createTime);
            friendRequestEntity.setDesc(desc);
            friendRequestEntity.setPass(pass);
            friendRequestEntity.setLoginId(loginId);
            return friendRequestEntity;
        }
    }
}
