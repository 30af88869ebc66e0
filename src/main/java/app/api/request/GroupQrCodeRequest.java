/*
 * Mutable request carrying a group id and a change code; the nested Builder collects both, and
 * build copies them into a new instance through the setters.
 */
package app.api.request;

public final class GroupQrCodeRequest {

    /**
     * Holds 1 or 2 when set through the Builder, or any int passed to setChange.
     */
    private int change;
    private long groupId;

    public int getChange() {
        return change;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setChange(int change) {
        this.change = change;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public static final class Builder {
        private int change;
        private long groupId;

        private Builder() {
        }

        public static GroupQrCodeRequest.Builder anApiGroupShowQRCodeRequest() {
            return new GroupQrCodeRequest.Builder();
        }

        /**
         * true is stored as 1 and false as 2; a Builder whose withChange is never called leaves
         * change at 0.
         */
        public GroupQrCodeRequest.Builder withChange(boolean change) {
            this.change = change ? 1 : 2;
            return this;
        }

        public GroupQrCodeRequest.Builder withGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public GroupQrCodeRequest build() {
            GroupQrCodeRequest apiGroupShowQRCodeRequest = new GroupQrCodeRequest();
            apiGroupShowQRCodeRequest.setChange(change);
            apiGroupShowQRCodeRequest.setGroupId(groupId);
            return apiGroupShowQRCodeRequest;
        }
    }
}
