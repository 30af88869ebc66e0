/*
 * Room DAO for the room table, scoped per logged-in account by login_id. The list and single-chat
 * reads build on two shared SELECT prefixes, USER_ROOM for one-to-one chats and GROUP_ROOM for
 * groups, with each method appending its own WHERE clause. Rx return types make Room defer the
 * work: Single and Completable run on subscribe, and Observable re-runs whenever a table in its
 * query changes. Plain return types run synchronously on the calling thread.
 */
package com.selmetix.imlib.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selmetix.imlib.db.entity.RoomEntity;
import com.selmetix.imlib.db.entity.RoomExtra;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The chat list of the logged-in account (login_id). A RoomExtra is the room with its last
 * message and the other user's (user, friend_relation) or the group's (wind_group,
 * wind_group_relation) name, avatar and pin state.
 */
@Dao
public interface RoomDao {

    /**
     * The correlated subquery joins at most one message per room: the newest by message_time among
     * rows with the same room_id, is_group and login_id whose state is not -1. Equal times go to
     * the larger id. Because of the LEFT JOIN, a room without messages still appears, with null
     * message columns. Name and avatar come from user where uid equals room_id, and alias and pin
     * state from this account's friend_relation row. IFNULL gives top 0 and topTime 0 when no
     * relation row exists. The trailing space lets callers append WHERE directly.
     */
    String USER_ROOM = "SELECT message.id, message.message_id, message.message_type, message.message_state, "
            + "message.has_read, message.message_time, message.message_content, message.message_show, "
            + "message.fromId, message.toId, message.reply_message_id, "
            + "room.room_id, room.is_group, room.login_id, room.unread_num AS unreadNum, room.mute AS mute, "
            + "user.name AS name, user.avatar AS avatar, friend_relation.alias AS alias, "
            + "IFNULL(friend_relation.top, 0) AS top, IFNULL(friend_relation.top_time, 0) AS topTime "
            + "FROM room "
            + "LEFT JOIN message ON message.id = (SELECT m.id FROM message m WHERE m.room_id = room.room_id "
            + "AND m.is_group = room.is_group AND m.login_id = room.login_id AND m.message_state != -1 "
            + "ORDER BY m.message_time DESC, m.id DESC LIMIT 1) "
            + "LEFT JOIN user ON user.uid = room.room_id "
            + "LEFT JOIN friend_relation ON friend_relation.uid = room.room_id AND friend_relation.login_id = room.login_id ";

    /**
     * Uses the same last-message selection as USER_ROOM, but takes name and avatar from wind_group
     * by gid and pin state from this account's wind_group_relation row. alias is always NULL here.
     */
    String GROUP_ROOM = "SELECT message.id, message.message_id, message.message_type, message.message_state, "
            + "message.has_read, message.message_time, message.message_content, message.message_show, "
            + "message.fromId, message.toId, message.reply_message_id, "
            + "room.room_id, room.is_group, room.login_id, room.unread_num AS unreadNum, room.mute AS mute, "
            + "wind_group.name AS name, wind_group.avatar AS avatar, NULL AS alias, "
            + "IFNULL(wind_group_relation.top, 0) AS top, IFNULL(wind_group_relation.top_time, 0) AS topTime "
            + "FROM room "
            + "LEFT JOIN message ON message.id = (SELECT m.id FROM message m WHERE m.room_id = room.room_id "
            + "AND m.is_group = room.is_group AND m.login_id = room.login_id AND m.message_state != -1 "
            + "ORDER BY m.message_time DESC, m.id DESC LIMIT 1) "
            + "LEFT JOIN wind_group ON wind_group.gid = room.room_id "
            + "LEFT JOIN wind_group_relation ON wind_group_relation.gid = room.room_id AND wind_group_relation.login_id = room.login_id ";

    /**
     * REPLACE acts on the unique (room_id, is_group, login_id) index. Inserting an existing chat
     * deletes the old row and writes a new one, so unread_num and mute take the passed entity's
     * values. The result is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertRoom(RoomEntity roomEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRooms(List<RoomEntity> roomEntities);

    /**
     * Returns null when the account has no such chat.
     */
    @Query("SELECT * FROM room WHERE login_id = :loginId AND room_id = :roomId AND is_group = :isGroup LIMIT 1")
    RoomEntity getRoomByRoomId(long loginId, long roomId, boolean isGroup);

    /**
     * The isGroup argument should match the query used: USER_ROOM reads names from the user
     * tables, while GROUP_ROOM (getRoomsGroup) reads them from the group tables.
     */
    @Query(USER_ROOM + "WHERE room.login_id = :loginId AND room.is_group = :isGroup")
    Single<List<RoomExtra>> getRooms(long loginId, boolean isGroup);

    @Query(GROUP_ROOM + "WHERE room.login_id = :loginId AND room.is_group = :isGroup")
    Single<List<RoomExtra>> getRoomsGroup(long loginId, boolean isGroup);

    /**
     * Synchronous single-chat read; it returns null when the chat does not exist.
     */
    @Query(USER_ROOM + "WHERE room.login_id = :loginId AND room.room_id = :roomId AND room.is_group = :isGroup LIMIT 1")
    RoomExtra getRoom(long loginId, long roomId, boolean isGroup);

    @Query(GROUP_ROOM + "WHERE room.login_id = :loginId AND room.room_id = :roomId AND room.is_group = :isGroup LIMIT 1")
    RoomExtra getRoomGroup(long loginId, long roomId, boolean isGroup);

    /**
     * Room's Single signals an error instead of emitting when no row matches.
     */
    @Query(USER_ROOM + "WHERE room.login_id = :loginId AND room.room_id = :roomId AND room.is_group = :isGroup LIMIT 1")
    Single<RoomExtra> getRoomRx(long loginId, long roomId, boolean isGroup);

    /**
     * Re-emits whenever room, message, user or friend_relation changes. Room's Observable emits
     * nothing while the row is absent.
     */
    @Query(USER_ROOM + "WHERE room.login_id = :loginId AND room.room_id = :roomId AND room.is_group = :isGroup LIMIT 1")
    Observable<RoomExtra> getRoomRx2(long loginId, long roomId, boolean isGroup);

    @Query(GROUP_ROOM + "WHERE room.login_id = :loginId AND room.room_id = :roomId AND room.is_group = :isGroup LIMIT 1")
    Single<RoomExtra> getRoomGroupRx(long loginId, long roomId, boolean isGroup);

    @Query(GROUP_ROOM + "WHERE room.login_id = :loginId AND room.room_id = :roomId AND room.is_group = :isGroup LIMIT 1")
    Observable<RoomExtra> getRoomGroupRx2(long loginId, long roomId, boolean isGroup);

    /**
     * Emits the account's full room list again on every change to the room table.
     */
    @Query("SELECT * FROM room WHERE login_id = :loginId")
    Observable<List<RoomEntity>> getRoomsRx(long loginId);

    /** The unread count of all chats that are not muted. */
    @Query("SELECT IFNULL(SUM(unread_num), 0) FROM room WHERE login_id = :loginId AND mute = 0")
    Observable<Integer> getRoomUnreadNum(long loginId);

    /**
     * Unlike removeRoomRx, this matches rows of every login_id for that chat.
     */
    @Query("DELETE FROM room WHERE room_id = :roomId AND is_group = :isGroup")
    void removeRoom(long roomId, boolean isGroup);

    @Query("DELETE FROM room WHERE room_id = :roomId AND is_group = :isGroup AND login_id = :loginId")
    Completable removeRoomRx(long roomId, boolean isGroup, long loginId);

    /**
     * Only resets the room counter; message.has_read is left untouched.
     */
    @Query("UPDATE room SET unread_num = 0 WHERE room_id = :roomId AND is_group = :isGroup AND login_id = :loginId")
    Completable clearRoomUnreadNum(long roomId, boolean isGroup, long loginId);

    @Query("UPDATE room SET unread_num = 0 WHERE room_id = :roomId AND is_group = :isGroup AND login_id = :loginId")
    Completable clearRoomUnreadNumRx(long roomId, boolean isGroup, long loginId);

    /**
     * Runs synchronously, zeroing every chat of the account at once.
     */
    @Query("UPDATE room SET unread_num = 0 WHERE login_id = :loginId")
    void clearAllRoomUnreadNum(long loginId);

    /**
     * Deletes immediately on the calling thread; clearAllRoom below does the same only when
     * subscribed. Message rows stay.
     */
    @Query("DELETE FROM room WHERE login_id = :loginId")
    void deleteAllRoom(long loginId);

    @Query("DELETE FROM room WHERE login_id = :loginId")
    Completable clearAllRoom(long loginId);

    /**
     * A muted chat drops out of the getRoomUnreadNum total, and that Observable re-emits after
     * this update.
     */
    @Query("UPDATE room SET mute = :isMute WHERE room_id = :roomId AND is_group = :isGroup AND login_id = :loginId")
    Completable updateRoomMuteRx(long roomId, boolean isGroup, boolean isMute, long loginId);
}
