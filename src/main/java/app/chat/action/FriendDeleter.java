/*
 * Once an upstream DeleteCommentResult arrives, calls UserDaoImpl.deleteFriend with the stored
 * friend id and then emits a single empty string. The result's content is never read.
 */
package app.chat.action;

import app.api.result.DeleteCommentResult;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;

public final class FriendDeleter implements io.reactivex.functions.Function<DeleteCommentResult<String>, io.reactivex.Observable<String>> {
    private final long friendId;

    public FriendDeleter(long friendId) {
        this.friendId = friendId;
    }

    @Override
    public io.reactivex.Observable<String> apply(DeleteCommentResult<String> api) {
        // This call runs synchronously inside apply, before the empty string is emitted.
        UserDaoImpl.deleteFriend(friendId);
        return io.reactivex.Observable.just("");
    }
}
