package com.selmetix.imlib.db.dao.impl;

import com.blankj.utilcode.util.b_2;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.db.entity.GroupMemberEntity;
import com.selmetix.imlib.db.inner.GroupMemberExtra;

import java.util.List;

import app.track.UserSession;

import ri.a_2;
import ri.j_2;
import ri.q;

/**
 * Rx facade over the group member DAO; each method returns a deferred a_2, j_2 or q from the DAO.
 */
public class GroupMemberDaoRxImpl {
    /**
     * The insert-or-update-ignore behaviour comes from the DAO method this calls.
     */
    public static a_2 insertOrUpdateIgnoreRx(List<GroupMemberEntity> groupMemberEntity) {
        b_2.a("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupMemberDao().insertOrUpdateIgnoreRx(groupMemberEntity);
    }

    public static a_2 insertGroupMembersRx(List<GroupMemberEntity> groupMemberEntity) {
        b_2.a("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupMemberDao().insertGroupMembersRx(groupMemberEntity);
    }

    /**
     * Queries by gid only, with no current user id.
     */
    public static q<List<GroupMemberEntity>> getGroupMembersRx(long gid) {
        b_2.a("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupMemberDao().getGroupMembersRx(gid);
    }

    /**
     * Counts the members of gid for the current user.
     */
    public static j_2<Integer> getGroupMemberCountRx(long gid) {
        b_2.a("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupMemberDao().getGroupMemberCountRx(gid, UserSession.getCurrentUserId());
    }

    public static j_2<GroupMemberExtra> getGroupMemberExtraRx(long gid, long contactId) {
        b_2.a("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupMemberDao().getGroupMemberExtraRx(gid, contactId, UserSession.getCurrentUserId());
    }

    /**
     * The current user's own membership row in gid, the Rx form of getGroupMemberExtraOurself.
     */
    public static j_2<GroupMemberEntity> getGroupMemberExtraOurselfRx(long gid) {
        b_2.a("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupMemberDao().getGroupMemberRx(gid, UserSession.getCurrentUserId());
    }

    /**
     * Returns a q rather than a j_2, while taking the same gid, contact and user scoping as
     * getGroupMemberExtraRx.
     */
    public static q<GroupMemberEntity> getGroupMemberSingleRx(long gid, long contactId) {
        b_2.a("=====-=-=-===-==--=-=-=-=--====");
        return WindClient.getInstance().getDatabase().groupMemberDao().getGroupMemberSingleRx(gid, contactId, UserSession.getCurrentUserId());
    }


}
