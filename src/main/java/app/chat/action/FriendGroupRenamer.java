/*
 * Ignores the upstream DeleteCommentResult and returns the Completable from
 * UserDaoImpl.updateFriendGroupNameRx. It passes the tag id and new name from the request held
 * since construction.
 */
package app.chat.action;

import app.api.request.FriendGroupRenameRequest;
import app.api.result.DeleteCommentResult;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;

public final class FriendGroupRenamer implements io.reactivex.functions.Function<DeleteCommentResult<String>, io.reactivex.Completable> {

    private final FriendGroupRenameRequest request;

    public FriendGroupRenamer(FriendGroupRenameRequest request) {
        this.request = request;
    }


    @Override
    public io.reactivex.Completable apply(DeleteCommentResult<String> response) {
        // Both arguments come from the same request object, so the values used are whatever it
        // holds when apply runs.
        return UserDaoImpl.updateFriendGroupNameRx(request.getFriendTagId(), request.getName());
    }
}
