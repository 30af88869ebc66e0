package com.selmetix.imlib.db.dao.impl;

import app.message.chat.ServiceLocator;

import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.entity.FriendGroupEntity;
import com.selmetix.imlib.db.entity.FriendRelationEntity;
import com.selmetix.imlib.db.entity.FriendRequestEntity;
import com.selmetix.imlib.db.entity.UserEntity;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.imlib.db.inner.FriendExtraInGroup;

import java.util.ArrayList;
import java.util.List;

import ri.a_2;
import ri.j_2;
import ri.q;

import app.track.UserSession;

/**
 * Friend and user wrappers. Most calls go through ServiceLocator with the session user id; a few
 * go straight to the DAO, and those are not scoped by user.
 */
public class UserDaoImpl {
    /**
     * flag is accepted but not used; the user is inserted the same way for any value.
     */
    public static void insertUser(UserEntity userEntity, int flag) {
        WindClient.getInstance().getDatabase().userDao().insertUser(userEntity);
    }

    public static void insertUsers(List<UserEntity> users) {
        WindClient.getInstance().getDatabase().userDao().insertUser(users);
    }

    public static a_2 insertUsersRx(List<UserEntity> users) {
        return WindClient.getInstance().getDatabase().userDao().insertUserRx(users);
    }

    public static a_2 insertUserRx(UserEntity user) {
        return WindClient.getInstance().getDatabase().userDao().insertUserRx(user);
    }

    public static a_2 insertAllFriendGroupsRx(List<FriendGroupEntity> groups) {
        return WindClient.getInstance().getDatabase().userDao().insertAllFriendGroupsRx(groups);
    }

    public static a_2 insertFriendGroupRx(FriendGroupEntity group) {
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

    public static UserEntity getUserByUid(long uid) {
        return WindClient.getInstance().getDatabase().userDao().getUser(uid);
    }

    public static UserEntity getMine() {
        return ServiceLocator.getInstance().getUser(UserSession.getUserId());
    }

    public static q<UserEntity> getMineRxSingle() {
        return ServiceLocator.getInstance().getUserRxSingle(UserSession.getUserId());
    }

    public static j_2<UserEntity> getMineRx() {
        return ServiceLocator.getInstance().getUserRx(UserSession.getUserId());
    }

    public static j_2<UserEntity> getUserRx(long uid) {
        return WindClient.getInstance().getDatabase().userDao().getUserRx(uid);
    }

    //关系未知不传，获取好友关系传2
    public static FriendExtra getUser(long uid) {
        return ServiceLocator.getInstance().getUser(uid, UserSession.getUserId());
    }

    public static FriendExtra getFriend(long uid) {
        return ServiceLocator.getInstance().getFriend(uid, 2, UserSession.getUserId());
    }

    public static j_2<FriendExtra> getFriendRx(long uid) {
        return ServiceLocator.getInstance().getFriendRx(uid, UserSession.getUserId());
    }

    public static q<FriendExtra> getFriendRxSingle(long uid) {
        return ServiceLocator.getInstance().getFriendRxSingle(uid, UserSession.getUserId());
    }

    public static List<FriendExtra> getFriends() {
        return ServiceLocator.getInstance().getFriends(2, UserSession.getUserId());
    }

    public static FriendGroupEntity getFriendGroup(long groupId) {
        return ServiceLocator.getInstance().getFriendGroup(groupId, UserSession.getUserId());
    }

    public static j_2<FriendGroupEntity> getFriendGroupRx(long groupId) {
        return ServiceLocator.getInstance().getFriendGroupRx(groupId, UserSession.getUserId());
    }

    public static q<List<FriendGroupEntity>> getFriendGroupsRx(ArrayList<Integer> groupIds) {
        // Integer ids are unboxed into longs; a null element throws NullPointerException during
        // the copy.
        long[] groupIdArray = new long[groupIds.size()];
        for (int i = 0; i < groupIds.size(); ++i) {
            groupIdArray[i] = groupIds.get(i);
        }
        return ServiceLocator.getInstance().getFriendGroupsRx(groupIdArray, UserSession.getUserId());
    }

    public static j_2<Integer> getFriendInFriendGroupCountRx(long groupId) {
        return ServiceLocator.getInstance().getFriendInFriendGroupCountRx(groupId, UserSession.getUserId());
    }

    public static j_2<List<FriendGroupEntity>> getAllFriendGroupsRx() {
        return ServiceLocator.getInstance().getAllFriendGroupsRx(UserSession.getUserId());
    }

    public static q<List<FriendExtra>> getFriendInFriendGroups(ArrayList<Integer> groupIds) {
        long[] groupIdArray = new long[groupIds.size()];
        for (int i = 0; i < groupIds.size(); ++i) {
            groupIdArray[i] = groupIds.get(i);
        }
        return ServiceLocator.getInstance().getFriendInFriendGroupRx(groupIdArray, 2, UserSession.getUserId());
    }

    public static void updateUserAlias(long uid, String userAlias) {
        ServiceLocator.getInstance().updateUserAlias(uid, userAlias, UserSession.getUserId());
    }

    public static void updateUserAliasDesc(long uid, String userAliasDesc) {
        ServiceLocator.getInstance().updateUserAliasDesc(uid, userAliasDesc, UserSession.getUserId());
    }

    public static void updateFriendGroup(long uid, long groupId) {
        ServiceLocator.getInstance().updateFriend2Group(uid, groupId, UserSession.getUserId());
    }

    public static void updateFriendsRequest(long requestId, boolean isPass) {
        ServiceLocator.getInstance().setFriendRequestIsPass(requestId, isPass, UserSession.getUserId());
    }

    public static void deleteFriend(long uid) {
        // Deleting a friend keeps the user row and sets the relation to 1, so friend queries that
        // filter on 2 no longer return it.
        ServiceLocator.getInstance().updateUserRelation(uid, 1, UserSession.getUserId());
    }

    public static void deleteFriendGroup(long groupId) {
        ServiceLocator.getInstance().deleteFriendGroup(groupId, UserSession.getUserId());
    }

    public static List<FriendExtra> getFriendExtraByKeyWord(String keyword) {
        // Keyword is wrapped in % for a substring match, unescaped, and limited to relation 2
        // (friends).
        return ServiceLocator.getInstance().getFriendExtraByKeyWord("%" + keyword + "%", 2, UserSession.getUserId());
    }

    public static List<FriendExtraInGroup> getFriendInGroup(long groupId) {
        return ServiceLocator.getInstance().getFriendInGroup(groupId, 2, UserSession.getUserId());
    }

    public static a_2 updateFriendGroupNameRx(long groupId, String newName) {
        return ServiceLocator.getInstance().updateFriendGroupNameRx(groupId, newName, UserSession.getUserId());
    }

    public static a_2 deleteFriendGroupsNotInRx(List<FriendGroupEntity> friendGroups) {
        // Builds the set of group ids to keep; every group not in it is deleted. An empty list
        // therefore asks the DAO to delete every friend group.
        long[] friendGroupIdsAll = new long[friendGroups.size()];
        for (int i = 0; i < friendGroups.size(); ++i) {
            friendGroupIdsAll[i] = friendGroups.get(i).getNid();
        }
        return WindClient.getInstance().getDatabase().userDao().deleteFriendGroupsNotInRx(friendGroupIdsAll);
    }

    public static j_2<List<FriendExtra>> getFriendGroupFriendsFriendInGroupRx(long groupId) {
        return ServiceLocator.getInstance().getFriendGroupFriendsFriendInGroupRx(groupId, 2, UserSession.getUserId());
    }

    public static a_2 deleteFriendGroupRx(long groupId) {
        return ServiceLocator.getInstance().deleteFriendGroupRx(groupId, UserSession.getUserId());
    }

    public static a_2 deleteFriendGroupWithUpdateFriendRx(long groupId) {
        return ServiceLocator.getInstance().updateFriendsToDefaultGroupRx(groupId, UserSession.getUserId());
    }

    public static void updateUserTop(long uid, boolean isTop) {
        // The current time is stored with the flag, so later updates carry a newer timestamp.
        ServiceLocator.getInstance().updateUserTop(uid, isTop, System.currentTimeMillis(), UserSession.getUserId());
    }

    public static a_2 updateUserBackgroundRx(long uid, String background) {
        return WindClient.getInstance().getDatabase().userDao().updateUserBackgroundRx(uid, background);
    }

    public static a_2 updateUserMuteRx(long uid, boolean isMute) {
        // Mutes the user, then the matching one-to-one room (isGroup false, room id = uid). The
        // room step runs only if the user update succeeds.
        return ServiceLocator.getInstance().updateUserMuteRx(uid, isMute, System.currentTimeMillis(), UserSession.getUserId())
                .d(RoomDaoRxImpl.updateRoomMuteRx(uid, false, isMute));
    }
}
