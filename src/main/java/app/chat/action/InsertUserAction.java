package app.chat.action;

import app.api.result.ApiResult;
import app.chat.UserInfo;

import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.UserEntity;

import reactive.Observable2;
import reactive.functions.Function;

public class InsertUserAction implements Function<ApiResult<UserInfo>,Observable2<String>> {

    @Override
    public Observable2<String> apply(ApiResult<UserInfo> response) throws Exception {
        UserEntity user = UserEntity.fromResponse(response.get());
        UserDaoImpl.insertUser(user, 1);
        return Observable2.just("");
    }
}
