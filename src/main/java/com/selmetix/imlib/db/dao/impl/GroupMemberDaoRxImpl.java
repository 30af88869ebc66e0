/*
 * Group member reads and bulk inserts from groupMemberDao, returned as RxJava types with one DAO
 * call per method and a shared debug line. The two bulk writes differ only in which DAO insert
 * they call. Lookups return either a Single or an Observable, depending on the method. Any current
 * user id is read from UserSession when the method runs, so a stream built before the session
 * changes still carries the earlier id.
 */
package com.selmetix.imlib.db.dao.impl;

import log.Logger;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.entity.GroupMemberEntity;
import com.selmetix.imlib.db.inner.GroupMemberExtra;

import java.util.List;

import app.track.UserSession;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Rx facade over the group member DAO; each method returns a deferred Completable, Observable or Single from the DAO.
 */
public class GroupMemberDaoRxImpl {
    /**
     * Calls insertOrUpdateIgnoreRx, while insertGroupMembersRx below calls insertGroupMembersRx;
     * both take the same list.
     */
    public static Completable insertOrUpdateIgnoreRx(List<GroupMemberEntity> groupMemberEntity) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupMemberDao().insertOrUpdateIgnoreRx(groupMemberEntity);
    }

    public static Completable insertGroupMembersRx(List<GroupMemberEntity> groupMemberEntity) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupMemberDao().insertGroupMembersRx(groupMemberEntity);
    }

    /**
     * Takes only gid, with no user id, and a Single emits one list or an error rather than a
     * stream.
     */
    public static Single<List<GroupMemberEntity>> getGroupMembersRx(long gid) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupMemberDao().getGroupMembersRx(gid);
    }

    /**
     * The count arrives as Observable<Integer>, queried by gid and the current user id.
     */
    public static Observable<Integer> getGroupMemberCountRx(long gid) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupMemberDao().getGroupMemberCountRx(gid, UserSession.getCurrentUserId());
    }

    public static Observable<GroupMemberExtra> getGroupMemberExtraRx(long gid, long contactId) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupMemberDao().getGroupMemberExtraRx(gid, contactId, UserSession.getCurrentUserId());
    }

    /**
     * Passes the current user id as the contact to getGroupMemberRx, which yields the caller's own
     * member entity.
     */
    public static Observable<GroupMemberEntity> getGroupMemberExtraOurselfRx(long gid) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupMemberDao().getGroupMemberRx(gid, UserSession.getCurrentUserId());
    }

    /**
     * Returns a Single rather than a Observable, while taking the same gid, contact and user scoping as
     * getGroupMemberExtraRx.
     */
    public static Single<GroupMemberEntity> getGroupMemberSingleRx(long gid, long contactId) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupMemberDao().getGroupMemberSingleRx(gid, contactId, UserSession.getCurrentUserId());
    }


}
