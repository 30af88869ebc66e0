/*
 * Turns a FriendSyncResponse into rows for local storage and returns the stored friend list. Each
 * UserProfile in it yields one UserEntity and one FriendRelationEntity, and the two are collected
 * in parallel lists. The relations are inserted first and the users second, both synchronously
 * inside apply. Afterwards UserDaoImpl.getFriends is read, and that list becomes the single
 * emitted item.
 */
package app.chat.action;

import app.api.result.DeleteCommentResult;
import app.chat.FriendSyncResponse;
import app.track.UserSession;
import storage.AppStorage;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.FriendRelationEntity;
import com.selmetix.imlib.db.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

public final class FriendsSaver implements io.reactivex.functions.Function<DeleteCommentResult<FriendSyncResponse>, io.reactivex.Observable<List<com.selmetix.imlib.db.inner.FriendExtra>>> {

    @Override
    public io.reactivex.Observable<List<com.selmetix.imlib.db.inner.FriendExtra>> apply(DeleteCommentResult<FriendSyncResponse> listDeleteCommentResult) {
        //转换绑定
        List<UserEntity> userEntities = new ArrayList<>();
        // The two lists grow in step, one element each per profile, so position i in both refers
        // to the same profile. An empty profile list leads to both inserts receiving empty lists.
        List<FriendRelationEntity> friendRelationEntities = new ArrayList<>();
        FriendSyncResponse response = listDeleteCommentResult.get();
        // Each profile's id is used both as the UserEntity uid and as the relation uid, which
        // links the two rows.
        for (FriendSyncResponse.UserProfile profile : response.getUserProfileResponseList()) {
            // The latin field is derived from the display name through AppStorage.toLatin. The
            // remaining fields are copied from the profile unchanged.
            UserEntity entity = UserEntity.UserEntityBuilder.anUserEntity()
                    .withUid(profile.getId())
                    .withAccount(profile.getAccount())
                    .withName(profile.getName())
                    .withSex(profile.getSex())
                    .withAge(profile.getAge())
                    .withAvatar(profile.getAvatar())
                    .withLatin(AppStorage.toLatin(profile.getName()))
                    .withSignature(profile.getSignature())
                    .withBackground(profile.getBackground())
                    .build();

            // Top and mute arrive as integers and only the value 1 becomes true. For example, top
            // 1 gives true, while 0 or 2 give false. The long alias is passed to withaAiasDesc.
            FriendRelationEntity relation = FriendRelationEntity.FriendRelationEntityBuilder.aFriendRelationEntity()
                    .withCreateTime(profile.getCreateTime())
                    .withVersion(profile.getVersion())
                    .withFriendTagId(profile.getFriendTagId())
                    .withRelation(profile.getRelation())
                    .withTop(profile.getTop() == 1)
                    .withTopTime(profile.getTopTime())
                    .withLoginId(UserSession.getLoginId())
                    .withMute(profile.getMute() == 1)
                    .withAlias(profile.getAlias())
                    .withaAiasDesc(profile.getLongAlias())
                    .withUid(profile.getId())
                    .build();

            friendRelationEntities.add(relation);
            userEntities.add(entity);
        }


        // Both inserts finish before getFriends is called, so the emitted list already reflects
        // this sync.
        UserDaoImpl.insertFriendRelation(friendRelationEntities);
        UserDaoImpl.insertUsers(userEntities);

        // Observable.just holds the list returned here, which is read once during apply rather
        // than on each subscription.
        return io.reactivex.Observable.just(UserDaoImpl.getFriends());
    }
}
