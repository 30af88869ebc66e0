/*
 * Rx mapping function that rewrites a list of group member entities in place, moving each one to
 * the migrate event's target group and setting its role to plain member.
 */
package app.event;

import com.selmetix.imlib.db.entity.GroupMemberEntity;
import com.selmetix.imlib.protocol.event.GroupMigrateEvent;

import java.util.List;

import role.GroupRole;
import io.reactivex.functions.Function;

public final class GroupMemberRoleMapper implements Function {

    public final GroupMigrateEvent event;

    public GroupMemberRoleMapper(GroupMigrateEvent event) {
        this.event = event;
    }

    @Override
    public final Object apply(Object value) throws Exception {
        List<GroupMemberEntity> list = (List<GroupMemberEntity>) value;
        // Every entry gets the Member role whatever its previous role; the same list instance is
        // returned, and an empty list passes through unchanged.
        for (GroupMemberEntity groupMemberEntity : list) {
            groupMemberEntity.setGid(event.getToGroupId());
            groupMemberEntity.setGroupRole(GroupRole.Member.getRole());
        }
        return list;
    }
}
