/*
 * Handles a user profile returned by search. It stores a friend relation and the user locally,
 * then opens the profile route for that uid. The relation is built field by field from the
 * response and tagged with the current login uid. API errors are toasted with their display
 * message; other errors and completion are ignored.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import com.alibaba.android.arouter.launcher.ARouter;
import app.chat.UserProfileResponse;
import exception.ApiException;
import app.track.UserSession;
import com.lanbevan.user.vm.SearchUserViewModel;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.FriendRelationEntity;
import com.selmetix.imlib.db.entity.UserEntity;

public final class FriendSearchObserver implements Observer<UserProfileResponse> {
    public final SearchUserViewModel viewModel;

    public FriendSearchObserver(SearchUserViewModel searchUserViewModel) {
        this.viewModel = searchUserViewModel;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(UserProfileResponse userProfileResponse) {
        UserEntity fromResponse = UserEntity.fromResponse(userProfileResponse);
        // The long alias goes into the relation through withaAiasDesc and the short alias through
        // withAlias; the response id becomes the relation's uid.
        UserDaoImpl.insertFriendRelation(FriendRelationEntity.FriendRelationEntityBuilder.aFriendRelationEntity().withCreateTime(userProfileResponse.getCreateTime()).withVersion(userProfileResponse.getVersion()).withFriendTagId(userProfileResponse.getFriendTagId()).withRelation(userProfileResponse.getRelation()).withLoginId(UserSession.getLoginUid()).withAlias(userProfileResponse.getAlias()).withUid(userProfileResponse.getId()).withaAiasDesc(userProfileResponse.getLongAlias()).build());
        UserDaoImpl.insertUser(fromResponse, 0);
        // Both records are written before navigation starts, and the route receives the same
        // response id that was stored as the relation's uid.
        ARouter.getInstance().build("/v9/user/profile").withLong("uid", userProfileResponse.getId()).navigation();
        android.util.Log.d("FriendSearch", userProfileResponse.toString());
    }

    @Override
    public void onError(Throwable th) {
        if (th instanceof ApiException) {
            this.viewModel.showToast(((ApiException) th).getDisplayMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
