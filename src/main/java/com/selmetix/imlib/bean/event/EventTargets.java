/*
 * Collects the user ids and group ids an event should reach. The nested builder gathers ids one at
 * a time or from lists, and build() places them on a new instance.
 */
package com.selmetix.imlib.bean.event;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 有新的消息插入时，可以发送此消息事件
 */
@Getter
@Setter
public final class EventTargets {
    private List<Long> userIds;
    private List<Long> groupIds;

    @Override
    public String toString() {
        return "MessageInsertEvent{" +
                "userIds=" + userIds +
                ", groupIds=" + groupIds +
                '}';
    }

    /**
     * Builder 使用建造者模式
     */
    public static final class EventTargetsBuilder {
        /**
         * The lists start empty, so build() with no calls yields empty lists rather than null;
         * duplicate ids are kept as added.
         */
        private List<Long> userIds = new ArrayList<>();
        private List<Long> groupIds = new ArrayList<>();

        private EventTargetsBuilder() {
        }

        public static EventTargetsBuilder aMessageInsertEvent() {
            return new EventTargetsBuilder();
        }

        /**
         * Hands over the builder's own lists, not copies, so ids added to this builder after
         * build() also appear in every instance it already built.
         */
        public EventTargets build() {
            EventTargets messageInsertEvent = new EventTargets();
            messageInsertEvent.setUserIds(userIds);
            messageInsertEvent.setGroupIds(groupIds);
            return messageInsertEvent;
        }

        public EventTargetsBuilder withGroupId(long groupId) {
            groupIds.add(groupId);
            return this;
        }

        public EventTargetsBuilder withGroupIds(List<Long> groupIds) {
            this.groupIds.addAll(groupIds);
            return this;
        }

        public EventTargetsBuilder withUserId(long userId) {
            userIds.add(userId);
            return this;
        }

        public EventTargetsBuilder withUserIds(List<Long> userIds) {
            this.userIds.addAll(userIds);
            return this;
        }
    }
}
