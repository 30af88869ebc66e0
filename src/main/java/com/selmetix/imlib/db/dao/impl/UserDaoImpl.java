/*
 * Static helpers over the user DAO, covering users, friend relations, friend requests and friend
 * groups. Unlike the room and message helpers, these make no Logger call. Most calls pass the
 * session user id, read when the method runs. Friend queries pass the relation value 2 explained
 * at getUser, and deleteFriend passes 1. Some helpers turn lists into primitive long arrays for
 * the DAO, one wraps search text in %, and updateUserMuteRx chains into RoomDaoRxImpl so the
 * matching one-to-one room gets the same mute flag.
 */
package com.selmetix.imlib.db.dao.impl;


import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.entity.FriendGroupEntity;
import com.selmetix.imlib.db.entity.FriendRelationEntity;
import com.selmetix.imlib.db.entity.FriendRequestEntity;
import com.selmetix.imlib.db.entity.UserEntity;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.imlib.db.inner.FriendExtraInGroup;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import app.track.UserSession;

public class UserDaoImpl {
    public static void insertUser(UserEntity userEntity, int flag) {
        WindClient.getInstance().getDatabase().userDao().insertUser(userEntity);
    }

    public static void insertUsers(List<UserEntity> users) {
        WindClient.getInstance().getDatabase().userDao().insertUser(users);
    }

    public static Completable insertUsersRx(List<UserEntity> users) {
        return WindClient.getInstance().getDatabase().userDao().insertUserRx(users);
    }

    public static Completable insertUserRx(UserEntity user) {
        return WindClient.getInstance().getDatabase().userDao().insertUserRx(user);
    }

    public static Completable insertAllFriendGroupsRx(List<FriendGroupEntity> groups) {
        return WindClient.getInstance().getDatabase().userDao().insertAllFriendGroupsRx(groups);
    }

    public static Completable insertFriendGroupRx(FriendGroupEntity group) {
        return WindClient.getInstance().getDatabase().userDao().insertFriendGroupsRx(group);
    }

    public static void insertFriendRelation(List<FriendRelationEntity> friendRelations) {
        WindClient.getInstance().getDatabase().userDao().insertFriends(friendRelations);
    }

    public static void insertFriendRelation(FriendRelationEntity friendRelation) {
        WindClient.getInstance().getDatabase().userDao().insertFriend(friendRelation);
    }

    public static void insertFriendsRequest(List<FriendRequestEntity> requests) {
        WindClient.getInstance().getDatabase().userDao().insertFriendRequests(requests);
    }

    /**
     * Returns the plain UserEntity by uid with no session scoping. getUser further down returns a
     * FriendExtra and does pass the session id.
     */
    public static UserEntity getUserByUid(long uid) {
        return WindClient.getInstance().getDatabase().userDao().getUser(uid);
    }

    public static UserEntity getMine() {
        // The session user id is used as the uid, so this reads the logged-in user's own row.
        return WindClient.getInstance().getDatabase().userDao().getUser(UserSession.getUserId());
    }

    public static Single<UserEntity> getMineRxSingle() {
        return WindClient.getInstance().getDatabase().userDao().getUserRxSingle(UserSession.getUserId());
    }

    public static Observable<UserEntity> getMineRx() {
        return WindClient.getInstance().getDatabase().userDao().getUserRx(UserSession.getUserId());
    }

    public static Observable<UserEntity> getUserRx(long uid) {
        return WindClient.getInstance().getDatabase().userDao().getUserRx(uid);
    }

    //关系未知不传，获取好友关系传2
    public static FriendExtra getUser(long uid) {
        return WindClient.getInstance().getDatabase().userDao().getUser(uid, UserSession.getUserId());
    }

    public static FriendExtra getFriend(long uid) {
        // Passes relation 2 explicitly, while getFriendRx and getFriendRxSingle call DAO methods
        // that take no relation argument.
        return WindClient.getInstance().getDatabase().userDao().getFriend(uid, 2, UserSession.getUserId());
    }

    public static Observable<FriendExtra> getFriendRx(long uid) {
        return WindClient.getInstance().getDatabase().userDao().getFriendRx(uid, UserSession.getUserId());
    }

    public static Single<FriendExtra> getFriendRxSingle(long uid) {
        return WindClient.getInstance().getDatabase().userDao().getFriendRxSingle(uid, UserSession.getUserId());
    }

    public static List<FriendExtra> getFriends() {
        return WindClient.getInstance().getDatabase().userDao().getFriends(2, UserSession.getUserId());
    }

    public static FriendGroupEntity getFriendGroup(long groupId) {
        return WindClient.getInstance().getDatabase().userDao().getFriendGroup(groupId, UserSession.getUserId());
    }

    public static Observable<FriendGroupEntity> getFriendGroupRx(long groupId) {
        return WindClient.getInstance().getDatabase().userDao().getFriendGroupRx(groupId, UserSession.getUserId());
    }

    public static Single<List<FriendGroupEntity>> getFriendGroupsRx(ArrayList<Integer> groupIds) {
        // Each Integer is unboxed and widened to long, so [3, 7] becomes {3L, 7L}. A null element
        // throws NullPointerException during the copy.
        long[] groupIdArray = new long[groupIds.size()];
        for (int i = 0; i < groupIds.size(); ++i) {
            groupIdArray[i] = groupIds.get(i);
        }
        return WindClient.getInstance().getDatabase().userDao().getFriendGroupsRx(groupIdArray, UserSession.getUserId());
    }

    public static Observable<Integer> getFriendInFriendGroupCountRx(long groupId) {
        return WindClient.getInstance().getDatabase().userDao().getFriendInFriendGroupCountRx(groupId, UserSession.getUserId());
    }

    public static Observable<List<FriendGroupEntity>> getAllFriendGroupsRx() {
        return WindClient.getInstance().getDatabase().userDao().getAllFriendGroupsRx(UserSession.getUserId());
    }

    public static Single<List<FriendExtra>> getFriendInFriendGroups(ArrayList<Integer> groupIds) {
        long[] groupIdArray = new long[groupIds.size()];
        for (int i = 0; i < groupIds.size(); ++i) {
            groupIdArray[i] = groupIds.get(i);
        }
        // Uses the same array conversion as getFriendGroupsRx and adds relation 2.
        return WindClient.getInstance().getDatabase().userDao().getFriendInFriendGroupRx(groupIdArray, 2, UserSession.getUserId());
    }

    public static void updateUserAlias(long uid, String userAlias) {
        WindClient.getInstance().getDatabase().userDao().updateUserAlias(uid, userAlias, UserSession.getUserId());
    }

    public static void updateUserAliasDesc(long uid, String userAliasDesc) {
        WindClient.getInstance().getDatabase().userDao().updateUserAliasDesc(uid, userAliasDesc, UserSession.getUserId());
    }

    public static void updateFriendGroup(long uid, long groupId) {
        WindClient.getInstance().getDatabase().userDao().updateFriend2Group(uid, groupId, UserSession.getUserId());
    }

    public static void updateFriendsRequest(long requestId, boolean isPass) {
        WindClient.getInstance().getDatabase().userDao().setFriendRequestIsPass(requestId, isPass, UserSession.getUserId());
    }

    public static void deleteFriend(long uid) {
        // No row is deleted here. The relation value for this uid is set to 1 through
        // updateUserRelation.
        WindClient.getInstance().getDatabase().userDao().updateUserRelation(uid, 1, UserSession.getUserId());
    }

    public static void deleteFriendGroup(long groupId) {
        WindClient.getInstance().getDatabase().userDao().deleteFriendGroup(groupId, UserSession.getUserId());
    }

    public static List<FriendExtra> getFriendExtraByKeyWord(String keyword) {
        // The keyword becomes "%keyword%", so "li" is passed as "%li%".
        return WindClient.getInstance().getDatabase().userDao().getFriendExtraByKeyWord("%" + keyword + "%", 2, UserSession.getUserId());
    }

    public static List<FriendExtraInGroup> getFriendInGroup(long groupId) {
        return WindClient.getInstance().getDatabase().userDao().getFriendInGroup(groupId, 2, UserSession.getUserId());
    }

    public static Completable updateFriendGroupNameRx(long groupId, String newName) {
        return WindClient.getInstance().getDatabase().userDao().updateFriendGroupNameRx(groupId, newName, UserSession.getUserId());
    }

    public static Completable deleteFriendGroupsNotInRx(List<FriendGroupEntity> friendGroups) {
        // The ids come from getNid() of each entity, in list order. An empty list gives an empty
        // array.
        long[] friendGroupIdsAll = new long[friendGroups.size()];
        for (int i = 0; i < friendGroups.size(); ++i) {
            friendGroupIdsAll[i] = friendGroups.get(i).getNid();
        }
        return WindClient.getInstance().getDatabase().userDao().deleteFriendGroupsNotInRx(friendGroupIdsAll, UserSession.getUserId());
    }

    public static Observable<List<FriendExtra>> getFriendGroupFriendsFriendInGroupRx(long groupId) {
        return WindClient.getInstance().getDatabase().userDao().getFriendGroupFriendsFriendInGroupRx(groupId, 2, UserSession.getUserId());
    }

    public static Completable deleteFriendGroupRx(long groupId) {
        return WindClient.getInstance().getDatabase().userDao().deleteFriendGroupRx(groupId, UserSession.getUserId());
    }

    public static Completable deleteFriendGroupWithUpdateFriendRx(long groupId) {
        // This calls only updateFriendsToDefaultGroupRx. Removing the group row itself goes
        // through deleteFriendGroupRx.
        return WindClient.getInstance().getDatabase().userDao().updateFriendsToDefaultGroupRx(groupId, UserSession.getUserId());
    }

    public static void updateUserTop(long uid, boolean isTop) {
        // The current time in milliseconds is taken when this method runs and stored with the
        // flag.
        WindClient.getInstance().getDatabase().userDao().updateUserTop(uid, isTop, System.currentTimeMillis(), UserSession.getUserId());
    }

    public static Completable updateUserBackgroundRx(long uid, String background) {
        // Passes no session user id, unlike the other update helpers.
        return WindClient.getInstance().getDatabase().userDao().updateUserBackgroundRx(uid, background);
    }

    public static Completable updateUserMuteRx(long uid, boolean isMute) {
        // The room Completable is created immediately but subscribed only after the user update
        // completes, and uid is passed as the roomId with isGroup false. If the user update fails,
        // the room mute is not changed.
        return WindClient.getInstance().getDatabase().userDao().updateUserMuteRx(uid, isMute, System.currentTimeMillis(), UserSession.getUserId())
                .andThen(RoomDaoRxImpl.updateRoomMuteRx(uid, false, isMute));
    }
}
