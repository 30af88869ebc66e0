package app.redpack;

/**
 * Mutable bean for one red pack record, with a no-argument constructor and a getter and setter per
 * field. No value is checked or derived: each setter stores its argument, and until set the ints
 * and longs read 0 and the strings null.
 */
public final class RedPackRecord {

    private String comment;
    private long createTime;
    private int fromUserId;
    /**
     * Its accessors are getGetTime and setGetTime, because the get/set prefix is added to a field
     * name that already starts with get.
     */
    private long getTime;
    private int money;
    private int status;
    private int toUserId;
    private String transactionId;
    private int userRedPackId;

    /**
     * Leaves every field at its default, so a fresh record has a null comment and transactionId
     * and 0 everywhere else.
     */
    public RedPackRecord(){

    }

    public String getComment() {
        return comment;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public long getGetTime() {
        return getTime;
    }

    public int getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public int getToUserId() {
        return toUserId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public int getUserRedPackId() {
        return userRedPackId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setGetTime(long getTime) {
        this.getTime = getTime;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUserRedPackId(int userRedPackId) {
        this.userRedPackId = userRedPackId;
    }
}
