/*
 * Ignores the upstream result and stores the request's alias for its friend user id through
 * UserDaoImpl.updateUserAlias, synchronously inside apply. It then emits one empty string.
 */
package app.chat.action;

import app.api.request.UserUpdateFriendAliasRequest;
import app.api.result.DeleteCommentResult;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;

public final class UserAliasUpdater implements io.reactivex.functions.Function<DeleteCommentResult<String>, io.reactivex.Observable<String>> {
    private final UserUpdateFriendAliasRequest request;

    public UserAliasUpdater(UserUpdateFriendAliasRequest request) {
        this.request = request;
    }

    @Override
    public io.reactivex.Observable<String> apply(DeleteCommentResult<String> result) {

        UserDaoImpl.updateUserAlias(request.getFriendUserId(), request.getAlias());
        return io.reactivex.Observable.just("");
    }
}
