package com.selmetix.imlib.db.entity;

import app.chat.GroupMemberResponse;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import app.chat.UserInfo;
import app.chat.UserProfileResponse;
import chat.UserSummary;

import storage.AppStorage;

/**
 * 用户数据库实体类
 */
@Entity(tableName = "user", indices = {@Index(value = "uid", unique = true)})
public class UserEntity {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private int id;

    // Because of the unique index on this column, a second row with the same uid conflicts on
    // insert. How that duplicate is handled depends on the conflict strategy of whatever DAO
    // writes the entity.
    @ColumnInfo(name = "uid")
    private long uid;

    @ColumnInfo(name = "account")
    private String account;

    @ColumnInfo(name = "name")
    private String name;

    // Every factory fills this from AppStorage.toLatin(name), but setName does not recompute it.
    // Code that changes the name through the setter leaves this column as it was.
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

    @ColumnInfo(name = "background")
    private String background;

    // Copies all nine profile fields and uses getId for the uid. The latin value is computed from
    // the same getName result that is stored in name.
    public static UserEntity fromResponse(UserProfileResponse profile) {

        return UserEntityBuilder.anUserEntity()
                .withUid(profile.getId())
                .withAccount(profile.getAccount())
                .withName(profile.getName())
                .withLatin(AppStorage.toLatin(profile.getName()))
                .withAvatar(profile.getAvatar())
                .withSex(profile.getSex())
                .withAge(profile.getAge())
                .withSignature(profile.getSignature())
                .withBackground(profile.getBackground())
                .build();
    }

    public String getAccount() {
        return account;
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBackground() {
        return background;
    }

    public int getId() {
        return id;
    }

    public String getLatin() {
        return latin;
    }

    public String getName() {
        return name;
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

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatin(String latin) {
        this.latin = latin;
    }

    public void setName(String name) {
        this.name = name;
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

    // Uses the same field-for-field mapping as the profile overload, reading a UserInfo instead,
    // with getId supplying the uid.
    public static UserEntity fromResponse(UserInfo userinfo) {
        return UserEntityBuilder.anUserEntity()
                .withUid(userinfo.getId())
                .withAccount(userinfo.getAccount())
                .withName(userinfo.getName())
                .withLatin(AppStorage.toLatin(userinfo.getName()))
                .withAvatar(userinfo.getAvatar())
                .withSex(userinfo.getSex())
                .withAge(userinfo.getAge())
                .withSignature(userinfo.getSignature())
                .withBackground(userinfo.getBackground())
                .build();
    }

    // Reads the uid from getUserId rather than getId; the other eight fields map as in the other
    // overloads.
    public static UserEntity fromResponse(UserSummary userSummary) {
        return UserEntityBuilder.anUserEntity()
                .withUid(userSummary.getUserId())
                .withAccount(userSummary.getAccount())
                .withName(userSummary.getName())
                .withLatin(AppStorage.toLatin(userSummary.getName()))
                .withAvatar(userSummary.getAvatar())
                .withSex(userSummary.getSex())
                .withAge(userSummary.getAge())
                .withSignature(userSummary.getSignature())
                .withBackground(userSummary.getBackground())
                .build();
    }


    // A group member as GET /api/group/members/{groupId} returns it.
    public static UserEntity fromResponse(GroupMemberResponse member) {
        // Fills only six fields, so the built entity keeps the builder defaults for the rest: age
        // 0, and signature and background null.
        return UserEntityBuilder.anUserEntity()
                .withUid(member.getUserId())
                .withAccount(member.getAccount())
                .withName(member.getName())
                .withLatin(AppStorage.toLatin(member.getName()))
                .withAvatar(member.getAvatar())
                .withSex(member.getSex())
                .build();
    }

    // Holds a mutable copy of every entity field, and any field never passed to a with method
    // stays at its Java default (0 or null) in the built entity. Each with method returns the same
    // builder so calls chain. The constructor is private, so instances come only from
    // anUserEntity.
    public static final class UserEntityBuilder {
        private int id;
        private long uid;
        private String account;
        private String name;
        private String latin;
        private String avatar;
        private int sex;
        private int age;
        private String signature;
        private String background;

        private UserEntityBuilder() {
        }

        public static UserEntityBuilder anUserEntity() {
            return new UserEntityBuilder();
        }

        /**
         * Creates a fresh entity on each call and copies all ten fields through the setters.
         * Calling build twice therefore yields two separate objects with equal field values.
         */
        public UserEntity build() {
            UserEntity entity = new UserEntity();
            entity.setId(this.id);
            entity.setUid(this.uid);
            entity.setAccount(this.account);
            entity.setName(this.name);
            entity.setLatin(this.latin);
            entity.setAvatar(this.avatar);
            entity.setSex(this.sex);
            entity.setAge(this.age);
            entity.setSignature(this.signature);
            entity.setBackground(this.background);
            return entity;
        }

        public UserEntityBuilder withAccount(String account) {
            this.account = account;
            return this;
        }

        public UserEntityBuilder withAge(int age) {
            this.age = age;
            return this;
        }

        public UserEntityBuilder withAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public UserEntityBuilder withBackground(String background) {
            this.background = background;
            return this;
        }

        /**
         * None of the fromResponse factories call this, which keeps the id at 0 for Room's
         * auto-generation.
         */
        public UserEntityBuilder withId(int id) {
            this.id = id;
            return this;
        }

        public UserEntityBuilder withLatin(String latin) {
            this.latin = latin;
            return this;
        }

        public UserEntityBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public UserEntityBuilder withSex(int sex) {
            this.sex = sex;
            return this;
        }

        public UserEntityBuilder withSignature(String signature) {
            this.signature = signature;
            return this;
        }

        public UserEntityBuilder withUid(long uid) {
            this.uid = uid;
            return this;
        }
    }
}
