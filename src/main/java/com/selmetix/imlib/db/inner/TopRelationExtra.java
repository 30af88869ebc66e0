/*
 * Holds the display data for one conversation entry: a room id, a time value, an avatar, a name,
 * an alias and a group flag. Instances order themselves by time alone, so sorting a list of them
 * puts the smallest time first. The nested builder gathers the same six values and copies them
 * through the setters into a new instance when build() is called.
 */
package com.selmetix.imlib.db.inner;

//置顶
public class TopRelationExtra implements Comparable<TopRelationExtra> {
    private long    roomId;
    /**
     * The only field compareTo reads; room id, names and the group flag play no part in ordering.
     */
    private long    time;
    private String  avatar;
    private String  name;
    private String  alias;
    private boolean isGroup;

    public TopRelationExtra() {
    }

    public String getAlias() {
        return alias;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getTime() {
        return time;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Long.compare avoids the overflow a subtraction of two longs could hit; for times 5 and 9 it
     * returns a negative number, so the entry with time 5 sorts before the one with time 9, and
     * equal times compare as 0.
     */
    @Override
    public int compareTo(TopRelationExtra o) {
        return Long.compare(this.getTime(), o.getTime());
    }

    /**
     * The constructor is private, so a builder is obtained only through aTopRelationExtra(); each
     * with method stores one value and returns the same builder so calls can be chained.
     */
    public static final class TopRelationExtraBuilder {
        private long    roomId;
        private long    time;
        private String  avatar;
        private String  name;
        private String  alias;
        private boolean isGroup;

        private TopRelationExtraBuilder() {
        }

        public static TopRelationExtraBuilder aTopRelationExtra() {
            return new TopRelationExtraBuilder();
        }

        /**
         * Values never passed to a with method keep their defaults: 0 for ids and time, null for
         * strings and false for the group flag. Each call creates a fresh instance, so one builder
         * can produce several equal objects.
         */
        public TopRelationExtra build() {
            TopRelationExtra topRelationExtra = new TopRelationExtra();
            topRelationExtra.setRoomId(roomId);
            topRelationExtra.setTime(time);
            topRelationExtra.setAvatar(avatar);
            topRelationExtra.setName(name);
            topRelationExtra.setAlias(alias);
            topRelationExtra.setGroup(isGroup);
            return topRelationExtra;
        }

        public TopRelationExtraBuilder withAlias(String alias) {
            this.alias = alias;
            return this;
        }

        public TopRelationExtraBuilder withAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        /**
         * Stored by build() through setGroup, which is the setter name for this flag.
         */
        public TopRelationExtraBuilder withIsGroup(boolean isGroup) {
            this.isGroup = isGroup;
            return this;
        }

        public TopRelationExtraBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public TopRelationExtraBuilder withRoomId(long roomId) {
            this.roomId = roomId;
            return this;
        }

        public TopRelationExtraBuilder withTime(long time) {
            this.time = time;
            return this;
        }
    }
}
