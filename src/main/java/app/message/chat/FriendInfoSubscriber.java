/*
 * Copies each friend record from an Rx stream into the user message view model's friendInfo. The
 * subscription is added to that view model's disposables; completion and errors do nothing.
 */
package app.message.chat;

import com.lanbevan.message.vm.UserMessageViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class FriendInfoSubscriber implements Observer {
    public final UserMessageViewModel viewModel;

    public FriendInfoSubscriber(UserMessageViewModel userMessageViewModel) {
        viewModel = userMessageViewModel;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onNext(Object obj) {
        viewModel.friendInfo.set((FriendExtra) obj);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        viewModel.addDisposable(disposable);
    }
}
