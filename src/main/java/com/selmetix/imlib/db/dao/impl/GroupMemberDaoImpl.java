/*
 * Blocking facade over the database's groupMemberDao for member rows. Each method makes one DAO
 * call on the calling thread and returns its result directly. Most calls add the current user id
 * from UserSession. The exceptions are the two inserts, getGroupMember and
 * updateGroupMemberForbidSpeak. updateGroupMineRole writes through groupDao instead. GroupRole
 * arguments are converted with getRole() before they reach the DAO.
 */
package com.selmetix.imlib.db.dao.impl;

import log.Logger;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.entity.GroupMemberEntity;
import com.selmetix.imlib.db.inner.GroupMemberExtra;

import java.util.List;

import app.track.UserSession;

import role.GroupRole;

public class GroupMemberDaoImpl {

    /**
     * Hands a single entity to the same DAO method name that the list version uses.
     */
    public static void insertGroupMember(GroupMemberEntity groupMemberEntity) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        WindClient.getInstance().getDatabase().groupMemberDao().insertGroupMembers(groupMemberEntity);
    }

    public static void insertGroupMembers(List<GroupMemberEntity> groupMemberEntities) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        WindClient.getInstance().getDatabase().groupMemberDao().insertGroupMembers(groupMemberEntities);
    }

    public static void deleteGroupMember(long gid, long contactId) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        WindClient.getInstance().getDatabase().groupMemberDao().deleteGroupMember(gid, contactId, UserSession.getCurrentUserId());
    }

    public static void deleteGroupMembers(long gid) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        WindClient.getInstance().getDatabase().groupMemberDao().deleteGroupMembers(gid, UserSession.getCurrentUserId());
    }

    public static List<GroupMemberExtra> getGroupMemberExtras(long gid) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupMemberDao().getGroupMemberExtras(gid, UserSession.getCurrentUserId());
    }

    /**
     * This has the same arguments as getGroupMemberExtras plus one contactId, placed between gid
     * and the current user id.
     */
    public static List<GroupMemberExtra> getGroupMemberExtraNotContains(long gid, long contactId) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupMemberDao().getGroupMemberExtrasNotContains(gid, contactId, UserSession.getCurrentUserId());
    }

    public static GroupMemberExtra getGroupMemberExtra(long gid, long contactId) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupMemberDao().getGroupMemberExtra(gid, contactId, UserSession.getCurrentUserId());
    }

    /**
     * Finds the caller's own row by passing the current user id in the contactId slot of
     * getGroupMember. So getGroupMemberExtraOurself(7) makes the same DAO call as
     * getGroupMember(7, currentUserId), and it returns the plain entity, not a GroupMemberExtra.
     */
    public static GroupMemberEntity getGroupMemberExtraOurself(long gid) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupMemberDao().getGroupMember(gid, UserSession.getCurrentUserId());
    }

    /**
     * Passes Integer.MAX_VALUE in the position where getGroupMemberExtraManagers passes the
     * caller's limit, so no caller-chosen bound applies here.
     */
    public static List<GroupMemberExtra> getGroupMemberExtraBelow(long gid, int roleId) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupMemberDao().getGroupMemberBelow(gid, UserSession.getCurrentUserId(), roleId, Integer.MAX_VALUE);
    }

    /**
     * The role is fixed to GroupRole.Admin; only gid and limit come from the caller.
     */
    public static List<GroupMemberExtra> getGroupMemberExtraManagers(long gid, int limit) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupMemberDao().getGroupMemberManagers(gid, UserSession.getCurrentUserId(), GroupRole.Admin.getRole(), limit);
    }

    public static List<GroupMemberExtra> getGroupAdmins(long gid) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupMemberDao().getGroupMemberAdmins(gid, UserSession.getCurrentUserId());
    }


    /**
     * Unlike the other lookups, this sends no current user id, only gid and contactId.
     */
    public static GroupMemberEntity getGroupMember(long gid, long contactId) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupMemberDao().getGroupMember(gid, contactId);
    }


    /**
     * The true flag and the GroupRole.Member role are fixed here, so the caller supplies only gid.
     */
    public static List<GroupMemberExtra> getGroupMemberBannedExtra(long gid) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupMemberDao().getGroupMemberBannedExtras(gid, true, GroupRole.Member.getRole(), UserSession.getCurrentUserId());
    }

    /**
     * Writes through groupDao rather than groupMemberDao, passing the role's int value and the
     * current user id.
     */
    public static void updateGroupMineRole(long gid, GroupRole role) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        WindClient.getInstance().getDatabase().groupDao().updateGroupMineRole(gid, role.getRole(), UserSession.getCurrentUserId());
    }

    public static void updateGroupMemberRole(long gid, long contactId, GroupRole role) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        WindClient.getInstance().getDatabase().groupMemberDao().updateGroupMemberRole(gid, contactId, role.getRole(), UserSession.getCurrentUserId());
    }

    /**
     * This takes the same flag and time as forbidGroupMember. It calls
     * updateGroupMemberForbidSpeak without the current user id, while forbidGroupMember calls
     * updateGroupMemberForbid and adds it.
     */
    public static void updateGroupMemberForbidSpeak(long gid, long contactId, boolean isForbid, long forbidTime) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        WindClient.getInstance().getDatabase().groupMemberDao().updateGroupMemberForbidSpeak(gid, contactId, isForbid, forbidTime);
    }

    public static void forbidGroupMember(long gid, long contactId, boolean forbidSpeak, long forbidTime) {
        Logger.debug("=====-=-=-===-==--=-=-=-=--====");
        WindClient.getInstance().getDatabase().groupMemberDao().updateGroupMemberForbid(gid, contactId, forbidSpeak,forbidTime, UserSession.getCurrentUserId());
    }




}
