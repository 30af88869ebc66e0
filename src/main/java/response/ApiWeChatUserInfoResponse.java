package response;

/**
 * A WeChat user's public profile (the JSON of WeChat's sns/userinfo): openid, nickname, sex
 * (1 male, 2 female, 0 unknown) and the avatar address.
 */
public class ApiWeChatUserInfoResponse {

    /**
     * The field names match the keys of the sns/userinfo JSON.
     */
    private String openid;
    private String nickname;
    /**
     * Stays 0, read as unknown, when the value is never set.
     */
    private int sex;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
