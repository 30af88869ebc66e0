package walletrequest;

import lombok.Data;

/**
 * Body of the pay-password check: the pay password as typed.
 */
@Data
public class PasswordRequest {
    private String password;
    /** The current pay password, when changing it (unset when setting the first one). */
    private String oldPassword;
}
