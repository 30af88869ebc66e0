/*
 * Room entity for one account's relation to another user, stored in friend_relation. It is unique
 * on uid and login_id, so each account has at most one row per uid. Besides the relation code and
 * tag id, it keeps per-contact settings: the alias, a latin form of the alias, mute, top with its
 * time, and an alias description. The builder is the only place aliasInLatin is derived, from the
 * alias through AppStorage.toLatin. The entity's own setters store each field as given and never
 * recompute one field from another.
 */
package com.selmetix.imlib.db.entity;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import storage.AppStorage;

@Entity(tableName = "friend_relation", indices = {@Index(value = {"uid", "login_id"}, unique = true)})
/**
 * Description :好友关系表
 */
public class FriendRelationEntity {

    // This field has no ColumnInfo, so the column takes the field name id. Room generates it on
    // insert while it is 0.
    @PrimaryKey(autoGenerate = true)
    private long id;
    // Together with login_id this forms the unique key, so an insert with an existing uid for the
    // same account collides with that row.
    @ColumnInfo(name = "uid")
    private long uid;
    @ColumnInfo(name = "version")
    private long version;
    @ColumnInfo(name = "friend_tag_id")
    private long friendTagId;
    @ColumnInfo(name = "relation")
    private int relation;
    @ColumnInfo(name = "alias")
    private String alias;
    // Only the builder's withAlias fills this column. setAlias on an entity leaves it as it was,
    // so alias and aliasInLatin stay in step only if both setters are called.
    @ColumnInfo(name = "alias_in_latin")
    private String aliasInLatin;
    @ColumnInfo(name = "top_time")
    private long topTime;
    @ColumnInfo(name = "mute")
    private boolean mute; // 设置 true 为消息免打扰
    @ColumnInfo(name = "top")
    private boolean top; // 设置 true 为消息置顶
    @ColumnInfo(name = "create_time")
    private long createTime;
    @ColumnInfo(name = "login_id")
    private long loginId;

    @ColumnInfo(name = "alias_desc")
    private String aliasDesc;

    public String getAliasDesc() {
        return aliasDesc;
    }

    public void setAliasDesc(String aliasDesc) {
        this.aliasDesc = aliasDesc;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public long getFriendTagId() {
        return friendTagId;
    }

    public void setFriendTagId(long friendTagId) {
        this.friendTagId = friendTagId;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public String getAlias() {
        return alias;
    }

    public long getLoginId() {
        return loginId;
    }

    public void setLoginId(long loginId) {
        this.loginId = loginId;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public long getTopTime() {
        return topTime;
    }

    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }

    public String getAliasInLatin() {
        return aliasInLatin;
    }

    public void setAliasInLatin(String aliasInLatin) {
        this.aliasInLatin = aliasInLatin;
    }

    // Fields default to Java's values: 0 for numbers, false for mute and top, and null for
    // strings. A relation built without withLoginId is therefore stored under login id 0.
    public static final class FriendRelationEntityBuilder {
        private long id;
        private long uid;
        private long version;
        private long friendTagId;
        private int relation;
        private String alias;
        private String aliasInLatin;
        private boolean mute;
        private boolean top;
        private long topTime;
        private long createTime;
        private long loginId;
        private String aliasDesc;

        private FriendRelationEntityBuilder() {
        }

        public static FriendRelationEntityBuilder aFriendRelationEntity() {
            return new FriendRelationEntityBuilder();
        }

        public FriendRelationEntityBuilder withId(long id) {
            this.id = id;
            return this;
        }

        public FriendRelationEntityBuilder withUid(long uid) {
            this.uid = uid;
            return this;
        }

        public FriendRelationEntityBuilder withVersion(long version) {
            this.version = version;
            return this;
        }

        public FriendRelationEntityBuilder withFriendTagId(long friendTagId) {
            this.friendTagId = friendTagId;
            return this;
        }

        public FriendRelationEntityBuilder withRelation(int relation) {
            this.relation = relation;
            return this;
        }

        /**
         * Only a non-empty alias is converted. With null or "", aliasInLatin keeps its earlier
         * builder value, which is null unless withAlias already ran with text. For example,
         * withAlias("Ann") followed by withAlias("") leaves alias as "" while aliasInLatin still
         * holds the converted form of "Ann".
         */
        public FriendRelationEntityBuilder withAlias(String alias) {
            if (!TextUtils.isEmpty(alias)) {
                this.aliasInLatin = AppStorage.toLatin(alias);
            }
            this.alias = alias;
            return this;
        }

        public FriendRelationEntityBuilder withMute(boolean mute) {
            this.mute = mute;
            return this;
        }

        public FriendRelationEntityBuilder withTop(boolean top) {
            this.top = top;
            return this;
        }

        public FriendRelationEntityBuilder withCreateTime(long createTime) {
            this.createTime = createTime;
            return this;
        }

        public FriendRelationEntityBuilder withTopTime(long topTime) {
            this.topTime = topTime;
            return this;
        }

        public FriendRelationEntityBuilder withLoginId(long loginId) {
            this.loginId = loginId;
            return this;
        }

        /**
         * This is the only builder step that sets aliasDesc, and it copies the value unchanged.
         */
        public FriendRelationEntityBuilder withaAiasDesc(String aliasDesc) {
            this.aliasDesc = aliasDesc;
            return this;
        }

        /**
         * Copies every builder field, including aliasInLatin exactly as withAlias left it. Fields
         * never set arrive as 0, false or null.
         */
        public FriendRelationEntity build() {
            FriendRelationEntity friendRelationEntity = new FriendRelationEntity();
            friendRelationEntity.setId(id);
            friendRelationEntity.setUid(uid);
            friendRelationEntity.setFriendTagId(friendTagId);
            friendRelationEntity.setRelation(relation);
            friendRelationEntity.setAlias(alias);
            friendRelationEntity.setMute(mute);
            friendRelationEntity.setCreateTime(createTime);
            friendRelationEntity.setVersion(version);
            friendRelationEntity.setTop(top);
            friendRelationEntity.setAliasDesc(aliasDesc);
            friendRelationEntity.setTopTime(topTime);
            friendRelationEntity.setLoginId(loginId);
            friendRelationEntity.setAliasInLatin(aliasInLatin);
            return friendRelationEntity;
        }
    }
}
