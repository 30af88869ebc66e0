/*
 * Inserts, updates and removes group relation rows through groupRelationDao. Only the
 * single-insert path also pushes the relation's mute flag to the room through RoomDaoRxImpl. The
 * list insert and updateGroupProfileMute call the relation DAO alone, so room and relation mute
 * flags are updated together only through insertGroupRelationRx. Deletes and updates add the
 * current user id from UserSession, but the inserts do not.
 */
package com.selmetix.imlib.db.dao.impl;

import log.Logger;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.entity.GroupRelationEntity;

import java.util.List;

import app.track.UserSession;

import io.reactivex.Completable;

public class GroupRelationDaoImpl {

    /**
     * Chains the relation insert with the room mute update so that both happen in one Completable; the
     * true argument is passed to updateRoomMuteRx alongside the gid and mute flag.
     */
    public static Completable insertGroupRelationRx(GroupRelationEntity groupRelationEntity) {
        // updateRoomMuteRx is called when this method runs, so gid and isMute are read from the
        // entity at that moment. Under andThen, its Completable is subscribed only after the
        // insert completes, and an insert error skips it.
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupRelationDao().insertGroupRelationProfileRx(groupRelationEntity)
                // Keep the room's mute flag in step with the relation
                .andThen(RoomDaoRxImpl.updateRoomMuteRx(groupRelationEntity.getGid(),true, groupRelationEntity.isMute()));
    }

    /**
     * Forwards the whole list in one DAO call and leaves room mute flags unchanged.
     */
    public static Completable insertGroupRelationsRx(List<GroupRelationEntity> groupRelationEntities) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupRelationDao().insertGroupRelationProfilesRx(groupRelationEntities);
    }

    public static void deleteGroupRelation(long gid) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        WindClient.getInstance().getDatabase().groupRelationDao().deleteGroupRelation(gid, UserSession.getCurrentUserId());
    }

    /**
     * The timestamp is System.currentTimeMillis() at the time of the call, in milliseconds since
     * the epoch, written alongside the top flag.
     */
    public static void updateGroupProfileTop(long gid, boolean top) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        long currentUserId = UserSession.getCurrentUserId();
        WindClient.getInstance().getDatabase().groupRelationDao().updateGroupProfileTop(gid, top, System.currentTimeMillis(),currentUserId);
    }

    public static Completable updateGroupProfileMute(long gid, boolean mute) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupRelationDao().updateGroupProfileMuteRx(gid, mute, UserSession.getCurrentUserId());
    }

    /**
     * The caller's array is forwarded with the current user id, without being copied first.
     */
    public static Completable deleteGroupRelationNotInRx(long[] gids) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupRelationDao().deleteGroupRelationNotInRx(gids, UserSession.getCurrentUserId());
    }
}
