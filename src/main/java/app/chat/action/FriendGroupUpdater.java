/*
 * Once the server accepts moving a friend to another tag, stores that tag locally and emits the
 * friend as read back from the database.
 */
package app.chat.action;

import com.selmetix.imlib.db.dao.impl.UserDaoImpl;

import app.api.request.FriendGroupUpdateRequest;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

public final class FriendGroupUpdater implements Function {

    public final FriendGroupUpdateRequest request;

    public FriendGroupUpdater(FriendGroupUpdateRequest request) {
        this.request = request;
    }

    @Override
    public Object apply(Object response) throws Exception {
        // The response itself is ignored; the ids come from the request.
        UserDaoImpl.updateFriendGroup(request.getFriendUserId(), request.getFriendTagId());
        return Observable.just(UserDaoImpl.getFriend(request.getFriendUserId()));
    }
}
