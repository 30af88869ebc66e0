/*
 * Models one feed entry as three parts: the post in MomentInfo, its likes as MomentLike entries
 * and its comments as MomentComment entries, each a plain holder with getters and setters. The two
 * lists start empty, so a fresh Moment gives no null list unless a setter passes null. MomentLike
 * compares by userId alone, so contains and remove on lists or sets treat likes by the same user
 * as one.
 */
package moment.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One moment of the feed as the server sends it: the post itself, who liked it and its comments.
 */
public class Moment {

    /**
     * Null until set, so getMoment returns null for a Moment that was never given its post, and
     * callers must check it.
     */
    private MomentInfo moment;
    /**
     * Starts as an empty list so callers can iterate or add without a null check. setMomentLikes
     * stores the given list object itself, so later changes to that list show here too.
     */
    private List<MomentLike> momentLikes = new ArrayList<>();
    /**
     * Starts empty for the same reason as the likes list, and setMomentComments likewise keeps the
     * caller's list object.
     */
    private List<MomentComment> momentComments = new ArrayList<>();

    public MomentInfo getMoment() {
        return moment;
    }

    public void setMoment(MomentInfo moment) {
        this.moment = moment;
    }

    public List<MomentLike> getMomentLikes() {
        return momentLikes;
    }

    public void setMomentLikes(List<MomentLike> momentLikes) {
        this.momentLikes = momentLikes;
    }

    public List<MomentComment> getMomentComments() {
        return momentComments;
    }

    public void setMomentComments(List<MomentComment> momentComments) {
        this.momentComments = momentComments;
    }

    /**
     * The post: author, text, images (a JSON array of paths), video (a JSON VideoInfo) and time.
     */
    public static class MomentInfo {
        private long id;
        private long userId;
        private String name;
        private String avatar;
        private String content;
        private String image;
        private String video;
        private int type;
        private long createTime;
        /**
         * True when the signed-in user wrote it (the server sets it per reader).
         */
        private boolean send;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public boolean isSend() {
            return send;
        }

        public void setSend(boolean send) {
            this.send = send;
        }
    }

    /**
     * A like; two likes are the same when they are by the same user.
     */
    public static class MomentLike {
        /**
         * The only field that identifies a like; name is display text and plays no part in
         * equality.
         */
        private long userId;
        private String name;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Only userId is compared, so a like with a changed name still equals the old one, and a
         * new MomentLike with the same userId finds or removes the stored like.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof MomentLike && ((MomentLike) o).userId == userId;
        }

        @Override
        public int hashCode() {
            // Uses the same field as equals, which keeps hash sets and maps consistent.
            // Long.hashCode folds the 64-bit id into an int, so for example 5 gives 5.
            return Long.hashCode(userId);
        }
    }

    /**
     * A comment; replyUserId/replyName are set when it answers another comment.
     */
    public static class MomentComment {
        private long id;
        private long momentId;
        private long userId;
        private String name;
        /**
         * Left at 0, the long default, with replyName null when the comment answers no one.
         */
        private long replyUserId;
        private String replyName;
        private String content;
        private long createTime;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getMomentId() {
            return momentId;
        }

        public void setMomentId(long momentId) {
            this.momentId = momentId;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getReplyUserId() {
            return replyUserId;
        }

        public void setReplyUserId(long replyUserId) {
            this.replyUserId = replyUserId;
        }

        public String getReplyName() {
            return replyName;
        }

        public void setReplyName(String replyName) {
            this.replyName = replyName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
