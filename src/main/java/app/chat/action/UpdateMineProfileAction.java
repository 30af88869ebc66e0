/*
 * Takes the avatar URL emitted upstream and reads the current user from the local database. It
 * builds a profile update that carries the new avatar and copies the stored age, name, signature
 * and sex. It then sends the update through UserApi and applies the shared HTTP result
 * transformer.
 */
package app.chat.action;

import androidx.appcompat.widget.ApiServiceFactory;
import app.api.UserApi;

import app.api.request.UpdateMineProfileRequest;
import app.api.result.ApiResult;

import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.UserEntity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

@SuppressWarnings("all")
public class UpdateMineProfileAction implements Function<String, Observable<ApiResult>> {
     @Override
     public Observable<ApiResult> apply(String response) {
          String avatarUrl = response;
          // The stored profile supplies every field except the avatar, so the server receives
          // those values unchanged.
          UserEntity currentUser = UserDaoImpl.getMine();
          UpdateMineProfileRequest build = UpdateMineProfileRequest.UpdateMineProfileRequestBuilder.anApiUpdateMIneProfileRequest()
                  .withAvatar(avatarUrl)
                  .withAge(currentUser.getAge())
                  .withName(currentUser.getName())
                  .withSignature(currentUser.getSignature())
                  .withSex(currentUser.getSex())
                  .build();
          // The raw cast adapts the element type that handle_result produces to the declared
          // Observable<ApiResult>, and @SuppressWarnings hides the resulting unchecked warning.
          return (Observable) ApiServiceFactory.create(UserApi.class)
                  .updateMineProfile(build).compose(com.selmetix.imlib.connect.http.transformer.HttpResultTransformer.handle_result());
     }
}
