package walletrequest;

import lombok.Data;

/**
 * Body of a transfer to a friend. The amount is in cents.
 */
@Data
public class TransferRequest {
    private long money;
    private long toUserId;
    private String comment;
}
