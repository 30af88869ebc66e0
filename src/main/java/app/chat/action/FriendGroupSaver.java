/*
 * Takes the FriendGroupInfo carried by an upstream DeleteCommentResult, builds a FriendGroupEntity
 * from it, and returns the Completable from UserDaoImpl.insertFriendGroupRx for that entity.
 */
package app.chat.action;

import app.api.result.DeleteCommentResult;
import app.chat.FriendGroupInfo;
import app.track.UserSession;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.FriendGroupEntity;

public final class FriendGroupSaver implements io.reactivex.functions.Function<DeleteCommentResult<FriendGroupInfo>, io.reactivex.Completable> {

    @Override
    public io.reactivex.Completable apply(DeleteCommentResult<FriendGroupInfo> addResult) {
        FriendGroupInfo addResponse = addResult.get();
        // The info's id goes into the entity's nid field, while the login id comes from
        // UserSession at the moment apply runs, not from the response.
        FriendGroupEntity entity = FriendGroupEntity.FriendGroupEntityBuilder.aFriendGroupEntity()
                .withLoginId(UserSession.getLoginId())
                .withName(addResponse.getName())
                .withNid(addResponse.getId())
                .build();

        return UserDaoImpl.insertFriendGroupRx(entity);
    }
}
