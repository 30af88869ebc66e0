/*
 * Copies each emitted friend into the search view model, setting the friend field and using the
 * friend's alias or name as the placeholder text. A later emission overwrites an earlier one, and
 * errors and completion change nothing.
 */
package app.search.ui;

import com.lanbevan.common.vm.SearchHistoryMessageViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class FriendExtraObserver implements Observer<FriendExtra> {

    public final SearchHistoryMessageViewModel viewModel;

    public FriendExtraObserver(SearchHistoryMessageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The view model holds the subscription so it can be disposed.
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(FriendExtra friendExtra) {
        viewModel.friend.set(friendExtra);
        viewModel.placeholder.set(friendExtra.getShowAliasOrName());
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
