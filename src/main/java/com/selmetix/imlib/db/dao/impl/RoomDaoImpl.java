/*
 * Mixes direct room-table calls on the room DAO with calls that return Rx handles. insertRoom,
 * insertRooms, getRoomByRoomId, getUserRoom, getGroupRoom, removeRoom and deleteAllMessage run
 * their DAO call on the caller's thread and return a plain value or nothing. getUserRooms,
 * getGroupRooms and clearRoomUnreadNum return Single or Completable handles for the caller to
 * subscribe. Each helper except removeRoom passes the session user id, and user and group rooms
 * are told apart by the isGroup flag.
 */
package com.selmetix.imlib.db.dao.impl;

import log.Logger;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.WindDatabase;
import com.selmetix.imlib.db.entity.RoomEntity;
import com.selmetix.imlib.db.entity.RoomExtra;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

import app.track.UserSession;

public class RoomDaoImpl {
    public static long insertRoom(RoomEntity roomEntity) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().roomDao().insertRoom(roomEntity);
    }

    public static void insertRooms(List<RoomEntity> roomEntities) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        WindClient.getInstance().getDatabase().roomDao().insertRooms(roomEntities);
    }

    public static RoomEntity getRoomByRoomId(long roomId, boolean isGroup) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().roomDao().getRoomByRoomId(UserSession.getUserId(), roomId, isGroup);
    }

    public static Single<List<RoomExtra>> getUserRooms() {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().roomDao().getRooms(UserSession.getUserId(), false);
    }

    /**
     * Passes false for isGroup, while getGroupRoom below calls a different DAO method with true.
     */
    public static RoomExtra getUserRoom(long roomId) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().roomDao().getRoom(UserSession.getUserId(), roomId, false);
    }

    public static RoomExtra getGroupRoom(long roomId) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().roomDao().getRoomGroup(UserSession.getUserId(), roomId, true);
    }


    public static Single<List<RoomExtra>> getGroupRooms() {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().roomDao().getRoomsGroup(UserSession.getUserId(), true);
    }

    public static void removeRoom(long roomId, boolean isGroup) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        // Unlike the other methods here, no user id is passed, only roomId and isGroup.
        WindClient.getInstance().getDatabase().roomDao().removeRoom(roomId, isGroup);
    }

    public static Completable clearRoomUnreadNum(long roomId, boolean isGroup) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().roomDao().clearRoomUnreadNum(roomId, isGroup, UserSession.getUserId());
    }

    public static void deleteAllMessage() {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        // The database is fetched once and used for both steps. Unread counts are cleared first,
        // then the rooms are deleted, and only after both calls return is "room_clear" posted with
        // an empty payload. Listeners therefore see the event after the table changes.
        WindDatabase db = WindClient.getInstance().getDatabase();
        db.roomDao().clearAllRoomUnreadNum(UserSession.getUserId());
        db.roomDao().deleteAllRoom(UserSession.getUserId());
        LiveEventBus.get("room_clear", String.class).post("");
    }
}
