/*
 * Mutable record of one user's account data: text fields for account, name, avatar, background and
 * signature, int age, sex, type and flag fields, and long id, createTime and version. Every
 * accessor is a plain get or set with no checks, so strings start null and numbers start at zero.
 */
package app.chat;

/**
 * There is no toString override, so printing an instance gives the class name and hash instead of
 * the field values.
 */
public final  class UserInfo {
    private String account;
    private int age;
    private String avatar;
    private String background;
    private long createTime;
    /**
     * hideMessage and mute are plain ints with no range enforced, so any value that is set is
     * returned unchanged.
     */
    private int hideMessage;
    /**
     * id and version are long here, while UserProfileResponse keeps them as int, so copying from
     * this class into that one narrows both.
     */
    private long id;
    private int mute;
    private String name;
    private int sex;
    private String signature;
    private int type;
    private long version;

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

    public long getCreateTime() {
        return createTime;
    }

    public int getHideMessage() {
        return hideMessage;
    }

    public long getId() {
        return id;
    }

    public int getMute() {
        return mute;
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

    public int getType() {
        return type;
    }

    public long getVersion() {
        return version;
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

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHideMessage(int hideMessage) {
        this.hideMessage = hideMessage;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMute(int mute) {
        this.mute = mute;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
