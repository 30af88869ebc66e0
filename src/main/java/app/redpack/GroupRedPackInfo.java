package app.redpack;

import java.util.List;

/**
 * Mutable holder that pairs one group red pack with the list of its receive entries, through plain
 * getters and setters. Nothing is validated or copied: setters store the given references and
 * getters return them as stored, so later changes to a list passed in show through here. Until
 * they are set, both fields are null.
 */
public final class GroupRedPackInfo {
    private GroupRedPack groupRedPack;
    /**
     * Null until set, not an empty list, so callers need a null check before iterating.
     */
    private List<GroupRedPackReceive> groupRedPackReceives;

    public GroupRedPack getGroupRedPack() {
        return groupRedPack;
    }

    public List<GroupRedPackReceive> getGroupRedPackReceives() {
        return groupRedPackReceives;
    }

    public void setGroupRedPack(GroupRedPack groupRedPack) {
        this.groupRedPack = groupRedPack;
    }

    public void setGroupRedPackReceives(List<GroupRedPackReceive> groupRedPackReceives) {
        this.groupRedPackReceives = groupRedPackReceives;
    }

    /**
     * Flat record of one group red pack. Its int fields read 0 and its strings null until set, so
     * an unset value cannot be told apart from a real zero.
     */
    public static final class GroupRedPack{
       private String comment;
       private int count;
       private long createTime;
       private int fromUserId;
       private int luckKingId;
       private int money;
       private int redType;
       private int status;
       private int toId;
       /**
        * Held as a String, so compare it with equals rather than ==.
        */
       private String transactionId;

        public String getComment() {
            return comment;
        }

        public int getCount() {
            return count;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getFromUserId() {
            return fromUserId;
        }

        public int getLuckKingId() {
            return luckKingId;
        }

        public int getMoney() {
            return money;
        }

        public int getRedType() {
            return redType;
        }

        public int getStatus() {
            return status;
        }

        public int getToId() {
            return toId;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setFromUserId(int fromUserId) {
            this.fromUserId = fromUserId;
        }

        public void setLuckKingId(int luckKingId) {
            this.luckKingId = luckKingId;
        }

        /**
         * No bounds check: zero, negative or any other int is stored as is.
         */
        public void setMoney(int money) {
            this.money = money;
        }

        public void setRedType(int redType) {
            this.redType = redType;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setToId(int toId) {
            this.toId = toId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }

    /**
     * One receive entry. Like GroupRedPack it is a bare bean whose fields default to 0 or null,
     * and it also carries a transactionId string.
     */
    public static final class GroupRedPackReceive{

        private String avatar;
        private long createTime;
        private int money;
        private String name;
        private String transactionId;
        private int userId;

        public String getAvatar() {
            return avatar;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public int getUserId() {
            return userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Takes a long and stores it as given; no unit or range is enforced here.
         */
        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        /**
         * Any int is accepted, negatives included; no range is checked.
         */
        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
