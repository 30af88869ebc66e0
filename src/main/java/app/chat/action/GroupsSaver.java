/*
 * Replaces the locally stored set of groups with a full list of GroupDetailResponse items. For
 * each item it builds a GroupEntity from the profile part and a GroupRelationEntity from the
 * relationship part. It also records the group id in an array. The returned Completable then runs
 * three steps in order: deleteGroupRelationNotInRx with all the ids, the group inserts, and the
 * relation inserts.
 */
package app.chat.action;

import app.chat.GroupDetailResponse;
import app.chat.GroupInfo;
import app.track.UserSession;
import com.selmetix.imlib.db.dao.impl.GroupDaoImpl;
import com.selmetix.imlib.db.dao.impl.GroupRelationDaoImpl;
import com.selmetix.imlib.db.entity.GroupEntity;
import com.selmetix.imlib.db.entity.GroupRelationEntity;

import java.util.ArrayList;
import java.util.List;

public final class GroupsSaver implements io.reactivex.functions.Function<List<GroupDetailResponse>, io.reactivex.Completable> {
    @Override
    public io.reactivex.Completable apply(List<GroupDetailResponse> groups) {

        // The two lists are filled in step with one entry per response. An empty input gives empty
        // lists and a zero-length id array.
        List<GroupEntity> errorGroupList = new ArrayList<>();
        List<GroupRelationEntity> errorGroupRelationList = new ArrayList<>();
        // The array has one slot per response, filled by index. For example, groups with ids 5 and
        // 9 give {5, 9}.
        long[] gids = new long[groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            GroupDetailResponse response = groups.get(i);
            GroupInfo groupInfo = response.getGroupProfileResponse();

            // The id comes from the profile part, and the relation below reads the same profile id
            // for its gid.
            gids[i] = groupInfo.getGroupId();
            GroupEntity errorGroup = GroupEntity.GroupEntityBuilder.aGroupEntity()
                    .withGid(groupInfo.getGroupId())
                    .withAvatar(groupInfo.getAvatar())
                    .withName(groupInfo.getName())
                    .withAllowInviteFromNormalMember(groupInfo.getAllowInviteFromNormalMember())
                    .withForbidSpeak(groupInfo.getForbidSpeak())
                    .withAnnouncementTop(groupInfo.getAnnouncementTop())
                    .withAnnouncement(groupInfo.getAnnouncement())
                    .withCreateTime(groupInfo.getCreateTime())
                    .withVersion(groupInfo.getVersion())
                    .withForbidAddingFriends(groupInfo.getForbidAddingFriends())
                    .withHideGroupMemberList(groupInfo.getHideGroupMemberList())
                    .withHideGroupMemberListAll(groupInfo.getHideGroupMemberListAll())
                    .withHideMemberNameWithNumber(groupInfo.getHideMemberNameWithNumber())
                    .withAllowShowQRCode(groupInfo.getAllowShowQRCode())
                    .withVerifyJoinRequest(groupInfo.getVerifyJoinRequest())
                    .withRejectMemberQuit(groupInfo.getRejectQuitGroup())
                    .build();
            // Mute and top become true only when the value equals 1. Role and top time are copied
            // from the relationship part.
            GroupRelationEntity relationEntity = GroupRelationEntity.GroupRelationEntityBuilder.aGroupRelationEntity()
                    .withRole(response.getGroupRelationShipResponse().getRole())
                    .withLoginId(UserSession.getLoginId())
                    .withMute(response.getGroupRelationShipResponse().getMute() == 1)
                    .withTop(response.getGroupRelationShipResponse().getTop() == 1)
                    .withTopTime(response.getGroupRelationShipResponse().getTop())
                    .withGid(response.getGroupProfileResponse().getGroupId())
                    .withTopTime(response.getGroupRelationShipResponse().getTopTime())
                    .build();
            errorGroupRelationList.add(relationEntity);
            errorGroupList.add(errorGroup);
        }

        // deleteGroupRelationNotInRx receives the complete id array before any inserts run. Each
        // andThen starts the next step only after the previous one completes.
        return GroupRelationDaoImpl.deleteGroupRelationNotInRx(gids).andThen(GroupDaoImpl.insertGroupsRx(errorGroupList))
                .andThen(GroupRelationDaoImpl.insertGroupRelationsRx(errorGroupRelationList));
    }
}
