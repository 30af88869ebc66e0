/*
 * Holds an announcement text, an int top marker and the group id it applies to. The nested Builder
 * collects these three values, and build() copies them into a new request through the setters.
 */
package app.api.request;

public final class GroupAnnouncementUpdateRequest {
    private String announcement;
    /**
     * An int rather than a boolean. This class places no limit on the value, stores whatever it is
     * given, and defaults to 0.
     */
    private int announcementTop;
    private long groupId;

    public String getAnnouncement() {
        return announcement;
    }

    public int getAnnouncementTop() {
        return announcementTop;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setAnnouncementTop(int announcementTop) {
        this.announcementTop = announcementTop;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public static final class Builder {
        private String announcement;
        private int announcementTop;
        private long groupId;

        private Builder() {
        }

        public static Builder anApiGroupAnnouncementUpdateRequest() {
            return new Builder();
        }

        /**
         * Each call creates a separate request from the builder's current fields. An unset
         * announcement comes out null, and unset numbers come out 0.
         */
        public GroupAnnouncementUpdateRequest build() {
            GroupAnnouncementUpdateRequest apiGroupAnnouncementUpdateRequest = new GroupAnnouncementUpdateRequest();
            apiGroupAnnouncementUpdateRequest.setAnnouncement(announcement);
            apiGroupAnnouncementUpdateRequest.setAnnouncementTop(announcementTop);
            apiGroupAnnouncementUpdateRequest.setGroupId(groupId);
            return apiGroupAnnouncementUpdateRequest;
        }

        public Builder withAnnouncement(String announcement) {
            this.announcement = announcement;
            return this;
        }

        public Builder withAnnouncementTop(int announcementTop) {
            this.announcementTop = announcementTop;
            return this;
        }

        public Builder withGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }
    }

}
