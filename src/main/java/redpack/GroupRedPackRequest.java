package redpack;

/**
 * Body of a group red packet. redType 1 = normal (each piece the same), 2 = lucky (random pieces).
 * The amount is the total in cents.
 */
public class GroupRedPackRequest {
    /**
     * Total in cents for the whole packet; 10.50 is 1050.
     */
    private long money;
    private long groupId;
    /**
     * 1 normal, 2 lucky; this class does not reject other values.
     */
    private int redType;
    private int count;
    private String comment;

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getRedType() {
        return redType;
    }

    public void setRedType(int redType) {
        this.redType = redType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
