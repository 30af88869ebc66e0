package com.selmetix.imlib.db.dao.impl;

import com.blankj.utilcode.util.b_2;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.WindDatabase;
import com.selmetix.imlib.db.entity.RoomEntity;
import com.selmetix.imlib.db.entity.RoomExtra;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ri.a_2;
import ri.j_2;
import ri.q;

import app.track.UserSession;

/**
 * Rx room access; q results emit once, j_2 results come from the same DAO under Rx2 names and keep
 * the two return types apart.
 */
public class RoomDaoRxImpl {
    /**
     * The mute flag is written per room and per user, so one-to-one and group rooms with the same
     * id stay separate.
     */
    public static a_2 updateRoomMuteRx(long roomId, boolean isGroup, boolean isMute) {
        b_2.a("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().roomDao().updateRoomMuteRx(roomId, isGroup, isMute, UserSession.getUserId());
    }

    public static q<RoomExtra> getUserRoomRx(long roomId) {
        b_2.a("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().roomDao().getRoomRx(UserSession.getUserId(), roomId, false);
    }

    public static j_2<RoomExtra> getUserRoomRx2(long roomId) {
        b_2.a("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().roomDao().getRoomRx2(UserSession.getUserId(), roomId, false);
    }

    public static q<RoomExtra> getGroupRoomRx(long roomId) {
        b_2.a("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().roomDao().getRoomGroupRx(UserSession.getUserId(), roomId, true);
    }

    public static j_2<RoomExtra> getGroupRoomRx2(long roomId) {
        b_2.a("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().roomDao().getRoomGroupRx2(UserSession.getUserId(), roomId, true);
    }

    public static a_2 removeRoomWithClearUnreadNum(long roomId, boolean isGroup) {
        b_2.a("=====-=-=-===-==--=-=-=-=--====");
        // Clearing unread counts runs first, then d chains the room removal after it. If clearing
        // fails the removal does not run.
        WindDatabase db = WindClient.getInstance().getDatabase();
        // aj.b_2 wraps the clear step with a millisecond unit on the lj.a_2.b scheduler before the
        // removal is chained.
        a_2 clearRxCompletable = new aj.b_2(db.roomDao().clearRoomUnreadNumRx(roomId, isGroup, UserSession.getUserId()),
                TimeUnit.MILLISECONDS, lj.a_2.b);
        return clearRxCompletable.d(db.roomDao().removeRoomRx(roomId, isGroup, UserSession.getUserId()));
    }

    public static j_2<Integer> getRoomUnreadNum() {
        b_2.a("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().roomDao().getRoomUnreadNum(UserSession.getUserId());
    }

    public static j_2<List<RoomEntity>> getRoomsRx() {
        b_2.a("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().roomDao().getRoomsRx(UserSession.getUserId());
    }

    public static a_2 clearAllRoom() {
        b_2.a("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().roomDao().clearAllRoom(UserSession.getUserId());
    }
}
