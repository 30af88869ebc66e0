package payment;

import lombok.Data;

/**
 * Reply to a transfer, red packet or withdrawal order: the order's transaction id, to be paid with
 * the pay password, and the wallet balance in cents.
 */
@Data
public class PaymentResponse {
    private String transactionId;
    private long money;
}
