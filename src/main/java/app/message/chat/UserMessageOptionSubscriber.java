/*
 * Takes each DeleteCommentResult from an Rx stream, reads its getIncludeNull value as an
 * OnlineStatus and stores it in the view model's userProfile. A null value leaves the current
 * profile unchanged. The subscription is added to the view model's disposables; completion and
 * errors are ignored.
 */
package app.message.chat;

import app.chat.OnlineStatus;
import com.lanbevan.message.vm.UserMessageViewModel;
import app.api.result.DeleteCommentResult;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class UserMessageOptionSubscriber implements Observer {
    public final UserMessageViewModel viewModel;

    public UserMessageOptionSubscriber(UserMessageViewModel userMessageViewModel) {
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
        OnlineStatus onlineStatus = (OnlineStatus) ((DeleteCommentResult) obj).getIncludeNull();
        if (onlineStatus != null) {
            viewModel.userProfile.set(onlineStatus);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        viewModel.addDisposable(disposable);
    }
}
