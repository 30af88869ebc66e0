/*
 * Carries the columns of a friend query: the user fields shared with the user table plus
 * relationship columns such as alias, relation, pin state, mute, version and tag id. It has no
 * @Entity, so Room fills it only as a query result, matching each field to the column named in its
 * @ColumnInfo. Equality and hashing both use uid alone, so collections treat two rows for the same
 * user as one friend whatever their other fields hold. Two display flags are marked @Ignore and
 * live only in memory.
 */
package com.selmetix.imlib.db.inner;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import java.util.Objects;

/**
 * 好友实体类 内部处理
 */
public class FriendExtra {

    /**
     * This is the only field that equals and hashCode compare.
     */
    @ColumnInfo(name = "uid")
    private long uid;

    @ColumnInfo(name = "account")
    private String account;

    @ColumnInfo(name = "name")
    private String name;

    @ColumnInfo(name = "name_in_latin")
    private String latin;

    @ColumnInfo(name = "avatar")
    private String avatar;

    @ColumnInfo(name = "sex")
    private int sex;

    @ColumnInfo(name = "age")
    private int age;

    @ColumnInfo(name = "signature")
    private String signature;

    @ColumnInfo(name = "alias")
    private String alias;

    @ColumnInfo(name = "alias_desc")
    private String aliasDesc;

    @ColumnInfo(name = "relation")
    private int relation;

    @ColumnInfo(name = "top")
    private boolean top;

    @ColumnInfo(name = "top_time")
    private long topTime;

    @ColumnInfo(name = "mute")
    private boolean mute;

    @ColumnInfo(name = "version")
    private long version;

    @ColumnInfo(name = "create_time")
    private long createTime;

    @ColumnInfo(name="friend_tag_id")
    private long friendTagId;

    public long getFriendTagId() {
        return friendTagId;
    }

    public void setFriendTagId(long friendTagId) {
        this.friendTagId = friendTagId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAccount() {
        return account;
    }

    public int getAge() {
        return age;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Returns "" for both null and empty values, so callers never need a null check here.
     */
    public String getAliasDesc() {
        return TextUtils.isEmpty(aliasDesc) ? "" : aliasDesc;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLatin() {
        return latin;
    }

    public String getName() {
        return name;
    }

    public int getRelation() {
        return relation;
    }

    public int getSex() {
        return sex;
    }

    // 显示name + alias
    public String getShowAliasOrName() {
        // With name "Lee" and alias "Boss" this returns "(Lee)Boss". With a null or empty alias it
        // returns name itself, which may be null.
        return TextUtils.isEmpty(alias) ? name : ("(" + name + ")" + alias);
    }

    public String getSignature() {
        return signature;
    }

    public long getTopTime() {
        return topTime;
    }

    public long getUid() {
        return uid;
    }

    public boolean isMute() {
        return mute;
    }

    public long getVersion() {
        return version;
    }

    public boolean isTop() {
        return top;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAliasDesc(String aliasDesc) {
        this.aliasDesc = aliasDesc;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLatin(String latin) {
        this.latin = latin;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * The getClass comparison means a subclass instance is never equal to a FriendExtra, even with
     * the same uid. Otherwise only uid decides, so rows with a different alias or relation still
     * compare equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final FriendExtra that = (FriendExtra) o;
        return this.uid == that.uid;
    }

    @Override
    public int hashCode() {
        // Hashes only uid to stay consistent with equals, which compares nothing else.
        return Objects.hash(uid);
    }

    @Ignore
    private boolean showAccount = true;

    public boolean isShowAccount() {
        return showAccount;
    }

    public void setShowAccount(boolean showAccount) {
        this.showAccount = showAccount;
    }

    @Ignore
    private boolean showAddingFriends = true;

    public boolean isShowAddingFriends() {
        return showAddingFriends;
    }

    public void setShowAddingFriends(boolean showAddingFriends) {
        this.showAddingFriends = showAddingFriends;
    }
}
