/*
 * After a friend verification call emits, updates the stored friend request for the shown user
 * with true, posts the user id on the friend_update event bus, opens the verify route and closes
 * the current screen. The emitted string itself is not read, and errors are ignored.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanbevan.user.vm.UserProfileViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.db.dao.impl.UserDaoImpl;

public final class FriendVerifyObserver implements Observer<String> {
    public final UserProfileViewModel viewModel;

    @Override
    public void onComplete() {
    }

    public FriendVerifyObserver(UserProfileViewModel userProfileViewModel) {
        this.viewModel = userProfileViewModel;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.viewModel.addDisposable(disposable);
    }

    @Override
    public void onNext(String str) {
        // Reads the uid from friendExtra, so friendExtra must already be set; the event and the
        // route use viewModel.userId instead.
        UserDaoImpl.updateFriendsRequest(this.viewModel.friendExtra.get().getUid(), true);
        LiveEventBus.get("friend_update", Long.class).post(Long.valueOf(this.viewModel.userId));
        ARouter.getInstance().build("/v11/friend/verify/").withLong("uid", this.viewModel.userId).navigation();
        this.viewModel.closeScreen();
    }

    @Override
    public void onError(Throwable th) {
    }
}
