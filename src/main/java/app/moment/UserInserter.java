/*
 * Takes the unwrapped background-update result, converts its user profile into a UserEntity and
 * returns the DAO's Rx insert, which BackgroundUpdater runs as a Completable.
 */
package app.moment;

import app.chat.UserProfileResponse;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.UserEntity;
import app.api.result.DeleteCommentResult;
import io.reactivex.functions.Function;

// 客户端更新用户背景后，插入用户实体到数据库。
public final class UserInserter implements Function {

    @Override
    public Object apply(Object o) throws Exception {
        UserProfileResponse profile = (UserProfileResponse) ((DeleteCommentResult) o).get();
        return UserDaoImpl.insertUserRx(UserEntity.fromResponse(profile));
    }
}
