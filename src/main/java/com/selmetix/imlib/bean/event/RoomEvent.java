/*
 * Identifies a chat room by its group flag and numeric id, with value equality so that equal rooms
 * collapse in hash-based collections.
 */
package com.selmetix.imlib.bean.event;

import java.util.Objects;

import lombok.Data;

@Data
public final class RoomEvent {
    private boolean isGroup;
    private long roomId;


    public RoomEvent(boolean isGroup, long roomId) {
        this.isGroup = isGroup;
        this.roomId = roomId;
    }

    /**
     * Both fields must match: RoomEvent(true, 5) and RoomEvent(false, 5) are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RoomEvent roomEvent = (RoomEvent) o;
        return isGroup == roomEvent.isGroup &&
                roomId == roomEvent.roomId;
    }

    /**
     * Hashes the same two fields as equals, keeping the two consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(isGroup, roomId);
    }

    @Override
    public String toString() {
        return "RoomEvent{" +
                "isGroup=" + isGroup +
                ", roomId=" + roomId +
                '}';
    }
}
