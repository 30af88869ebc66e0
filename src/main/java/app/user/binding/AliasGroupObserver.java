/*
 * Receives a friend's extra record and publishes it, along with the name of the friend group it
 * belongs to, into the alias and group settings view model. The subscription is registered with
 * the view model's disposables. Errors and completion are ignored, so a failed stream leaves both
 * fields as they were.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import com.lanbevan.user.vm.UserProfileSettingAliasGroupViewModel;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;
import com.selmetix.imlib.db.entity.FriendGroupEntity;
import com.selmetix.imlib.db.inner.FriendExtra;

public final class AliasGroupObserver implements Observer<FriendExtra> {
    public final UserProfileSettingAliasGroupViewModel viewModel;

    public AliasGroupObserver(UserProfileSettingAliasGroupViewModel userProfileSettingAliasGroupViewModel) {
        this.viewModel = userProfileSettingAliasGroupViewModel;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.viewModel.addDisposable(disposable);
    }

    @Override
    public void onNext(FriendExtra friendExtra) {
        this.viewModel.friendExtra.set(friendExtra);
        // A tag id of 0 stands for the built-in default group, so a fixed name is shown without
        // any database lookup; any other id is looked up as a stored group.
        if (friendExtra.getFriendTagId() == 0) {
            this.viewModel.groupName.set("我的好友");
            return;
        }
        FriendGroupEntity friendGroup = UserDaoImpl.getFriendGroup(friendExtra.getFriendTagId());
        // If the group is not found, the previously shown group name is left unchanged.
        if (friendGroup != null) {
            this.viewModel.groupName.set(friendGroup.getName());
        }
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onComplete() {
    }
}
