/*
 * Stores a fetched list of group members locally. Each GroupMemberResponse yields one UserEntity
 * and one GroupMemberEntity. All member rows take the group id from the InviteFriendsRequest and
 * the login id read once from UserSession. The returned Completable inserts every user first and
 * then every member.
 */
package app.chat.action;

import app.api.request.InviteFriendsRequest;
import app.chat.GroupMemberResponse;
import role.GroupRole;
import app.track.UserSession;
import com.selmetix.imlib.db.dao.impl.GroupMemberDaoRxImpl;
import com.selmetix.imlib.db.dao.impl.UserDaoRxImpl;
import com.selmetix.imlib.db.entity.GroupMemberEntity;
import com.selmetix.imlib.db.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

public final class GroupMembersSaver implements io.reactivex.functions.Function<List<GroupMemberResponse>, io.reactivex.Completable> {
    private final InviteFriendsRequest request;

    public GroupMembersSaver(InviteFriendsRequest request) {
        this.request = request;
    }

    @Override
    public io.reactivex.Completable apply(List<GroupMemberResponse> members) {
        //保存用户
        long loginId = UserSession.getLoginId();
        // Both lists are filled in step, one entry per response. An empty input leads to two
        // inserts of empty lists.
        List<UserEntity> users = new ArrayList<>();
        List<GroupMemberEntity> groupMembers = new ArrayList<>();
        for (GroupMemberResponse response : members) {
            UserEntity user = UserEntity.fromResponse(response);
            // The role integer is mapped through GroupRole.getRoleEnum. The speaking ban becomes
            // true only when forbidSpeak equals 1. The uid comes from the response's userId, not
            // from the UserEntity.
            GroupMemberEntity groupMember = GroupMemberEntity.GroupMemberEntityBuilder.aGroupMemberEntity()
                    .withGid(request.getGroupId())
                    .withGroupRole(GroupRole.getRoleEnum(response.getRole()))
                    .withForbidSpeak(response.getForbidSpeak() == 1)
                    .withUid(response.getUserId())
                    .withForbidSpeakEnd(response.getForbidSpeakEnd())
                    .withLevel(response.getLevel())
                    .withLoginId(loginId)
                    .build();
            users.add(user);
            groupMembers.add(groupMember);
        }

        // andThen makes the member insert start only after the user insert completes. An error in
        // the user insert skips the member insert.
        return UserDaoRxImpl.insertUsersRx(users).andThen(GroupMemberDaoRxImpl.insertGroupMembersRx(groupMembers));
    }
}
