package app.chat.action;

import app.api.request.GroupRoleRequest;
import app.api.result.DeleteCommentResult;
import role.GroupRole;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoImpl;

public final class GroupRoleUpdater implements vi.c_2<DeleteCommentResult<String>, ri.j_2<String>> {
    private final GroupRoleRequest roleRequest;

    public GroupRoleUpdater(GroupRoleRequest roleRequest) {
        this.roleRequest = roleRequest;
    }

    @Override
    public ri.j_2<String> apply(DeleteCommentResult<String> api) {
        // Demotes the current user to Member before promoting the target to Owner, matching an
        // ownership transfer.
        GroupMemberDaoImpl.updateGroupMineRole(roleRequest.getGroupId(), GroupRole.Member);
        GroupMemberDaoImpl.updateGroupMemberRole(roleRequest.getGroupId(), roleRequest.getRemoteId(), GroupRole.Owner);
        return ri.j_2.f("");
    }
}
