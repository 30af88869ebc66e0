/*
 * Stores group membership rows in group_member, each tagged with the login_id of the local account
 * that stored it, and reads them back either as raw GroupMemberEntity rows or as GroupMemberExtra
 * rows. The Extra queries LEFT JOIN user on user_id and friend_relation on uid, with login_id
 * placed inside the ON clause, so members without a user record or without a friendship for this
 * login still appear, with those joined columns empty. Most lists sort by group_role ascending,
 * lower numbers first. Some lookups and one update omit login_id and therefore match rows stored
 * by every login.
 */
package com.selmetix.imlib.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selmetix.imlib.db.entity.GroupMemberEntity;
import com.selmetix.imlib.db.inner.GroupMemberExtra;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Observable;

@Dao
public interface GroupMemberDao {
    /**
     * Keeps only rows with group_role 2; because they all share that role, the first sort key has
     * no effect and rows come out ordered by user.name_in_latin.
     */
    @Query("SELECT group_member.group_id,group_member.group_alias," +
            "group_member.group_role,group_member.forbidSpeak," +
            "group_member.user_id,group_member.group_id," +
            "group_member.forbidSpeakEnd," +
            "group_member.level," +
            "user.name,user.name_in_latin,user.avatar," +
            "friend_relation.relation," +
            "friend_relation.alias," +
            "friend_relation.alias_desc," +
            "user.sex," +
            "user.age," +
            "user.signature," +
            "friend_relation.mute " +
            "from group_member LEFT JOIN user on " +
            "group_member.user_id=user.uid" +
            " LEFT JOIN friend_relation on friend_relation.uid=user.uid and friend_relation.login_id=:loginId" +
            " where group_member.group_id=:gid and group_member.login_id=:loginId and group_member.group_role=2 order by group_member.group_role ,user.name_in_latin")
    List<GroupMemberExtra> getGroupMemberAdmins(long loginId, long gid);

    /**
     * This single-entity overload uses REPLACE and overwrites a stored row, while the list
     * overload of the same name uses IGNORE and keeps stored rows, so only this form refreshes an
     * existing member.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGroupMembers(GroupMemberEntity entity);

    /**
     * Uses REPLACE, so conflicting rows are overwritten with the given entities, all in one
     * transaction that runs when the Completable is subscribed.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertOrUpdateIgnoreRx(List<GroupMemberEntity> entity);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertGroupMembers(List<GroupMemberEntity> entity);

    /**
     * Rows that conflict are skipped silently instead of failing the Completable, so changed
     * fields of existing members are not written.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    Completable insertGroupMembersRx(List<GroupMemberEntity> entity);

    /**
     * With no login_id filter, when several logins store the same member Room returns the first
     * row the cursor yields; null when none match.
     */
    @Query("SELECT * from group_member where group_id=:gid and user_id = :uid")
    GroupMemberEntity getGroupMember(long gid, long uid);

    /**
     * When no row matches, the Single fails with Room's EmptyResultSetException rather than
     * emitting null.
     */
    @Query("SELECT * from group_member where group_id=:gid and user_id = :uid and login_id=:loginId")
    Single<GroupMemberEntity> getGroupMemberSingleRx(long gid, long uid, long loginId);

    /**
     * All members this login stored for the group, lowest group_role first; order among equal
     * roles is left to SQLite.
     */
    @Query("SELECT group_member.group_id,group_member.group_alias," +
            "group_member.group_role,group_member.forbidSpeak," +
            "group_member.user_id,group_member.group_id," +
            "group_member.forbidSpeakEnd," +
            "group_member.level," +
            "user.name,user.name_in_latin,user.avatar," +
            "friend_relation.relation," +
            "friend_relation.alias," +
            "friend_relation.alias_desc," +
            "user.sex," +
            "user.age," +
            "user.signature," +
            "friend_relation.mute " +
            "from group_member LEFT JOIN user on " +
            "group_member.user_id=user.uid" +
            " LEFT JOIN friend_relation on friend_relation.uid=user.uid and friend_relation.login_id=:loginId" +
            " where group_member.group_id=:gid and group_member.login_id=:loginId" +
            " order by group_member.group_role")
    List<GroupMemberExtra> getGroupMembers(long gid, long loginId);


    /**
     * Members with group_role at most roleMax, then by name_in_latin, capped at limit rows. With
     * roleMax 2 and limit 5, up to five members whose role is 2 or lower are returned; SQLite
     * treats a negative limit as no cap.
     */
    @Query("SELECT group_member.group_id,group_member.group_alias," +
            "group_member.group_role," +
            "group_member.forbidSpeak," +
            "group_member.user_id," +
            "group_member.group_id," +
            "group_member.forbidSpeakEnd," +
            "group_member.level," +
            "user.name,user.name_in_latin," +
            "user.avatar," +
            "friend_relation.relation," +
            "friend_relation.alias," +
            "friend_relation.alias_desc," +
            "friend_relation.alias_desc," +
            "user.sex," +
            "user.age," +
            "user.signature," +
            "friend_relation.mute " +
            "from group_member LEFT JOIN user on group_member.user_id=user.uid" +
            " LEFT JOIN friend_relation on friend_relation.uid=user.uid and friend_relation.login_id=:loginId" +
            " where group_member.group_id=:gid and group_member.login_id=:loginId and group_member.group_role<=:roleMax" +
            " order by group_member.group_role ,user.name_in_latin limit :limit")
    List<GroupMemberExtra> getGroupMemberManagers(long gid, long loginId, int roleMax, int limit);

    /**
     * Takes roles strictly above roleMin and below the fixed bound 4, so roleMin 2 yields only
     * role 3. Passing the roleMax used for getGroupMemberManagers splits the roles below 4 between
     * the two queries without overlap.
     */
    @Query("SELECT group_member.group_id,group_member.group_alias," +
            "group_member.group_role,group_member.forbidSpeak," +
            "group_member.user_id,group_member.group_id," +
            "group_member.forbidSpeakEnd," +
            "group_member.level ," +
            "user.name,user.name_in_latin,user.avatar," +
            "friend_relation.relation," +
            "friend_relation.alias," +
            "friend_relation.alias_desc," +
            "user.sex," +
            "user.age," +
            "user.signature," +
            "friend_relation.mute " +
            "from group_member LEFT JOIN user on " +
            "group_member.user_id=user.uid" +
            " LEFT JOIN friend_relation on friend_relation.uid=user.uid and friend_relation.login_id=:loginId" +
            " where group_member.group_id=:gid and group_member.login_id=:loginId and group_member.group_role>:roleMin" +
            " and group_member.group_role<4" +
            " order by group_member.group_role ,user.name_in_latin limit :limit")
    List<GroupMemberExtra> getGroupMemberBelow(long gid, long loginId, int roleMin, int limit);

    /**
     * Null when no group_member row matches for this login, even if the user row exists.
     */
    @Query("SELECT group_member.group_id,group_member.group_alias," +
            "group_member.group_role," +
            "group_member.forbidSpeak," +
            "group_member.user_id," +
            "group_member.group_id," +
            "group_member.forbidSpeakEnd," +
            "group_member.level," +
            "user.name," +
            "user.name_in_latin," +
            "user.avatar," +
            "friend_relation.relation," +
            "friend_relation.alias," +
            "friend_relation.alias_desc," +
            "user.sex," +
            "user.age," +
            "user.signature," +
            "friend_relation.mute " +
            "from group_member LEFT JOIN user on " +
            "group_member.user_id=user.uid " +
            "LEFT JOIN friend_relation on friend_relation.uid=user.uid and friend_relation.login_id=:loginId " +
            "where group_member.group_id=:gid and group_member.user_id=:uid and group_member.login_id=:loginId")
    GroupMemberExtra getGroupMemberExtra(long gid, long uid, long loginId);

    /**
     * Filters on both the forbidSpeak flag and one exact group_role, sorted by forbidSpeakEnd
     * ascending so the earliest-ending bans come first.
     */
    @Query("SELECT group_member.group_id,group_member.group_alias," +
            "group_member.group_role,group_member.forbidSpeak," +
            "group_member.user_id,group_member.group_id," +
            "group_member.forbidSpeakEnd," +
            "group_member.level," +
            "user.name,user.name_in_latin,user.avatar," +
            "friend_relation.relation," +
            "friend_relation.alias," +
            "friend_relation.alias_desc," +
            "user.sex," +
            "user.age," +
            "user.signature," +
            "friend_relation.mute " +
            "from group_member LEFT JOIN user on " +
            "group_member.user_id=user.uid" +
            " LEFT JOIN friend_relation on friend_relation.uid=user.uid and friend_relation.login_id=:loginId"+
            " where group_member.group_id=:gid and group_member.login_id=:loginId and group_member.forbidSpeak=:isForbidSpeak" +
            " and group_member.group_role=:GroupRole" +
            " order by group_member.forbidSpeakEnd")
    List<GroupMemberExtra> getGroupMemberBannedExtras(long gid, boolean isForbidSpeak,int GroupRole,long loginId);

    /**
     * Has no login_id filter, so it emits the first matching row from any login, re-querying each
     * time group_member changes.
     */
    @Query("SELECT * from group_member where group_id=:gid and user_id = :uid" )
    Observable<GroupMemberEntity> getGroupMemberRx(long gid, long uid);

    @Query("SELECT * from group_member where group_id=:gid and user_id = :uid and login_id=:loginId")
    Observable<GroupMemberEntity> getGroupMemberObservableRx(long gid, long uid, long loginId);

    /**
     * Because it also reads user and friend_relation, a change to any of the three tables triggers
     * a fresh emission.
     */
    @Query("SELECT group_member.group_id,group_member.group_alias," +
            "group_member.group_role,group_member.forbidSpeak," +
            "group_member.user_id,group_member.group_id," +
            "group_member.forbidSpeakEnd," +
            "group_member.level," +
            "user.name,user.name_in_latin,user.avatar," +
            "friend_relation.relation," +
            "friend_relation.alias," +
            "friend_relation.alias_desc," +
            "user.sex," +
            "user.age," +
            "user.signature," +
            "friend_relation.mute " +
            "from group_member LEFT JOIN user on " +
            "group_member.user_id=user.uid " +
            "LEFT JOIN friend_relation on friend_relation.uid=user.uid and friend_relation.login_id=:loginId " +
            "where group_member.group_id=:gid and group_member.user_id=:uid and group_member.login_id=:loginId")
    Observable<GroupMemberExtra> getGroupMemberExtraRx(long gid, long uid, long loginId);

    /**
     * Same rows as getGroupMembers but with no ORDER BY, so their order is not fixed.
     */
    @Query("SELECT group_member.group_id,group_member.group_alias," +
            "group_member.group_role," +
            "group_member.forbidSpeak," +
            "group_member.user_id," +
            "group_member.group_id," +
            "group_member.forbidSpeakEnd," +
            "group_member.level," +
            "user.name," +
            "user.name_in_latin," +
            "user.avatar," +
            "friend_relation.relation," +
            "friend_relation.alias," +
            "friend_relation.alias_desc," +
            "user.sex," +
            "user.age," +
            "user.signature," +
            "friend_relation.mute " +
            "from group_member LEFT JOIN user on " +
            "group_member.user_id=user.uid " +
            "LEFT JOIN friend_relation on friend_relation.uid=user.uid and friend_relation.login_id=:loginId " +
            "where group_member.group_id=:gid and group_member.login_id=:loginId")
    List<GroupMemberExtra> getGroupMemberExtras(long gid, long loginId);

    /**
     * Counts only this login's rows, and re-emits after any group_member write, including writes
     * to other groups.
     */
    @Query("SELECT COUNT(*) from group_member where group_id=:groupId and login_id=:loginId" )
    Observable<Integer> getGroupMemberCountRx(long groupId,long loginId);


    /**
     * With no login_id filter, a member stored by several logins appears once per login; emits an
     * empty list when the group has no rows.
     */
    @Query("SELECT * from group_member where group_id=:groupId" )
    Single<List<GroupMemberEntity>> getGroupMembersRx(long groupId);

    /**
     * Leaves out one uid and sorts by role ascending; a uid that is not in the group excludes
     * nothing.
     */
    @Query("SELECT group_member.group_id,group_member.group_alias," +
            "group_member.group_role,group_member.forbidSpeak," +
            "group_member.user_id,group_member.group_id," +
            "group_member.forbidSpeakEnd," +
            "group_member.level," +
            "user.name," +
            "user.name_in_latin," +
            "user.avatar," +
            "friend_relation.relation," +
            "friend_relation.alias," +
            "friend_relation.alias_desc," +
            "user.sex," +
            "user.age," +
            "user.signature," +
            "friend_relation.mute " +
            "from group_member LEFT JOIN user on " +
            "group_member.user_id=user.uid " +
            "LEFT JOIN friend_relation on friend_relation.uid=user.uid and friend_relation.login_id=:loginId " +
            "where group_member.group_id=:gid and group_member.user_id!=:uid and group_member.login_id=:loginId " +
            "order by group_member.group_role asc ")
    List<GroupMemberExtra> getGroupMemberExtrasNotContains(long gid, long uid,long loginId);


    /**
     * Only this login's row changes; rows other logins hold for the same member keep their old
     * role.
     */
    @Query("UPDATE group_member set group_role = :role where group_id=:gid and user_id=:uid and login_id=:loginId")
    void updateGroupMemberRole(long gid, long uid, int role,long loginId);


    /**
     * Writes the flag and its end value together, for this login's row only.
     */
    @Query("UPDATE group_member set forbidSpeak = :forbid,forbidSpeakEnd=:forbidTime where group_id=:gid and user_id=:uid and login_id=:loginId")
    void updateGroupMemberForbid(long gid, long uid, boolean forbid,long forbidTime,long loginId);

    /**
     * Same write as updateGroupMemberForbid without the login_id filter, so every login's row for
     * this member changes.
     */
    @Query("UPDATE group_member SET forbidSpeak=:forbidSpeak,forbidSpeakEnd=:forbidSpeakEnd where group_id=:gid and user_id=:uid")
    void updateGroupMemberForbidSpeak(long gid, long uid,boolean forbidSpeak ,long forbidSpeakEnd);

    @Query("DELETE from group_member where group_member.group_id=:gid and group_member.user_id=:uid and group_member.login_id=:loginId")
    void deleteGroupMember(long gid, long uid,long loginId);

    /**
     * Clears this login's whole member list for the group and leaves other logins' rows in place.
     */
    @Query("DELETE from group_member where group_member.group_id=:gid and group_member.login_id=:loginId")
    void deleteGroupMembers(long gid,long loginId);


}
