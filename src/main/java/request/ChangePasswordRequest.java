package request;

/**
 * Body of PUT /api/user/updatePassword: the new password (and the old one where the screen asks for it).
 */
public class ChangePasswordRequest {

    /**
     * Stays null on screens that ask only for the new password.
     */
    private String oldPassword;
    private String newPassword;

    public ChangePasswordRequest() {
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
