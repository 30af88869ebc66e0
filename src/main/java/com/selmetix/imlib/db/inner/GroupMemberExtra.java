/*
 * Describes one member of a group, combining the membership columns group_alias, group_role,
 * group_id and user_id with user fields and an alias for that user. It implements Parcelable so a
 * member can travel between Android components: writeToParcel writes seventeen fields in a fixed
 * order, and the Parcel constructor, invoked through CREATOR, reads them back in that same order.
 * getLatin derives a key from the alias when one is present and from the stored latin name
 * otherwise. It falls back to "#" when that key does not start with an upper-case letter or cannot
 * be computed.
 */
package com.selmetix.imlib.db.inner;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.room.ColumnInfo;

import storage.AppStorage;

/**
 * 群成员实体类 内部处理
 */
public class GroupMemberExtra implements Parcelable {

    /**
     * Creates an empty member for setters to fill; the Parcel constructor is the other way to
     * create one.
     */
    public GroupMemberExtra() {
    }

    @ColumnInfo(name = "group_alias")
    private String groupAlias;

    @ColumnInfo(name = "group_role")
    private int groupRole;

    // 群禁言
    private boolean forbidSpeak;

    /**
     * Held as an int and written to the parcel with writeInt, while uid is a long.
     */
    @ColumnInfo(name = "group_id")
    private int gid;

    @ColumnInfo(name = "user_id")
    private long uid;

    private String name;

    @ColumnInfo(name = "name_in_latin")
    private String latin;

    private String avatar;

    private int relation;

    @ColumnInfo(name = "alias")
    private String alias;

    @ColumnInfo(name = "alias_desc")
    private String aliasDesc;

    private int sex;

    private int age;

    private String signature;

    private boolean mute;

    private long forbidSpeakEnd;
    //成员等级
    private long level;

    public long getLevel() {
        return level;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    // 群成员个人禁言时间
    public long getForbidSpeakEnd() {
        return forbidSpeakEnd;
    }

    public void setForbidSpeakEnd(long forbidSpeakEnd) {
        this.forbidSpeakEnd = forbidSpeakEnd;
    }

    public int getAge() {
        return age;
    }

    public String getAlias() {
        return alias;
    }

    public String getAliasDesc() {
        return TextUtils.isEmpty(aliasDesc) ? "" : aliasDesc;
    }

    public String getAvatar() {
        return avatar;
    }

    // 群禁言
    public boolean isForbidSpeak() {
        return forbidSpeak;
    }

    public int getGid() {
        return gid;
    }

    public String getGroupAlias() {
        return groupAlias;
    }

    public int getGroupRole() {
        return groupRole;
    }

    /**
     * Uses the alias, converted through AppStorage.toLatin, when it is non-empty, and the stored
     * latin otherwise. The result is upper-cased, trimmed and returned whole when its first
     * character is an upper-case letter. For latin "zhang san" and no alias this returns "ZHANG
     * SAN". For "8ball" the first character '8' is not upper case, so it returns "#".
     */
    public String getLatin() {
        try {
            String first;
            if (TextUtils.isEmpty(alias)) {
                first = latin.toUpperCase().trim();
            } else {
                first = AppStorage.toLatin(alias).toUpperCase().trim();
            }
            // An empty string after trimming makes charAt throw, and a null latin throws at
            // toUpperCase. Both cases land in the catch below and yield "#".
            char firstChar = first.charAt(0);
            boolean b = Character.isUpperCase(firstChar);

            // Character.isUpperCase also accepts upper-case letters outside A to Z, so such a
            // first letter keeps the string instead of producing "#".
            if (!b) {
                first = "#";
            }
            return first;
        } catch (Exception e) {
            e.printStackTrace();
            return "#";
        }
    }

    /**
     * Returns "" instead of null for a missing name, unlike getSignature and getAvatar, which
     * return their fields as stored.
     */
    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public int getRelation() {
        return relation;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public long getUid() {
        return uid;
    }

    public boolean isMute() {
        return mute;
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

    public void setForbidSpeak(boolean forbidSpeak) {
        this.forbidSpeak = forbidSpeak;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setGroupAlias(String groupAlias) {
        this.groupAlias = groupAlias;
    }

    public void setGroupRole(int groupRole) {
        this.groupRole = groupRole;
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

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupAlias);
        dest.writeInt(this.groupRole);
        dest.writeByte(this.forbidSpeak ? (byte) 1 : (byte) 0);
        dest.writeInt(this.gid);
        dest.writeLong(this.uid);
        dest.writeString(this.name);
        dest.writeString(this.latin);
        dest.writeString(this.avatar);
        dest.writeInt(this.relation);
        dest.writeString(this.alias);
        dest.writeString(this.aliasDesc);
        dest.writeInt(this.sex);
        dest.writeInt(this.age);
        dest.writeString(this.signature);
        dest.writeByte(this.mute ? (byte) 1 : (byte) 0);
        dest.writeLong(this.forbidSpeakEnd);
        dest.writeLong(this.level);
    }


    /**
     * Mirrors writeToParcel field by field. Reading out of order would shift every later value
     * into the wrong field.
     */
    public GroupMemberExtra(Parcel in) {
        this.groupAlias = in.readString();
        this.groupRole = in.readInt();
        // Any non-zero byte reads back as true.
        this.forbidSpeak = in.readByte() != 0;
        this.gid = in.readInt();
        this.uid = in.readLong();
        this.name = in.readString();
        this.latin = in.readString();
        this.avatar = in.readString();
        this.relation = in.readInt();
        this.alias = in.readString();
        this.aliasDesc = in.readString();
        this.sex = in.readInt();
        this.age = in.readInt();
        this.signature = in.readString();
        this.mute = in.readByte() != 0;
        this.forbidSpeakEnd = in.readLong();
        this.level = in.readLong();
    }

    /**
     * Android's Parcelable machinery looks up this public static field to rebuild members.
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<GroupMemberExtra> CREATOR = new Creator<GroupMemberExtra>() {
        @Override
        public GroupMemberExtra createFromParcel(Parcel source) {
            return new GroupMemberExtra(source);
        }

        @Override
        public GroupMemberExtra[] newArray(int size) {
            return new GroupMemberExtra[size];
        }
    };
}
