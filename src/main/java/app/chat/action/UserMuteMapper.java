package app.chat.action;

import com.selmetix.imlib.db.dao.impl.RoomDaoRxImpl;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;

import app.api.request.UserMuteRequest;
import io.reactivex.functions.Function;

/**
 * Applies a user's mute change to the local user record and to the room records of that user.
 */
public final class UserMuteMapper implements Function {

    public final UserMuteRequest request;

    public UserMuteMapper(UserMuteRequest request) {
        this.request = request;
    }

    @Override
    public Object apply(Object response) throws Exception {
        // Only change == 1 mutes. The room update runs after the user update and is passed false
        // for its second argument.
        return UserDaoImpl.updateUserMuteRx(request.getUserId(), request.getChange() == 1)
                .andThen(
                        RoomDaoRxImpl.updateRoomMuteRx(request.getUserId(), false, request.getChange() == 1)
                );
    }
}
