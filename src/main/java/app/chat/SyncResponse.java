/*
 * Bundles one sync result: a list of personal messages, a list of group messages, a list of
 * acknowledgements and a separate count, where each nested type is a flat mutable record. The
 * lists are stored and returned by reference, so a caller that changes a list it got from a getter
 * changes what this object holds. Nothing here ties count to the list sizes, and unset lists stay
 * null. toString prints each list through the nested classes' own toString methods.
 */
package app.chat;

import java.util.List;

public final  class SyncResponse {
    private List<PersonalMessage> personal;
    private List<GroupMessage> group;
    private List<AckResponse> ackResponses;
    /**
     * Independent of the three lists; for example, two personal messages and one group message
     * with count never set still give a count of 0.
     */
    private long count;

    public List<AckResponse> getAckResponses() {
        return ackResponses;
    }

    public long getCount() {
        return count;
    }

    public List<GroupMessage> getGroup() {
        return group;
    }

    public List<PersonalMessage> getPersonal() {
        return personal;
    }

    /**
     * Stores the given list itself, not a copy; null is accepted and is later printed as null by
     * toString.
     */
    public void setAckResponses(List<AckResponse> ackResponses) {
        this.ackResponses = ackResponses;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setGroup(List<GroupMessage> group) {
        this.group = group;
    }

    public void setPersonal(List<PersonalMessage> personal) {
        this.personal = personal;
    }

    @Override
    public String toString() {
        // The printed label is ApiSyncResponse, not the class name, so log searches must use that
        // text; a null list prints as null and an empty one as [].
        return "ApiSyncResponse{" +
                "personal=" + personal +
                ", group=" + group +
                ", ackResponses=" + ackResponses +
                ", count=" + count +
                '}';
    }

    /**
     * Static nested, so it can be built without a SyncResponse instance; pairs a queue name with
     * an int version and checks neither.
     */
    public static final  class AckResponse {
        private String queueName;
        private int version;

        public String getQueueName() {
            return queueName;
        }

        public int getVersion() {
            return version;
        }

        public void setQueueName(String queueName) {
            this.queueName = queueName;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        @Override
        public String toString() {
            // Prints with the label AckResponsesBean and the queue name in single quotes, so a
            // null name shows as 'null'.
            return "AckResponsesBean{" +
                    "queueName='" + queueName + '\'' +
                    ", version=" + version +
                    '}';
        }
    }

    /**
     * One group message: numeric ids and type, string message and reply ids, a body and a long
     * creation time, all defaulting to zero or null.
     */
    public static final  class GroupMessage {
        /**
         * id is an int and messageId a String; both are kept side by side and neither is derived
         * from the other.
         */
        private int id;
        private String messageId;
        private int receiveVersion;
        private int fromUserId;
        private int groupId;
        private int messageType;
        private String body;
        private long createTime;
        /**
         * Stays null when unset; toString then prints it as 'null' in quotes, the same as an unset
         * body.
         */
        private String replyMessageId;

        public String getBody() {
            return body;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getFromUserId() {
            return fromUserId;
        }

        public int getGroupId() {
            return groupId;
        }

        public int getId() {
            return id;
        }

        public String getMessageId() {
            return messageId;
        }

        public int getMessageType() {
            return messageType;
        }

        public int getReceiveVersion() {
            return receiveVersion;
        }

        public String getReplyMessageId() {
            return replyMessageId;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setFromUserId(int fromUserId) {
            this.fromUserId = fromUserId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        public void setReceiveVersion(int receiveVersion) {
            this.receiveVersion = receiveVersion;
        }

        public void setReplyMessageId(String replyMessageId) {
            this.replyMessageId = replyMessageId;
        }

        @Override
        public String toString() {
            // The label is GroupBean; fields print in declaration order, with string fields
            // wrapped in single quotes.
            return "GroupBean{" +
                    "id=" + id +
                    ", messageId='" + messageId + '\'' +
                    ", receiveVersion=" + receiveVersion +
                    ", fromUserId=" + fromUserId +
                    ", groupId=" + groupId +
                    ", messageType=" + messageType +
                    ", body='" + body + '\'' +
                    ", createTime=" + createTime +
                    ", replyMessageId='" + replyMessageId + '\'' +
                    '}';
        }
    }

    /**
     * One personal message. The user-id fields are long while their setters take int, so each
     * setter widens its argument and no value beyond the int range can be set through them.
     */
    public static final  class PersonalMessage {
        private int id;
        private String messageId;
        private long receiveUserId;
        private int receiveVersion;
        private long fromUserId;
        private long toUserId;
        private int messageType;
        /**
         * mine is a plain int with no meaning enforced here; like every other numeric field it
         * defaults to 0.
         */
        private int mine;
        private String body;
        private long createTime;
        private String replyMessageId;

        public String getBody() {
            return body;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getFromUserId() {
            return fromUserId;
        }

        public int getId() {
            return id;
        }

        public String getMessageId() {
            return messageId;
        }

        public int getMessageType() {
            return messageType;
        }

        public int getMine() {
            return mine;
        }

        public long getReceiveUserId() {
            return receiveUserId;
        }

        public int getReceiveVersion() {
            return receiveVersion;
        }

        public String getReplyMessageId() {
            return replyMessageId;
        }

        public long getToUserId() {
            return toUserId;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * The int argument is widened to the long field; for example, setFromUserId(42) stores
         * 42L.
         */
        public void setFromUserId(int fromUserId) {
            this.fromUserId = fromUserId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        public void setMine(int mine) {
            this.mine = mine;
        }

        /**
         * This uses the same widening as the other id setters: the int is stored in the long
         * receiveUserId.
         */
        public void setReceiveUserId(int receiveUserId) {
            this.receiveUserId = receiveUserId;
        }

        public void setReceiveVersion(int receiveVersion) {
            this.receiveVersion = receiveVersion;
        }

        public void setReplyMessageId(String replyMessageId) {
            this.replyMessageId = replyMessageId;
        }

        public void setToUserId(int toUserId) {
            this.toUserId = toUserId;
        }

        @Override
        public String toString() {
            // The label is PersonalBean; the long ids print as plain numbers and strings print in
            // single quotes, in declaration order.
            return "PersonalBean{" +
                    "id=" + id +
                    ", messageId='" + messageId + '\'' +
                    ", receiveUserId=" + receiveUserId +
                    ", receiveVersion=" + receiveVersion +
                    ", fromUserId=" + fromUserId +
                    ", toUserId=" + toUserId +
                    ", messageType=" + messageType +
                    ", mine=" + mine +
                    ", body='" + body + '\'' +
                    ", createTime=" + createTime +
                    ", replyMessageId='" + replyMessageId + '\'' +
                    '}';
        }
    }
}
