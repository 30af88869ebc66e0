/*
 * Finishes the removal of one row: when the removal call completes, that BlankUserItem is taken
 * out of the view model's blankUsers list. An ApiException shows its display message and leaves
 * the row in place. The subscription is handed to the view model for disposal.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import io.reactivex.CompletableObserver;
import com.lanbevan.user.vm.BlankUserViewModel;

import exception.ApiException;

public final class BlankUserRemoveObserver implements CompletableObserver {
    public final BlankUserViewModel viewModel;
    public final BlankUserItem item;

    public BlankUserRemoveObserver(BlankUserViewModel viewModel, BlankUserItem item) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onComplete() {
        // remove matches by BlankUserItem.equals, so any row wrapping an equal FriendExtra is the
        // one removed.
        viewModel.blankUsers.remove(item);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            String message = apiException.getDisplayMessage();
            viewModel.showToast(message);
        }
    }

}
