/*
 * Turns the GroupInfo in an upstream DeleteCommentResult into a GroupEntity, inserts it with
 * GroupDaoImpl.insertGroupRx, and emits the group id after that insert completes. No relation or
 * member rows are written here.
 */
package app.chat.action;

import app.api.result.DeleteCommentResult;
import app.chat.GroupInfo;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.entity.GroupEntity;

public final class GroupSaver implements io.reactivex.functions.Function<DeleteCommentResult<GroupInfo>, io.reactivex.Observable<Long>> {
    @Override
    public io.reactivex.Observable<Long> apply(DeleteCommentResult<GroupInfo> addResult) {
        // get is read once, and every field below comes from this single info object.
        GroupInfo info = addResult.get();
        // Each settings field is copied unchanged from the info. getRejectQuitGroup maps to
        // withRejectMemberQuit.
        GroupEntity entity = GroupEntity.GroupEntityBuilder.aGroupEntity()
                .withGid(info.getGroupId())
                .withAvatar(info.getAvatar())
                .withName(info.getName())
                .withAllowInviteFromNormalMember(info.getAllowInviteFromNormalMember())
                .withForbidSpeak(info.getForbidSpeak())
                .withAnnouncementTop(info.getAnnouncementTop())
                .withAnnouncement(info.getAnnouncement())
                .withCreateTime(info.getCreateTime())
                .withVersion(info.getVersion())
                .withForbidAddingFriends(info.getForbidAddingFriends())
                .withHideGroupMemberList(info.getHideGroupMemberList())
                .withHideGroupMemberListAll(info.getHideGroupMemberListAll())
                .withHideMemberNameWithNumber(info.getHideMemberNameWithNumber())
                .withAllowShowQRCode(info.getAllowShowQRCode())
                .withVerifyJoinRequest(info.getVerifyJoinRequest())
                .withRejectMemberQuit(info.getRejectQuitGroup())
                .build();

        // The id is emitted only if the insert completes; an insert error reaches the subscriber
        // instead of the id.
        return GroupDaoImpl.insertGroupRx(entity).andThen(io.reactivex.Observable.just(info.getGroupId()));
    }
}
