/*
 * Stores the UserInfo from an API result as a UserEntity through insertUser with 3 as the second
 * argument, then emits an empty string. As a BiFunction, it ignores both strings and always
 * returns true, which lets it combine two String streams.
 */
package app.chat.action;

import app.api.result.ApiResult;
import app.chat.UserInfo;

import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.UserEntity;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public class InsertUserWithPairAction implements Function<ApiResult<UserInfo>,Observable<String>>,BiFunction<String,String,Boolean> {
    @Override
    public Observable<String> apply(ApiResult<UserInfo> response) throws Exception {
        UserEntity user = UserEntity.fromResponse(response.get());
        UserDaoImpl.insertUser(user, 3);
        return Observable.just("");
    }

    @Override
    public Boolean apply(String s, String s2) throws Exception {
        return true;
    }
}
