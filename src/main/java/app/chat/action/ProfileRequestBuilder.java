/*
 * Builds a full profile-update request in which only the signature is new; avatar, age, name and
 * sex are copied from the entity given to the constructor.
 */
package app.chat.action;

import com.selmetix.imlib.db.entity.UserEntity;

import app.api.request.UpdateMineProfileRequest;
import io.reactivex.functions.Function;

public final class ProfileRequestBuilder  implements Function {

    public final UserEntity userEntity1;

    public final String signature2;

    public ProfileRequestBuilder(UserEntity userEntity, String signature) {
        this.userEntity1 = userEntity;
        this.signature2 = signature;
    }

    @Override
    public Object apply(Object userEntity) throws Exception {
        return UpdateMineProfileRequest.UpdateMineProfileRequestBuilder.anApiUpdateMIneProfileRequest()
                .withAvatar(userEntity1.getAvatar())
                .withAge(userEntity1.getAge())
                .withName(userEntity1.getName())
                .withSex(userEntity1.getSex())
                .withSignature(signature2)
                .build();
    }
}
