/*
 * Ignores the upstream result and records an ownership change for the group in the
 * GroupSetupOwnerRequest. The current user's role in that group is set to Member, and the
 * requested user's role is set to Owner. It then emits one empty string.
 */
package app.chat.action;

import request.GroupSetupOwnerRequest;
import app.api.result.DeleteCommentResult;
import role.GroupRole;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;

public final class GroupRoleUpdater implements io.reactivex.functions.Function<DeleteCommentResult<String>, io.reactivex.Observable<String>> {
    private final GroupSetupOwnerRequest roleRequest;

    public GroupRoleUpdater(GroupSetupOwnerRequest roleRequest) {
        this.roleRequest = roleRequest;
    }

    @Override
    public io.reactivex.Observable<String> apply(DeleteCommentResult<String> api) {
        // The current user is demoted first and the target is promoted second, both synchronously
        // before the empty string is emitted.
        GroupMemberDaoImpl.updateGroupMineRole(roleRequest.getGroupId(), GroupRole.Member);
        GroupMemberDaoImpl.updateGroupMemberRole(roleRequest.getGroupId(), roleRequest.getUserId(), GroupRole.Owner);
        return io.reactivex.Observable.just("");
    }
}
