/*
 * Pairs a long group id with an int verify value. Both are primitives, so an unset object reads
 * groupId 0 and verify 0.
 */
package app.chat;

public final class GroupVerify {
    private long groupId;
    private int verify;

    public GroupVerify() {
    }

    public long getGroupId() {
        return this.groupId;
    }

    public int getVerify() {
        return this.verify;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }
}
