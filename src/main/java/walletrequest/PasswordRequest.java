package walletrequest;

/**
 * Body of the pay-password check: the pay password as typed.
 */
public class PasswordRequest {
    /**
     * Held as the plain string the user entered; nothing here checks its length or format.
     */
    private String password;
    /** The current pay password, when changing it (unset when setting the first one). */
    private String oldPassword;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
