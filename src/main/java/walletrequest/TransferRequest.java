package walletrequest;

/**
 * Body of a transfer to a friend. The amount is in cents.
 */
public class TransferRequest {
    /**
     * Cents in a long: 12.50 yuan is sent as 1250. Zero or negative amounts are not rejected here.
     */
    private long money;
    private long toUserId;
    private String comment;

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
