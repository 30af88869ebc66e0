/*
 * flatMap step after accepting a friend. It writes a friend-relation row linking the logged-in
 * user to the friend's uid, writes the user row built from the same profile, then emits the
 * friend's name.
 */
package friend;

import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.FriendRelationEntity;
import com.selmetix.imlib.db.entity.UserEntity;

import app.chat.UserProfileResponse;
import app.track.UserSession;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Stores the accepted friend's profile and relation, then emits the friend's name.
 */
public final class AcceptFriendResultMapper implements Function<UserProfileResponse, ObservableSource<String>> {
    @Override
    public ObservableSource<String> apply(UserProfileResponse profile) {
        // Both database writes run synchronously on the thread that calls apply, and they finish
        // before the name is emitted.
        UserDaoImpl.insertFriendRelation(FriendRelationEntity.FriendRelationEntityBuilder.aFriendRelationEntity()
                .withCreateTime(profile.getCreateTime()).withVersion(profile.getVersion())
                .withFriendTagId(profile.getFriendTagId()).withRelation(profile.getRelation())
                .withLoginId(UserSession.getLoginUid()).withAlias(profile.getAlias())
                .withUid(profile.getId()).withaAiasDesc(profile.getLongAlias()).build());
        UserDaoImpl.insertUser(UserEntity.fromResponse(profile), 0);
        // A null name becomes "", because RxJava rejects null values in just.
        return Observable.just(profile.getName() == null ? "" : profile.getName());
    }
}
