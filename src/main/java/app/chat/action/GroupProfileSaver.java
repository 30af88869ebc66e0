/*
 * Saves a GroupDetailResponse locally. The group profile part goes to
 * ContactRepository.buildGroupInsert, and the relationship part is turned into a
 * GroupRelationEntity for the current login. The returned Completable runs the group insert and
 * then the relation insert.
 */
package app.chat.action;

import app.api.result.DeleteCommentResult;
import app.chat.GroupDetailResponse;
import com.selmetix.imlib.db.dao.impl.GroupRelationDaoImpl;
import com.selmetix.imlib.db.entity.GroupRelationEntity;
import app.track.UserSession;

public final class GroupProfileSaver implements io.reactivex.functions.Function<DeleteCommentResult<GroupDetailResponse>, io.reactivex.Completable> {

    @Override
    public io.reactivex.Completable apply(DeleteCommentResult<GroupDetailResponse> apiResponse) {
        GroupDetailResponse response = apiResponse.get();
        // The Completable is only built here; subscribing to the returned chain is what starts it.
        io.reactivex.Completable groupObserver = ContactRepository.buildGroupInsert(response.getGroupProfileResponse());
        // Mute and top become true only when the response value equals 1. The gid comes from the
        // relationship part of the response rather than from the profile part.
        GroupRelationEntity relationEntity = GroupRelationEntity.GroupRelationEntityBuilder.aGroupRelationEntity()
                .withRole(response.getGroupRelationShipResponse().getRole())
                .withLoginId(UserSession.getLoginId())
                .withMute(response.getGroupRelationShipResponse().getMute() == 1)
                .withTop(response.getGroupRelationShipResponse().getTop() == 1)
                .withTopTime(response.getGroupRelationShipResponse().getTop())
                .withGid(response.getGroupRelationShipResponse().getGroupId())
                .withTopTime(response.getGroupRelationShipResponse().getTopTime())
                .build();
        io.reactivex.Completable relationObserver = GroupRelationDaoImpl.insertGroupRelationRx(relationEntity);
        // If the group insert fails, andThen never starts the relation insert.
        return groupObserver.andThen(relationObserver);
    }
}
