/*
 * Converts the UserInfo in the API result into a UserEntity and stores it through
 * UserDaoImpl.insertUser with 1 as the second argument. It then emits an empty string so the chain
 * continues.
 */
package app.chat.action;

import app.api.result.ApiResult;
import app.chat.UserInfo;

import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.UserEntity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class InsertUserAction implements Function<ApiResult<UserInfo>,Observable<String>> {

    @Override
    public Observable<String> apply(ApiResult<UserInfo> response) throws Exception {
        UserEntity user = UserEntity.fromResponse(response.get());
        UserDaoImpl.insertUser(user, 1);
        return Observable.just("");
    }
}
