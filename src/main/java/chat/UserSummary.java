/*
 * Holds one user's short profile: id, account, name, avatar, sex, age, signature and background,
 * each with a getter and setter. There is no explicit constructor, so the default one leaves
 * numbers at 0 and strings null until set.
 */
package chat;

/**
 * A user as short lists of users return it (id as userId).
 */
public class UserSummary {

    /**
     * A long id, 0 until set.
     */
    private long userId;
    private String account;
    private String name;
    private String avatar;
    /**
     * Sex and age are plain ints, and their setters do no range check.
     */
    private int sex;
    private int age;
    private String signature;
    private String background;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }
}
