package response;

/**
 * What the server gives back after a login or a registration: the session token and who is logged
 * in. It is handed to WindClient.authConnections, which saves the session.
 */
public class LoginResponse {

    /**
     * Handed with this whole object to WindClient.authConnections, which saves the session.
     */
    private String token;
    /**
     * Stays 0 when never set.
     */
    private long userId;
    private String account;
    private String name;
    private String avatar;
    /**
     * Filled only by one-click register, whose password the server makes up.
     */
    private String password;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
