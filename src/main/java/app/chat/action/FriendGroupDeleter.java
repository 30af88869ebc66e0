/*
 * Maps an upstream DeleteCommentResult, which it never reads, to the Completable returned by
 * UserDaoImpl.deleteFriendGroupRx for the id fixed at construction.
 */
package app.chat.action;

import app.api.result.DeleteCommentResult;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;

public final class FriendGroupDeleter implements io.reactivex.functions.Function<DeleteCommentResult<String>, io.reactivex.Completable> {

    private final long friendGroupId;

    public FriendGroupDeleter(long friendGroupId) {
        this.friendGroupId = friendGroupId;
    }

    @Override
    public io.reactivex.Completable apply(DeleteCommentResult<String> response) {
        // Downstream steps chained after this Completable see its completion or error rather than
        // any value.
        return UserDaoImpl.deleteFriendGroupRx(friendGroupId);
    }
}
