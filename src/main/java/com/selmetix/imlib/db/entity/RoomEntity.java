/*
 * Maps the room table: one row per chat per logged-in account, unique on (room_id, is_group,
 * login_id). A user and a group sharing a numeric id therefore stay separate rows. Room fills
 * instances through the setters. RoomEntityBuilder copies its fields into a new instance, leaving
 * Java defaults (0, false) for any not set.
 */
package com.selmetix.imlib.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A chat in the logged-in account's chat list: the other user (is_group false) or the group
 * (is_group true) in room_id, its unread count and whether it is muted.
 */
@Entity(tableName = "room", indices = {@Index(value = {"room_id", "is_group", "login_id"}, unique = true)})
public class RoomEntity {

    // Local row key only. RoomDao finds and updates chats by the unique triple, and its REPLACE
    // insert of an existing chat yields a new _id.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private int id;
    @ColumnInfo(name = "room_id")
    private long roomId;
    // false means room_id is the other user's uid, true a group's gid. RoomDao joins names from
    // the user or the group tables accordingly.
    @ColumnInfo(name = "is_group")
    private boolean isGroup;
    @ColumnInfo(name = "login_id")
    private long loginId;
    // Summed over the account's unmuted chats by getRoomUnreadNum. The clear methods set it to 0
    // for one chat or for every chat of the account.
    @ColumnInfo(name = "unread_num")
    private int unreadNum;
    // A muted chat still keeps its own unread_num but is left out of the account total.
    @ColumnInfo(name = "mute")
    private boolean mute;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public long getLoginId() {
        return loginId;
    }

    public void setLoginId(long loginId) {
        this.loginId = loginId;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public static final class RoomEntityBuilder {
        private int id;
        private long roomId;
        private boolean isGroup;
        private long loginId;
        private int unreadNum;
        private boolean mute;

        private RoomEntityBuilder() {
        }

        public static RoomEntityBuilder aRoomEntity() {
            return new RoomEntityBuilder();
        }

        public RoomEntityBuilder withId(int id) {
            this.id = id;
            return this;
        }

        public RoomEntityBuilder withRoomId(long roomId) {
            this.roomId = roomId;
            return this;
        }

        public RoomEntityBuilder withIsGroup(boolean isGroup) {
            this.isGroup = isGroup;
            return this;
        }

        public RoomEntityBuilder withLoginId(long loginId) {
            this.loginId = loginId;
            return this;
        }

        public RoomEntityBuilder withUnreadNum(int unreadNum) {
            this.unreadNum = unreadNum;
            return this;
        }

        public RoomEntityBuilder withMute(boolean mute) {
            this.mute = mute;
            return this;
        }

        /**
         * Leaving id at 0 makes SQLite assign the key on insert.
         */
        public RoomEntity build() {
            RoomEntity room = new RoomEntity();
            room.setId(id);
            room.setRoomId(roomId);
            room.setGroup(isGroup);
            room.setLoginId(loginId);
            room.setUnreadNum(unreadNum);
            room.setMute(mute);
            return room;
        }
    }
}
