/*
 * Converts the UserInfo in the API result into a UserEntity and saves it with
 * UserDaoImpl.insertUser, passing 4 as the second argument. It then emits an empty string so the
 * next step runs; only that 4 differs from InsertUserAction.
 */
package app.chat.action;

import app.api.result.ApiResult;
import app.chat.UserInfo;

import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.UserEntity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * @className InsertUserRefreshAction
 */
public class InsertUserRefreshAction implements Function<ApiResult<UserInfo>,Observable<String>> {
    @Override
    public Observable<String> apply(ApiResult<UserInfo> familyShareApiResultResponse) throws Exception {
        UserEntity user = UserEntity.fromResponse(familyShareApiResultResponse.get());
        UserDaoImpl.insertUser(user, 4);
        return Observable.just("");
    }
}
