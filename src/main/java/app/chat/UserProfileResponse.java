/*
 * Mutable record holding a user's account fields together with relationship fields such as
 * friendTagId, relation, top, alias, longAlias, mute and two relationship timestamps. Every
 * accessor passes its value through unchanged except getTopTime, which reports 0 when top equals
 * 2. Unlike the other records here the class is not final, so it can be subclassed and its getters
 * overridden.
 */
package app.chat;

public class UserProfileResponse {
    private int id;
    private String account;
    private String name;
    private String signature;
    private int sex;
    private int age;
    private String avatar;
    private String background;
    private long createTime;
    /**
     * version is int here, and so is id above; both are narrower than UserInfo's long id and
     * version.
     */
    private int version;
    private int friendTagId;
    private int relation;
    /**
     * top is the only field that another member reads: getTopTime checks it.
     */
    private int top;
    private String alias;
    private String longAlias;
    private int mute;
    private long userRelationShipCreateTime;
    /**
     * Stored exactly as set; getTopTime may hide it, but toString prints this raw value.
     */
    private long topTime;

    public String getAccount() {
        return account;
    }

    public int getAge() {
        return age;
    }

    public String getAlias() {
        return alias;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBackground() {
        return background;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getFriendTagId() {
        return friendTagId;
    }

    public int getId() {
        return id;
    }

    public String getLongAlias() {
        return longAlias;
    }

    public int getMute() {
        return mute;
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

    public String getSignature() {
        return signature;
    }

    public int getTop() {
        return top;
    }

    public long getTopTime() {
        // Only the value 2 triggers this branch; for example, top 2 with topTime 1700 returns 0,
        // while top 1 or 0 with topTime 1700 returns 1700.
        if (top == 2) {
            return 0L;
        }
        // Reached for every other top value, including the default 0, so when top was never set
        // this returns topTime unchanged.
        return topTime;
    }

    public long getUserRelationShipCreateTime() {
        return userRelationShipCreateTime;
    }

    public int getVersion() {
        return version;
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

    /**
     * Stores the value whatever top holds, so a later setTop(2) hides it from the getter without
     * clearing it, and setting top back to another value shows it again.
     */
    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }

    public void setUserRelationShipCreateTime(long userRelationShipCreateTime) {
        this.userRelationShipCreateTime = userRelationShipCreateTime;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // The label is ApiUserProfileResponse; this prints the topTime field directly, so with top
        // 2 the log can show a nonzero topTime that getTopTime reports as 0.
        return "ApiUserProfileResponse{" +
                "id=" + id +
                ", account='" + account + '\'' +
                ", name='" + name + '\'' +
                ", signature='" + signature + '\'' +
                ", sex=" + sex +
                ", age=" + age +
                ", avatar='" + avatar + '\'' +
                ", background='" + background + '\'' +
                ", createTime=" + createTime +
                ", version=" + version +
                ", friendTagId=" + friendTagId +
                ", relation=" + relation +
                ", top=" + top +
                ", alias='" + alias + '\'' +
                ", longAlias='" + longAlias + '\'' +
                ", mute=" + mute +
                ", userRelationShipCreateTime=" + userRelationShipCreateTime +
                ", topTime=" + topTime +
                '}';
    }
}
