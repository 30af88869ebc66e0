package app.wallet.model;

/**
 * Body of the wallet's pay call: the pending transaction (red packet, transfer, withdrawal) and
 * the pay password that confirms it.
 */
public class PayRequest {
    private String transactionId;
    private String paymentPassword;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getPaymentPassword() {
        return paymentPassword;
    }

    public void setPaymentPassword(String paymentPassword) {
        this.paymentPassword = paymentPassword;
    }
}
