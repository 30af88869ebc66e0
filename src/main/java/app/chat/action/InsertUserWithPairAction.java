package app.chat.action;

import app.api.result.ApiResult;
import app.chat.UserInfo;

import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.UserEntity;

import reactive.Observable2;
import reactive.functions.BiFunction;
import reactive.functions.Function;

public class InsertUserWithPairAction implements Function<ApiResult<UserInfo>,Observable2<String>>,BiFunction<String,String,Boolean> {
    @Override
    public Observable2<String> apply(ApiResult<UserInfo> response) throws Exception {
        UserEntity user = UserEntity.fromResponse(response.get());
        UserDaoImpl.insertUser(user, 3);
        return Observable2.just("");
    }

    @Override
    public Boolean apply(String s, String s2) throws Exception {
        return true;
    }
}
