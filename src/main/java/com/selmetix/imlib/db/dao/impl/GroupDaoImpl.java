/*
 * Static facade over the database's groupDao for group profiles. Each method logs the same debug
 * marker and makes one DAO call. Some writes are void and finish the DAO call before returning.
 * Others return a Completable, Observable or Single for the caller to subscribe to. All reads add
 * the current user id from UserSession, while inserts, deletes and flag updates pass only the gid
 * and the values they were given.
 */
package com.selmetix.imlib.db.dao.impl;

import router.ArouterUtils;

import log.Logger;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.entity.GroupEntity;
import com.selmetix.imlib.db.inner.GroupExtra;

import java.util.List;

import app.track.UserSession;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public class GroupDaoImpl {

    /**
     * Blocking insert that runs on the calling thread; insertGroupRx returns the same write as a
     * deferred Completable.
     */
    public static void insertGroup(GroupEntity groupProfileEntity) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        WindClient.getInstance().getDatabase().groupDao().insertGroupProfile(groupProfileEntity);
    }

    /**
     * Single-entity Rx insert. insertGroupsRx reaches the same DAO method name with a list, so the
     * overload is picked by the argument type.
     */
    public static Completable insertGroupRx(GroupEntity groupProfileEntity) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupDao().insertGroupProfileRx(groupProfileEntity);
    }

    public static Completable insertGroupsRx(List<GroupEntity> groupProfileEntities) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupDao().insertGroupProfileRx(groupProfileEntities);
    }

    /**
     * Deletes by gid alone, with no current user id, unlike the reads below.
     */
    public static void deleteGroupProfile(long gid) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        WindClient.getInstance().getDatabase().groupDao().deleteGroup(gid);
    }

    /**
     * Returns GroupExtra rows rather than bare GroupEntity, and the DAO call completes on the
     * calling thread.
     */
    public static List<GroupExtra> getGroupEntitys() {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupDao().getGroupEntities(UserSession.getCurrentUserId());
    }

    public static GroupExtra getGroupEntity(long gid) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupDao().getGroupEntity(gid,UserSession.getCurrentUserId());
    }
    /**
     * Observable counterpart of getGroupEntity with the same gid and user id arguments. The user
     * id is fixed when this method runs, so an Observable built before a user switch keeps the
     * earlier id.
     */
    public static Observable<GroupExtra> getGroupEntityRx(long gid) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupDao().getGroupEntityRx(gid, UserSession.getCurrentUserId());
    }

    /**
     * The role int is passed through unchanged, ahead of the current user id.
     */
    public static Observable<List<GroupExtra>> getGroupsByRoleRx(int role) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupDao().getGroupsByRoleRx(role, UserSession.getCurrentUserId());
    }

    /**
     * This setter and updateGroupRejectMemberJoin return Completables. The flag setters from
     * updateForbidAddingFriends onward are void and write before returning.
     */
    public static Completable updateGroupJoinRule(long gid, boolean allowInvite) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupDao().updateGroupJoinRule(gid, allowInvite);
    }

    public static Completable updateGroupRejectMemberJoin(long gid, boolean reject) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupDao().updateGroupRejectMemberJoin(gid, reject);
    }

    /**
     * Each blocking setter below writes one value for gid and returns nothing, so the caller gets
     * no Completable to observe.
     */
    public static void updateForbidAddingFriends(long gid, boolean forbidAddingFriends) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        WindClient.getInstance().getDatabase().groupDao().updateForbidAddingFriends(gid, forbidAddingFriends);
    }
    public static void updateGroupShowQRCode(long gid, boolean allowShowQRCode) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        WindClient.getInstance().getDatabase().groupDao().updateGroupAllowShowQRCode(gid, allowShowQRCode);
    }

    /**
     * The announcement text and the showOnMeetup flag are written together in a single DAO call.
     */
    public static void updateGroupAnnouncement(long gid, String announcement, boolean showOnMeetup) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        WindClient.getInstance().getDatabase().groupDao().updateGroupAnnouncement(gid, announcement, showOnMeetup);
    }

    /**
     * Two different DAO setters take the same gid and boolean arguments. This one calls
     * updateGroupHideGroupMemberListAll and the next calls updateGroupHideGroupMemberList, so
     * choose by method name.
     */
    public static void updateGroupHideMembersAll(long gid, boolean hideAll) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        WindClient.getInstance().getDatabase().groupDao().updateGroupHideGroupMemberListAll(gid, hideAll);
    }
    public static void updateGroupHideMembers(long gid, boolean hide) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        WindClient.getInstance().getDatabase().groupDao().updateGroupHideGroupMemberList(gid, hide);
    }

    public static void updateGroupAllowInviteFriend(long gid, boolean allow) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        WindClient.getInstance().getDatabase().groupDao().updateGroupAllowInviteFriend(gid, allow);
    }

    public static void updateGroupHideGroupMemberNumber(long gid, boolean hideMemberCount) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        WindClient.getInstance().getDatabase().groupDao().updateGroupHideGroupMemberNumber(gid, hideMemberCount);
    }

    public static void updateGroupMute(long gid, boolean muteAll) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        WindClient.getInstance().getDatabase().groupDao().updateGroupMute(gid, muteAll);
    }

    public static Single<List<GroupExtra>> getGroupRxByKeyWord(String keyword) {
        // For the keyword "team" the pattern sent is "%team%", and the current user id is passed
        // as a second argument.
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        // Wrap the keyword in wildcards for a LIKE match
        return WindClient.getInstance().getDatabase().groupDao().getGroupRxByKeyWord(ArouterUtils.concat("%", keyword, "%"), UserSession.getCurrentUserId());
    }
}
