/*
 * Holds a moment comment as a mutable bean of four fields, with a fluent builder that collects the
 * same fields and copies them into a new instance in build(). Builder fields that are never set
 * keep Java defaults: 0 for the ids and null for the content.
 */
package moment.request;

public final class MomentCommentRequest {
    /**
     * 评论Id
     */
    private long commentId;
    private long momentId;
    private String content;
    /**
     * 从属于某个评论
     */
    private long belongCommentId;

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public long getMomentId() {
        return momentId;
    }

    public void setMomentId(long momentId) {
        this.momentId = momentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getBelongCommentId() {
        return belongCommentId;
    }

    public void setBelongCommentId(long belongCommentId) {
        this.belongCommentId = belongCommentId;
    }


    /**
     * Each with* method stores its value and returns this builder, so calls chain; a later call
     * for the same field overwrites the earlier one.
     */
    public static final class MomentCommentRequestBuilder {
        private long commentId;
        private long momentId;
        private String content;
        private long belongCommentId;

        /**
         * The private constructor makes anApiMomentCommentRequest the only way to get a builder.
         */
        private MomentCommentRequestBuilder() {
        }

        public static MomentCommentRequestBuilder anApiMomentCommentRequest() {
            return new MomentCommentRequestBuilder();
        }

        public MomentCommentRequestBuilder withCommentId(long commentId) {
            this.commentId = commentId;
            return this;
        }

        public MomentCommentRequestBuilder withMomentId(long momentId) {
            this.momentId = momentId;
            return this;
        }

        public MomentCommentRequestBuilder withContent(String content) {
            this.content = content;
            return this;
        }

        public MomentCommentRequestBuilder withBelongCommentId(long belongCommentId) {
            this.belongCommentId = belongCommentId;
            return this;
        }

        /**
         * Every call returns a new instance, so one builder can produce several requests; setter
         * order has no effect because the fields are independent.
         */
        public MomentCommentRequest build() {
            MomentCommentRequest apiMomentCommentRequest = new MomentCommentRequest();
            apiMomentCommentRequest.setBelongCommentId(belongCommentId);
            apiMomentCommentRequest.setCommentId(commentId);
            apiMomentCommentRequest.setContent(content);
            apiMomentCommentRequest.setMomentId(momentId);
            return apiMomentCommentRequest;
        }
    }
}
