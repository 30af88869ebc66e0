package walletrequest;

import lombok.Data;

/**
 * Body of a withdrawal. The amount is in cents; the comment holds the filled-in fields as JSON.
 */
@Data
public class WithdrawalRequest {
    private long money;
    private String comment;
}
