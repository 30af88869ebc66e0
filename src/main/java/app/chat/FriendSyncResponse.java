/*
 * Carries one friend-sync result in two parts: a list of Integer values under deleteList and a
 * list of UserProfile records. The outer lists and every profile field are filled through setters,
 * which store what they are given with no checks and no copies. UserProfile is a static nested
 * class, so it can be built on its own without an outer instance. Nothing in these classes ties
 * the two lists together; any matching between them is left to the caller.
 */
package app.chat;

import java.util.List;

public final class FriendSyncResponse {
    /**
     * Elements are boxed Integer, so the list may hold null entries. A caller that unboxes one of
     * those to int gets a NullPointerException.
     */
    private List<Integer> deleteList;
    private List<UserProfile> userProfileResponseList;

    public FriendSyncResponse() {
    }

    /**
     * Returns the stored reference itself, or null if no list was set. Edits to the returned list
     * change this object's state.
     */
    public List<Integer> getDeleteList() {
        return this.deleteList;
    }

    public List<UserProfile> getUserProfileResponseList() {
        return this.userProfileResponseList;
    }

    public void setDeleteList(List<Integer> list) {
        this.deleteList = list;
    }

    public void setUserProfileResponseList(List<UserProfile> list) {
        this.userProfileResponseList = list;
    }

    /**
     * Mutable record for one profile. Every field defaults to 0 or null, so an int or long that
     * was never set cannot be told apart from a real zero.
     */
    public static final class UserProfile {
        private String account;
        private int age;
        private String alias;
        private String avatar;
        private String background;
        /**
         * createTime, topTime and userRelationShipCreateTime are three separate long fields. None
         * of them is computed from another here.
         */
        private long createTime;
        private int friendTagId;
        /**
         * id is a primitive int, while the outer deleteList holds boxed Integer, so comparing the
         * two needs unboxing.
         */
        private int id;
        private String longAlias;
        private int mute;
        private String name;
        private int relation;
        private int sex;
        private String signature;
        private int top;
        private long topTime;
        private long userRelationShipCreateTime;
        /**
         * version is a plain int with no increment logic here; the setter stores whatever value it
         * receives.
         */
        private int version;

        public UserProfile() {
        }

        public String getAccount() {
            return this.account;
        }

        public int getAge() {
            return this.age;
        }

        public String getAlias() {
            return this.alias;
        }

        public String getAvatar() {
            return this.avatar;
        }

        public String getBackground() {
            return this.background;
        }

        public long getCreateTime() {
            return this.createTime;
        }

        public int getFriendTagId() {
            return this.friendTagId;
        }

        public int getId() {
            return this.id;
        }

        public String getLongAlias() {
            return this.longAlias;
        }

        public int getMute() {
            return this.mute;
        }

        public String getName() {
            return this.name;
        }

        public int getRelation() {
            return this.relation;
        }

        public int getSex() {
            return this.sex;
        }

        public String getSignature() {
            return this.signature;
        }

        public int getTop() {
            return this.top;
        }

        public long getTopTime() {
            return this.topTime;
        }

        public long getUserRelationShipCreateTime() {
            return this.userRelationShipCreateTime;
        }

        public int getVersion() {
            return this.version;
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

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setFriendTagId(int friendTagId) {
            this.friendTagId = friendTagId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLongAlias(String longAlias) {
            this.longAlias = longAlias;
        }

        public void setMute(int mute) {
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

        public void setTop(int top) {
            this.top = top;
        }

        public void setTopTime(long topTime) {
            this.topTime = topTime;
        }

        public void setUserRelationShipCreateTime(long userRelationShipCreateTime) {
            this.userRelationShipCreateTime = userRelationShipCreateTime;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
