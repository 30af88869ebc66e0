package walletrequest;

/**
 * Body of a withdrawal. The amount is in cents; the comment holds the filled-in fields as JSON.
 */
public class WithdrawalRequest {
    /**
     * Cents, e.g. 100.00 yuan is 10000; the comment string is passed through as given.
     */
    private long money;
    private String comment;

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
