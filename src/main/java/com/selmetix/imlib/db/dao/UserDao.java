/*
 * Declares Room queries over users, each account's relations to them, friend groups and friend
 * requests. Every relation, group and request query takes a login_id, so several accounts on one
 * device keep separate rows, while queries on the user table filter by uid alone and one user row
 * serves every account. Most writes come in a blocking form and an RxJava Completable form, and
 * many reads in blocking, Single and Observable forms of the same SQL. FRIEND is the shared
 * select-and-join that most friend reads append their WHERE clause to.
 */
package com.selmetix.imlib.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selmetix.imlib.db.entity.FriendGroupEntity;
import com.selmetix.imlib.db.entity.FriendRelationEntity;
import com.selmetix.imlib.db.entity.FriendRequestEntity;
import com.selmetix.imlib.db.entity.UserEntity;
import com.selmetix.imlib.db.inner.FriendExtra;
import com.selmetix.imlib.db.inner.FriendExtraInGroup;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Users, the logged-in account's (login_id) relations to them (friend_relation: relation 2 is a
 * friend, 1 no longer a friend, 3 blocked), its friend groups (friend_group) and friend requests.
 * A FriendExtra is a user with the relation's columns.
 */
@Dao
public interface UserDao {

    /**
     * The inner join keeps only users that have a friend_relation row. The string ends in a space
     * so that an appended WHERE clause parses. It filters no login_id itself: each query built on
     * it adds friend_relation.login_id = :loginId, and without that the rows of other accounts on
     * the device would mix in. Room maps the selected columns to FriendExtra by name.
     */
    String FRIEND = "SELECT user.uid, user.account, user.name, user.name_in_latin, user.avatar, user.sex, user.age, "
            + "user.signature, friend_relation.alias, friend_relation.alias_desc, friend_relation.relation, "
            + "friend_relation.top, friend_relation.top_time, friend_relation.mute, friend_relation.version, "
            + "friend_relation.create_time, friend_relation.friend_tag_id "
            + "FROM user INNER JOIN friend_relation ON friend_relation.uid = user.uid ";

    /**
     * REPLACE makes a second insert with the same primary key overwrite the stored row instead of
     * failing. Every insert here uses it, so storing the same synced data twice leaves one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(UserEntity userEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(List<UserEntity> users);

    /**
     * The Rx forms do nothing until the Completable is subscribed. Room then runs the insert on
     * the subscribing thread, unless the caller schedules it elsewhere.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertUserRx(UserEntity userEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertUserRx(List<UserEntity> users);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertFriendGroupsRx(FriendGroupEntity group);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertAllFriendGroupsRx(List<FriendGroupEntity> groups);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFriend(FriendRelationEntity friendRelation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFriends(List<FriendRelationEntity> friendRelations);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertFriendRx(FriendRelationEntity friendRelation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertFriendsRx(List<FriendRelationEntity> friendRelations);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFriendRequests(List<FriendRequestEntity> requests);

    /**
     * Returns null when no user has this uid. Like the other blocking forms, Room rejects it on
     * the main thread unless the database allows main-thread queries.
     */
    @Query("SELECT * FROM user WHERE uid = :uid LIMIT 1")
    UserEntity getUser(long uid);

    /**
     * When the row is missing, Room's Single fails with EmptyResultSetException instead of
     * emitting null.
     */
    @Query("SELECT * FROM user WHERE uid = :uid LIMIT 1")
    Single<UserEntity> getUserRxSingle(long uid);

    /**
     * The Observable queries again and emits again whenever the user table changes, so subscribers
     * see later edits until they dispose.
     */
    @Query("SELECT * FROM user WHERE uid = :uid LIMIT 1")
    Observable<UserEntity> getUserRx(long uid);

    /** The user with the relation's columns when there is a relation (LEFT JOIN). */
    @Query("SELECT user.uid, user.account, user.name, user.name_in_latin, user.avatar, user.sex, user.age, "
            + "user.signature, friend_relation.alias, friend_relation.alias_desc, IFNULL(friend_relation.relation, 0) AS relation, "
            + "IFNULL(friend_relation.top, 0) AS top, IFNULL(friend_relation.top_time, 0) AS top_time, "
            + "IFNULL(friend_relation.mute, 0) AS mute, IFNULL(friend_relation.version, 0) AS version, "
            + "IFNULL(friend_relation.create_time, 0) AS create_time, IFNULL(friend_relation.friend_tag_id, 0) AS friend_tag_id "
            + "FROM user LEFT JOIN friend_relation ON friend_relation.uid = user.uid AND friend_relation.login_id = :loginId "
            + "WHERE user.uid = :uid LIMIT 1")
    FriendExtra getUser(long uid, long loginId);

    /**
     * Returns null unless the user has a relation row with exactly this relation for this login.
     * For example, relation 2 finds a friend but not a blocked user (3). getUser(uid, loginId)
     * instead keeps a user who has no relation row for the login and fills the numeric relation
     * columns with 0: a user whose only row belongs to login 9, asked for with login 7, comes back
     * with relation 0.
     */
    @Query(FRIEND + "WHERE user.uid = :uid AND friend_relation.relation = :relation AND friend_relation.login_id = :loginId LIMIT 1")
    FriendExtra getFriend(long uid, int relation, long loginId);

    /**
     * There is no relation filter here, so a row in any state, including 1 and 3, is returned.
     */
    @Query(FRIEND + "WHERE user.uid = :uid AND friend_relation.login_id = :loginId LIMIT 1")
    Observable<FriendExtra> getFriendRx(long uid, long loginId);

    @Query(FRIEND + "WHERE user.uid = :uid AND friend_relation.login_id = :loginId LIMIT 1")
    Single<FriendExtra> getFriendRxSingle(long uid, long loginId);

    /**
     * Returns the whole list for one relation value of this login. Relation 3 gives the same rows
     * as getBlankUserRx, as a List instead of a Single.
     */
    @Query(FRIEND + "WHERE friend_relation.relation = :relation AND friend_relation.login_id = :loginId")
    List<FriendExtra> getFriends(int relation, long loginId);

    /**
     * LIKE matches the keyword as given, because the query adds no wildcards. The caller passes,
     * for example, '%bo%' to find Bob by part of his name, alias or account. A bare 'bo' matches
     * only a value equal to it, with ASCII case ignored as SQLite LIKE does.
     */
    @Query(FRIEND + "WHERE (user.name LIKE :keyword OR friend_relation.alias LIKE :keyword OR user.account LIKE :keyword) "
            + "AND friend_relation.relation = :relation AND friend_relation.login_id = :loginId")
    List<FriendExtra> getFriendExtraByKeyWord(String keyword, int relation, long loginId);

    @Query(FRIEND + "WHERE (user.name LIKE :keyword OR friend_relation.alias LIKE :keyword OR user.account LIKE :keyword) "
            + "AND friend_relation.relation = :relation AND friend_relation.login_id = :loginId")
    Single<List<FriendExtra>> getFriendRxByKeyWord(String keyword, int relation, long loginId);

    /** Blocked users (relation 3). */
    @Query(FRIEND + "WHERE friend_relation.relation = 3 AND friend_relation.login_id = :loginId")
    Single<List<FriendExtra>> getBlankUserRx(long loginId);

    /** Friends that are members of the group, with their role there. */
    @Query("SELECT user.uid, user.account, user.name, user.name_in_latin, user.avatar, user.sex, user.age, "
            + "user.signature, friend_relation.alias, friend_relation.alias_desc, friend_relation.relation, "
            + "friend_relation.top, friend_relation.top_time, friend_relation.mute, friend_relation.version, "
            + "friend_relation.create_time, friend_relation.friend_tag_id, group_member.group_role "
            + "FROM user INNER JOIN friend_relation ON friend_relation.uid = user.uid "
            + "LEFT JOIN group_member ON group_member.user_id = user.uid AND group_member.login_id = friend_relation.login_id AND group_member.group_id = :groupId "
            + "WHERE friend_relation.relation = :relation AND friend_relation.login_id = :loginId")
    List<FriendExtraInGroup> getFriendInGroup(long groupId, int relation, long loginId);

    /**
     * Returns null when this login has no group with that id.
     */
    @Query("SELECT * FROM friend_group WHERE friend_group_id = :groupId AND login_id = :loginId LIMIT 1")
    FriendGroupEntity getFriendGroup(long groupId, long loginId);

    @Query("SELECT * FROM friend_group WHERE friend_group_id = :groupId AND login_id = :loginId LIMIT 1")
    Observable<FriendGroupEntity> getFriendGroupRx(long groupId, long loginId);

    /**
     * An empty array gives an empty list. Ids this login lacks are simply absent from the result.
     */
    @Query("SELECT * FROM friend_group WHERE friend_group_id IN (:groupIds) AND login_id = :loginId")
    Single<List<FriendGroupEntity>> getFriendGroupsRx(long[] groupIds, long loginId);

    @Query("SELECT * FROM friend_group WHERE login_id = :loginId")
    Observable<List<FriendGroupEntity>> getAllFriendGroupsRx(long loginId);

    /**
     * Counts only friends (relation 2) whose friend_tag_id is this group, so a blocked user still
     * tagged with the group is not counted. The Observable emits a new count when friend_relation
     * changes.
     */
    @Query("SELECT COUNT(*) FROM friend_relation WHERE friend_tag_id = :groupId AND relation = 2 AND login_id = :loginId")
    Observable<Integer> getFriendInFriendGroupCountRx(long groupId, long loginId);

    /**
     * friend_tag_id links a relation row to a friend_group row. updateFriend2Group sets it, and
     * updateFriendsToDefaultGroupRx resets it to 0.
     */
    @Query(FRIEND + "WHERE friend_relation.friend_tag_id IN (:groupIds) AND friend_relation.relation = :relation "
            + "AND friend_relation.login_id = :loginId")
    Single<List<FriendExtra>> getFriendInFriendGroupRx(long[] groupIds, int relation, long loginId);

    @Query(FRIEND + "WHERE friend_relation.friend_tag_id = :groupId AND friend_relation.relation = :relation "
            + "AND friend_relation.login_id = :loginId")
    Observable<List<FriendExtra>> getFriendGroupFriendsFriendInGroupRx(long groupId, int relation, long loginId);

    /**
     * UPDATE changes existing rows only. With no relation row for this uid and login, nothing is
     * written and no row is created. The same holds for the other friend_relation updates below.
     */
    @Query("UPDATE friend_relation SET alias = :alias WHERE uid = :uid AND login_id = :loginId")
    void updateUserAlias(long uid, String alias, long loginId);

    @Query("UPDATE friend_relation SET alias_desc = :aliasDesc WHERE uid = :uid AND login_id = :loginId")
    void updateUserAliasDesc(long uid, String aliasDesc, long loginId);

    @Query("UPDATE friend_relation SET friend_tag_id = :groupId WHERE uid = :uid AND login_id = :loginId")
    void updateFriend2Group(long uid, long groupId, long loginId);

    /**
     * requestId is compared with the another_id column.
     */
    @Query("UPDATE friend_request SET pass = :isPass WHERE another_id = :requestId AND login_id = :loginId")
    void setFriendRequestIsPass(long requestId, boolean isPass, long loginId);

    /**
     * Runs the same statement as updateFriendRelationRx, but at once on the caller's thread.
     */
    @Query("UPDATE friend_relation SET relation = :relation WHERE uid = :uid AND login_id = :loginId")
    void updateUserRelation(long uid, int relation, long loginId);

    @Query("UPDATE friend_relation SET relation = :relation WHERE uid = :uid AND login_id = :loginId")
    Completable updateFriendRelationRx(long uid, int relation, long loginId);

    /**
     * The pin flag and its time are written in one statement, so the two cannot disagree.
     */
    @Query("UPDATE friend_relation SET top = :isTop, top_time = :time WHERE uid = :uid AND login_id = :loginId")
    void updateUserTop(long uid, boolean isTop, long time, long loginId);

    @Query("UPDATE friend_relation SET mute = :isMute WHERE uid = :uid AND login_id = :loginId AND :time = :time")
    Completable updateUserMuteRx(long uid, boolean isMute, long time, long loginId);

    /**
     * No login_id filter applies here, so the background changes for every account on the device
     * that has this uid.
     */
    @Query("UPDATE user SET background = :background WHERE uid = :uid")
    Completable updateUserBackgroundRx(long uid, String background);

    /**
     * Deleting a group leaves its friends' friend_tag_id set to the removed id.
     * updateFriendsToDefaultGroupRx moves them back to 0.
     */
    @Query("DELETE FROM friend_group WHERE friend_group_id = :groupId AND login_id = :loginId")
    void deleteFriendGroup(long groupId, long loginId);

    @Query("DELETE FROM friend_group WHERE friend_group_id = :groupId AND login_id = :loginId")
    Completable deleteFriendGroupRx(long groupId, long loginId);

    /**
     * Deletes every group of this login whose id is not listed. With an empty array, SQLite treats
     * NOT IN () as true, so all of this login's groups are deleted.
     */
    @Query("DELETE FROM friend_group WHERE friend_group_id NOT IN (:groupIds) AND login_id = :loginId")
    Completable deleteFriendGroupsNotInRx(long[] groupIds, long loginId);

    @Query("UPDATE friend_relation SET friend_tag_id = 0 WHERE friend_tag_id = :groupId AND login_id = :loginId")
    Completable updateFriendsToDefaultGroupRx(long groupId, long loginId);

    @Query("UPDATE friend_group SET name = :name WHERE friend_group_id = :groupId AND login_id = :loginId")
    Completable updateFriendGroupNameRx(long groupId, String name, long loginId);
}
