/*
 * Reads and writes group data for a local login across two tables: wind_group holds each group's
 * settings keyed by gid, and wind_group_relation links a login_id to a gid and carries that
 * login's top, mute, role and top_time. Every read starts from wind_group_relation and LEFT JOINs
 * wind_group, so a login sees only groups it has a relation row for, and all reads map the same
 * column list into GroupExtra. Setting updates filter wind_group by gid alone, so they apply to
 * every login sharing that row, while role is changed per login_id.
 */
package com.selmetix.imlib.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.selmetix.imlib.db.entity.GroupEntity;
import com.selmetix.imlib.db.inner.GroupExtra;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Observable;

@Dao
public interface GroupDao {
    /**
     * Lists every group this login has a relation row for, or returns an empty list when it has
     * none. Because the join is LEFT from wind_group_relation, a relation whose gid has no
     * wind_group row, for example after deleteGroup, still produces a GroupExtra whose group
     * columns come back null or zero. The unprefixed rejectMemberQuit is the wind_group column
     * that updateGroupRejectMemberJoin writes.
     */
    @Query("SELECT wind_group.gid,wind_group.avatar," +
            "wind_group.name,wind_group.forbid_speak," +
            "wind_group.announcement," +
            "wind_group.announcement_top," +
            "wind_group.create_time," +
            "wind_group.version," +
            "wind_group.hideGroupMemberList," +
            "wind_group.hideGroupMemberListAll," +
            "wind_group.allowInviteFromNormalMember," +
            "wind_group.hideMemberNameWithNumber," +
            "wind_group.allowShowQRCode," +
            "wind_group.verifyJoinRequest," +
            "wind_group.forbidAddingFriends," +
            "wind_group_relation.top," +
            "wind_group_relation.mute," +
            "wind_group_relation.role," +
            "wind_group_relation.top_time," +
            "rejectMemberQuit " +
            "from wind_group_relation LEFT JOIN wind_group on" +
            " wind_group.gid = wind_group_relation.gid " +
            "where wind_group_relation.login_id=:loginId")
    List<GroupExtra> getGroupEntities(long loginId);

    /**
     * Same projection narrowed to one gid: null when this login has no relation row for it, and a
     * row with empty group columns when the relation exists but wind_group does not.
     */
    @Query("SELECT wind_group.gid,wind_group.avatar," +
            "wind_group.name,wind_group.forbid_speak," +
            "wind_group.announcement," +
            "wind_group.announcement_top," +
            "wind_group.create_time," +
            "wind_group.version," +
            "wind_group.hideGroupMemberList," +
            "wind_group.hideGroupMemberListAll," +
            "wind_group.allowInviteFromNormalMember," +
            "wind_group.hideMemberNameWithNumber," +
            "wind_group.allowShowQRCode," +
            "wind_group.verifyJoinRequest," +
            "wind_group.forbidAddingFriends," +
            "wind_group_relation.top," +
            "wind_group_relation.mute," +
            "wind_group_relation.role," +
            "wind_group_relation.top_time," +
            "rejectMemberQuit " +
            "from wind_group_relation LEFT JOIN wind_group on" +
            " wind_group.gid = wind_group_relation.gid " +
            "where wind_group_relation.login_id=:loginId and wind_group_relation.gid =:gid")
    GroupExtra getGroupEntity(long loginId, long gid);

    /**
     * Same query as getGroupEntity, returned through Observable rather than as a direct value.
     */
    @Query("SELECT wind_group.gid,wind_group.avatar," +
            "wind_group.name,wind_group.forbid_speak," +
            "wind_group.announcement," +
            "wind_group.announcement_top," +
            "wind_group.create_time," +
            "wind_group.version," +
            "wind_group.hideGroupMemberList," +
            "wind_group.hideGroupMemberListAll," +
            "wind_group.allowInviteFromNormalMember," +
            "wind_group.hideMemberNameWithNumber," +
            "wind_group.allowShowQRCode," +
            "wind_group.verifyJoinRequest," +
            "wind_group.forbidAddingFriends," +
            "wind_group_relation.top," +
            "wind_group_relation.mute," +
            "wind_group_relation.role," +
            "wind_group_relation.top_time," +
            "rejectMemberQuit " +
            "from wind_group_relation LEFT JOIN wind_group on" +
            " wind_group.gid = wind_group_relation.gid " +
            "where wind_group_relation.login_id=:loginId and wind_group_relation.gid =:gid")
    Observable<GroupExtra> getGroupEntityRx(long loginId, long gid);

    /**
     * On a key conflict REPLACE deletes the stored row and writes the whole entity, so fields left
     * unset on the entity overwrite stored values rather than keeping them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGroupProfile(GroupEntity group);

    /**
     * Room writes the whole list inside one transaction when the Completable is subscribed, so a
     * failure leaves none written and arrives as onError.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertGroupProfileRx(List<GroupEntity> group);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertGroupProfileRx(GroupEntity group);

    /**
     * Filters by gid only, so the flag changes for every login sharing this group; an unknown gid
     * updates nothing and raises no error.
     */
    @Query("UPDATE wind_group set forbid_speak=:forbidSpeak where gid=:gid")
    void updateGroupMute(long gid, boolean forbidSpeak);

    /**
     * Role lives in wind_group_relation and is filtered by login_id, so only this account's
     * recorded role changes.
     */
    @Query("UPDATE wind_group_relation set role=:role where gid=:gid and login_id=:loginId")
    void updateGroupMineRole(long gid, int role, long loginId);

    /**
     * Removes only the wind_group row; relation rows for the gid remain, so getGroupEntities keeps
     * returning that gid with empty group columns until GroupRelationDao.deleteGroupRelation
     * removes them as well.
     */
    @Query("DELETE from wind_group where wind_group.gid=:gid")
    void deleteGroup(long gid);


    /**
     * Writes the text and announcement_top (bound from top2) together, so a caller changing only
     * the text must pass the current flag to keep it.
     */
    @Query("UPDATE wind_group set announcement=:announcement,announcement_top=:top2 where gid=:gid")
    void updateGroupAnnouncement(long gid, String announcement, boolean top2);

    @Query("UPDATE wind_group set hideGroupMemberList=:hideGroupMemberList where wind_group.gid=:gid")
    void updateGroupHideGroupMemberList(long gid, boolean hideGroupMemberList);

    @Query("UPDATE wind_group set allowInviteFromNormalMember=:allowed where wind_group.gid=:gid")
    void updateGroupAllowInviteFriend(long gid, boolean allowed);

    @Query("UPDATE wind_group set hideMemberNameWithNumber=:hideGroupMemberNumber where wind_group.gid=:gid")
    void updateGroupHideGroupMemberNumber(long gid, boolean hideGroupMemberNumber);

    @Query("UPDATE wind_group set hideGroupMemberListAll=:hideGroupMemberListAll where wind_group.gid=:gid")
    void updateGroupHideGroupMemberListAll(long gid, boolean hideGroupMemberListAll);

    @Query("UPDATE wind_group set allowShowQRCode=:allowShowQRCode where wind_group.gid=:gid")
    void updateGroupAllowShowQRCode(long gid, boolean allowShowQRCode);

    @Query("UPDATE wind_group set verifyJoinRequest=:verifyJoinRequest where gid=:gid")
    Completable updateGroupJoinRule(long gid, boolean verifyJoinRequest);

    /**
     * Binds its argument to the rejectMemberQuit column, the same one the read queries select
     * without a table prefix.
     */
    @Query("UPDATE wind_group set rejectMemberQuit=:rejectMemberQuit where gid=:gid")
    Completable updateGroupRejectMemberJoin(long gid, boolean rejectMemberQuit);

    @Query("UPDATE wind_group set forbidAddingFriends=:forbidAddingFriends where wind_group.gid=:gid")
    void updateForbidAddingFriends(long gid, boolean forbidAddingFriends);

    /**
     * The WHERE test on wind_group.name also drops relation rows with no matching wind_group row.
     * LIKE uses keyword exactly as passed, so callers add wildcards: "%abc%" matches any name
     * containing abc, while "abc" matches only that whole name, with ASCII letters compared
     * case-insensitively.
     */
    @Query("SELECT wind_group.gid,wind_group.avatar," +
            "wind_group.name,wind_group.forbid_speak," +
            "wind_group.announcement," +
            "wind_group.announcement_top," +
            "wind_group.create_time," +
            "wind_group.version," +
            "wind_group.hideGroupMemberList," +
            "wind_group.hideGroupMemberListAll," +
            "wind_group.allowInviteFromNormalMember," +
            "wind_group.hideMemberNameWithNumber," +
            "wind_group.allowShowQRCode," +
            "wind_group.verifyJoinRequest," +
            "wind_group.forbidAddingFriends," +
            "wind_group_relation.top," +
            "wind_group_relation.mute," +
            "wind_group_relation.role," +
            "wind_group_relation.top_time," +
            "rejectMemberQuit " +
            "from wind_group_relation LEFT JOIN wind_group on" +
            " wind_group.gid = wind_group_relation.gid " +
            "where wind_group_relation.login_id=:loginId and wind_group.name like :keyword")
    Single<List<GroupExtra>> getGroupRxByKeyWord(String keyword, long loginId);


    /**
     * Room's Observable re-runs the query and emits a new list whenever either joined table
     * changes, until the subscriber disposes.
     */
    @Query("SELECT wind_group.gid,wind_group.avatar," +
            "wind_group.name,wind_group.forbid_speak," +
            "wind_group.announcement," +
            "wind_group.announcement_top," +
            "wind_group.create_time," +
            "wind_group.version," +
            "wind_group.hideGroupMemberList," +
            "wind_group.hideGroupMemberListAll," +
            "wind_group.allowInviteFromNormalMember," +
            "wind_group.hideMemberNameWithNumber," +
            "wind_group.allowShowQRCode," +
            "wind_group.verifyJoinRequest," +
            "wind_group.forbidAddingFriends," +
            "wind_group_relation.top," +
            "wind_group_relation.mute," +
            "wind_group_relation.role," +
            "wind_group_relation.top_time," +
            "rejectMemberQuit " +
            "from wind_group_relation LEFT JOIN wind_group on" +
            " wind_group.gid = wind_group_relation.gid " +
            "where wind_group_relation.login_id=:loginId and wind_group_relation.role=:role")
    Observable<List<GroupExtra>> getGroupsByRoleRx(int role, long loginId);


}
