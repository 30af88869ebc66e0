/*
 * Ignores the upstream result and stores the long alias from the FriendLongAliasForm for the
 * friend named in the UserUpdateFriendAliasRequest. It then emits one empty string.
 */
package app.chat.action;

import app.api.request.FriendLongAliasForm;
import app.api.request.UserUpdateFriendAliasRequest;
import app.api.result.DeleteCommentResult;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;

public final class UserAliasDescUpdater implements io.reactivex.functions.Function<DeleteCommentResult<String>, io.reactivex.Observable<String>> {
    private final UserUpdateFriendAliasRequest request;
    private final FriendLongAliasForm aliasDesc;

    public UserAliasDescUpdater(UserUpdateFriendAliasRequest request, FriendLongAliasForm aliasDesc) {
        this.request = request;
        this.aliasDesc = aliasDesc;
    }

    @Override
    public io.reactivex.Observable<String> apply(DeleteCommentResult<String> result) {

        // The friend id and the alias text come from two separate objects given at construction,
        // so both must refer to the same friend.
        UserDaoImpl.updateUserAliasDesc(request.getFriendUserId(), aliasDesc.getLongAlias());
        return io.reactivex.Observable.just("");
    }
}
