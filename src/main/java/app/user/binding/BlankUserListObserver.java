/*
 * Fills a BlankUserViewModel's blankUsers list from a stream of FriendExtra lists, adding one row
 * per friend not already shown. The subscription is handed to the view model so it is disposed
 * along with it. An ApiException shows the server's display message as a toast.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import com.lanbevan.user.vm.BlankUserViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;

import java.util.List;

import exception.ApiException;

public final class BlankUserListObserver implements Observer<List<FriendExtra>> {

    public final BlankUserViewModel viewModel;

    public BlankUserListObserver(BlankUserViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(List<FriendExtra> friendExtras) {
        for (FriendExtra friendExtra : friendExtras) {
            BlankUserItem item = new BlankUserItem(viewModel, friendExtra);
            // contains relies on BlankUserItem.equals, so a friend already listed from an earlier
            // emission is skipped rather than added twice.
            if (!viewModel.blankUsers.contains(item)) {
                viewModel.blankUsers.add(item);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            String message = apiException.getDisplayMessage();
            viewModel.showToast(message);
        }
    }

    @Override
    public void onComplete() {
    }

}
