package payment;

/**
 * Reply to a transfer, red packet or withdrawal order: the order's transaction id, to be paid with
 * the pay password, and the wallet balance in cents.
 */
public class PaymentResponse {
    /**
     * Id of the order that the pay password then settles.
     */
    private String transactionId;
    /**
     * Wallet balance in cents, e.g. 1050 is 10.50.
     */
    private long money;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }
}
