package com.selmetix.imlib.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(tableName = "friend_group", indices = {@Index(value = {"friend_group_id", "login_id"}, unique = true)})
/**
 * Description :好友分组信息
 */
public class FriendGroupEntity {


    // Left at 0 by the builder, so Room generates the key on insert.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private int id;
    // Stored in the friend_group_id column. Together with login_id it must be unique, so inserting
    // a second row with the same pair collides with the first.
    @ColumnInfo(name = "friend_group_id")
    private long nid;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "login_id")
    private long loginId;



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getNid() {
        return nid;
    }

    public void setNid(long nid) {
        this.nid = nid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getLoginId() {
        return loginId;
    }

    public void setLoginId(long loginId) {
        this.loginId = loginId;
    }

    public static final class FriendGroupEntityBuilder {
        private int id;
        private long nid;
        private String name;
        private long loginId;

        private FriendGroupEntityBuilder() {
        }

        public static FriendGroupEntityBuilder aFriendGroupEntity() {
            return new FriendGroupEntityBuilder();
        }

        public FriendGroupEntityBuilder withId(int id) {
            this.id = id;
            return this;
        }

        public FriendGroupEntityBuilder withNid(long nid) {
            this.nid = nid;
            return this;
        }

        public FriendGroupEntityBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public FriendGroupEntityBuilder withLoginId(long loginId) {
            this.loginId = loginId;
            return this;
        }

        public FriendGroupEntity build() {
            FriendGroupEntity friendGroupEntity = new FriendGroupEntity();
            friendGroupEntity.setId(id);
            friendGroupEntity.setNid(nid);
            friendGroupEntity.setName(name);
            friendGroupEntity.setLoginId(loginId);
            return friendGroupEntity;
        }
    }
}
