/*
 * Turns the GroupInfo in an upstream DeleteCommentResult into two entities: a GroupRelationEntity
 * for the current login and a GroupEntity holding the group's settings. It stores both and emits
 * the group id. Unlike GroupSaver, which stores only the group, this also records the current
 * user's relation to it.
 */
package app.chat.action;

import app.api.result.DeleteCommentResult;
import app.chat.GroupInfo;
import app.track.UserSession;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.dao.impl.GroupRelationDaoImpl;
import com.selmetix.imlib.db.entity.GroupEntity;
import com.selmetix.imlib.db.entity.GroupRelationEntity;

public final class GroupRelationSaver implements io.reactivex.functions.Function<DeleteCommentResult<GroupInfo>, io.reactivex.Observable<Long>> {
    @Override
    public io.reactivex.Observable<Long> apply(DeleteCommentResult<GroupInfo> addResult) {
        // Both entities below are built from this single GroupInfo, so they share the same group
        // id.
        GroupInfo addResponse = addResult.get();
        // Role and top time are copied as given. Mute and top become true only when their value
        // equals 1. The login id is read from UserSession when apply runs.
        GroupRelationEntity relationEntity = GroupRelationEntity.GroupRelationEntityBuilder.aGroupRelationEntity()
                .withRole(addResponse.getRole())
                .withLoginId(UserSession.getLoginId())
                .withMute(addResponse.getMute() == 1)
                .withTop(addResponse.getTop() == 1)
                .withGid(addResponse.getGroupId())
                .withTopTime(addResponse.getTopTime())
                .build();
        // All settings fields are passed through unchanged. getRejectQuitGroup feeds
        // withRejectMemberQuit.
        GroupEntity entity = GroupEntity.GroupEntityBuilder.aGroupEntity()
                .withGid(addResponse.getGroupId())
                .withAvatar(addResponse.getAvatar())
                .withName(addResponse.getName())
                .withAllowInviteFromNormalMember(addResponse.getAllowInviteFromNormalMember())
                .withForbidSpeak(addResponse.getForbidSpeak())
                .withAnnouncementTop(addResponse.getAnnouncementTop())
                .withAnnouncement(addResponse.getAnnouncement())
                .withCreateTime(addResponse.getCreateTime())
                .withVersion(addResponse.getVersion())
                .withForbidAddingFriends(addResponse.getForbidAddingFriends())
                .withHideGroupMemberList(addResponse.getHideGroupMemberList())
                .withHideGroupMemberListAll(addResponse.getHideGroupMemberListAll())
                .withHideMemberNameWithNumber(addResponse.getHideMemberNameWithNumber())
                .withAllowShowQRCode(addResponse.getAllowShowQRCode())
                .withVerifyJoinRequest(addResponse.getVerifyJoinRequest())
                .withRejectMemberQuit(addResponse.getRejectQuitGroup())
                .build();

        // The relation is inserted before the group; the group id is emitted once both are stored.
        return GroupRelationDaoImpl.insertGroupRelationRx(relationEntity).andThen(GroupDaoImpl.insertGroupRx(entity))
                .andThen(io.reactivex.Observable.just(addResponse.getGroupId()));
    }
}
