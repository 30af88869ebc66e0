/*
 * flatMap step that ignores the value it receives and fetches the profile of a fixed uid through
 * UserApi, unwrapping the result envelope with HttpResultTransformer.
 */
package friend;

import com.selmetix.imlib.connect.http.transformer.HttpResultTransformer;

import app.api.UserApi;
import app.chat.UserProfileResponse;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * After a friend request is accepted, fetches the new friend's profile (now with relation 2).
 */
public final class UserProfileFetchMapper implements Function<Object, ObservableSource<UserProfileResponse>> {
    public final UserApi userApi;
    /**
     * The uid is fixed at construction, so one mapper instance always fetches the same user.
     */
    public final long uid;

    public UserProfileFetchMapper(UserApi userApi, long uid) {
        this.userApi = userApi;
        this.uid = uid;
    }

    @Override
    public ObservableSource<UserProfileResponse> apply(Object accepted) {
        return userApi.getUserProfile(uid).compose(HttpResultTransformer.<UserProfileResponse>handleResult());
    }
}
