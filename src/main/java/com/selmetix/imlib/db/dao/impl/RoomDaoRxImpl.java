/*
 * Room-table operations that return RxJava types, each passing the session user id, which is read
 * when the method runs. The Rx2-suffixed getters call a separate DAO method from their Single
 * counterparts. removeRoomWithClearUnreadNum is the one helper that composes two DAO Completables
 * into a single sequence. updateRoomMuteRx is also called from UserDaoImpl.updateUserMuteRx with
 * isGroup false, so a change to its parameters affects that chain.
 */
package com.selmetix.imlib.db.dao.impl;

import log.Logger;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.WindDatabase;
import com.selmetix.imlib.db.entity.RoomEntity;
import com.selmetix.imlib.db.entity.RoomExtra;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import app.track.UserSession;

/**
 * Rx room access; Single results emit once, Observable results come from the same DAO under Rx2 names and keep
 * the two return types apart.
 */
public class RoomDaoRxImpl {
    public static Completable updateRoomMuteRx(long roomId, boolean isGroup, boolean isMute) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().roomDao().updateRoomMuteRx(roomId, isGroup, isMute, UserSession.getUserId());
    }

    public static Single<RoomExtra> getUserRoomRx(long roomId) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().roomDao().getRoomRx(UserSession.getUserId(), roomId, false);
    }

    public static Observable<RoomExtra> getUserRoomRx2(long roomId) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().roomDao().getRoomRx2(UserSession.getUserId(), roomId, false);
    }

    public static Single<RoomExtra> getGroupRoomRx(long roomId) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().roomDao().getRoomGroupRx(UserSession.getUserId(), roomId, true);
    }

    public static Observable<RoomExtra> getGroupRoomRx2(long roomId) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().roomDao().getRoomGroupRx2(UserSession.getUserId(), roomId, true);
    }

    public static Completable removeRoomWithClearUnreadNum(long roomId, boolean isGroup) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        // The database is looked up once so both Completables come from the same instance.
        WindDatabase db = WindClient.getInstance().getDatabase();
        // The clear step is moved onto the computation scheduler (no delay) before the removal is
        // chained.
        Completable clearRxCompletable = db.roomDao().clearRoomUnreadNumRx(roomId, isGroup, UserSession.getUserId())
                .delay(0L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation());
        // andThen subscribes the removal only after the clear completes, and an error in the clear
        // ends the chain before removal runs. The removal Completable itself is created at this
        // point, when the method is called.
        return clearRxCompletable.andThen(db.roomDao().removeRoomRx(roomId, isGroup, UserSession.getUserId()));
    }

    public static Observable<Integer> getRoomUnreadNum() {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        // The count is emitted as an Observable, so subscribers may receive more than one value
        // rather than a single one.
        return WindClient.getInstance().getDatabase().roomDao().getRoomUnreadNum(UserSession.getUserId());
    }

    public static Observable<List<RoomEntity>> getRoomsRx() {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().roomDao().getRoomsRx(UserSession.getUserId());
    }

    public static Completable clearAllRoom() {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        // Scoped to the session user id, as are the other methods here except where noted.
        return WindClient.getInstance().getDatabase().roomDao().clearAllRoom(UserSession.getUserId());
    }
}
