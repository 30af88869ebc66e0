/*
 * Room entity for one account's stored images, each with a path, a size and an original flag, kept
 * in custom_emotion. A unique index over path, original flag and login id lets the same image be
 * stored once per account and per original value. Equality and hashing use exactly those three
 * fields, matching the index, and ignore the row id, the customEmotionId and the size. The nested
 * builder creates instances and stamps the current session's login id onto every entity it builds.
 */
package com.selmetix.imlib.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Objects;

import app.track.UserSession;

@Entity(tableName = "custom_emotion", indices = {@Index(value = {"custom_emotion_path",
        "custom_emotion_original", "login_id"}, unique = true)})
/**
 * Description :自定义表情
 */
public class CustomEmotionEntity {



    // Room generates the key on insert while it is 0, which is the builder's default.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private int id;
    // A boxed Long, so it stays null when the builder is given no value.
    @ColumnInfo(name = "custom_emotion_id")
    private Long customEmotionId;
    @ColumnInfo(name = "custom_emotion_path")
    private String imagePath;
    @ColumnInfo(name = "custom_emotion_height")
    private int height;
    @ColumnInfo(name = "custom_emotion_width")
    private int width;
    @ColumnInfo(name = "custom_emotion_original")
    private int original;
    @ColumnInfo(name = "login_id")
    private long loginId;


    // Two objects that would collide on the unique index compare equal. For example, two entities
    // with the same path, original 1 and login id 7 are equal even if their _id values differ.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        CustomEmotionEntity that = (CustomEmotionEntity) obj;
        return original == that.original && loginId == that.loginId && Objects.equals(imagePath, that.imagePath);
    }

    public Long getCustomEmotionId() {
        return customEmotionId;
    }

    public void setCustomEmotionId(Long customEmotionId) {
        this.customEmotionId = customEmotionId;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public long getLoginId() {
        return loginId;
    }

    public void setLoginId(long loginId) {
        this.loginId = loginId;
    }

    public int getOriginal() {
        return original;
    }

    public void setOriginal(int original) {
        this.original = original;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    // Hashes the same three fields that equals compares, so equal entities always produce the same
    // hash.
    @Override
    public int hashCode() {
        return Objects.hash(imagePath, original, loginId);
    }


    public static final class CustomEmotionEntityBuilder {
        private int id;
        private Long customEmotionId;
        private String imagePath;
        private int height;
        private int width;
        private int original;
        private long loginId;

        private CustomEmotionEntityBuilder() {
        }

        public static CustomEmotionEntityBuilder aCustomEmotionEntity() {
            return new CustomEmotionEntityBuilder();
        }

        public CustomEmotionEntityBuilder withId(int id) {
            this.id = id;
            return this;
        }

        public CustomEmotionEntityBuilder withCustomEmotionId(Long customEmotionId) {
            this.customEmotionId = customEmotionId;
            return this;
        }

        public CustomEmotionEntityBuilder withImagePath(String imagePath) {
            this.imagePath = imagePath;
            return this;
        }

        public CustomEmotionEntityBuilder withHeight(int height) {
            this.height = height;
            return this;
        }

        public CustomEmotionEntityBuilder withWidth(int width) {
            this.width = width;
            return this;
        }

        public CustomEmotionEntityBuilder withOriginal(int original) {
            this.original = original;
            return this;
        }

        public CustomEmotionEntityBuilder withLoginId(long loginId) {
            this.loginId = loginId;
            return this;
        }

        /**
         * The builder's loginId is set first and then replaced by UserSession.getLoginId(). The
         * built entity therefore carries the session's account whatever was passed to withLoginId.
         */
        public CustomEmotionEntity build() {
            CustomEmotionEntity customEmotionEntity = new CustomEmotionEntity();
            customEmotionEntity.setId(id);
            customEmotionEntity.setCustomEmotionId(customEmotionId);
            customEmotionEntity.setImagePath(imagePath);
            customEmotionEntity.setHeight(height);
            customEmotionEntity.setWidth(width);
            customEmotionEntity.setOriginal(original);
            customEmotionEntity.setLoginId(loginId);
            customEmotionEntity.setLoginId(UserSession.getLoginId());
            return customEmotionEntity;
        }
    }
}
