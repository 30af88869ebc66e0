package app.chat.action;

import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.UserEntity;

import app.chat.UserInfo;
import app.api.result.DeleteCommentResult;
import io.reactivex.functions.Function;

/**
 * Upserts the user carried by a profile response into the local DB.
 */
public final class UserInsertMapper implements Function {

    @Override
    public Object apply(Object response) throws Exception {
        // This maps the wrapped UserInfo in the response to an entity and returns the insert
        // Completable.
        return UserDaoImpl.insertUserRx(UserEntity.fromResponse((UserInfo) ((DeleteCommentResult) response).get()));
    }
}
