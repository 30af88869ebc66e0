/*
 * Stores each friend record emitted by an Rx stream in the red-pack row's fromUser field. The
 * subscription is tracked by the screen's view model rather than by the row. Completion and errors
 * are ignored.
 */
package app.message.chat;

import com.lanbevan.message.vm.UserRedPackViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class UserRedPackFriendSubscriber implements Observer {
    public final RedPackItemViewModel parent;
    public final UserRedPackViewModel viewModel;

    public UserRedPackFriendSubscriber(RedPackItemViewModel redPackItemViewModel, UserRedPackViewModel userRedPackViewModel) {
        parent = redPackItemViewModel;
        viewModel = userRedPackViewModel;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onNext(Object obj) {
        parent.fromUser.set((FriendExtra) obj);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        viewModel.addDisposable(disposable);
    }
}
