/*
 * Replaces the groups list of the group set view model with each emitted list of
 * FriendGroupSetItem rows; errors and completion are ignored.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import com.lanbevan.user.vm.FriendGroupSetViewModel;

import java.util.List;

public final class FriendGroupSetListObserver implements Observer<List<FriendGroupSetItem>> {
    public final FriendGroupSetViewModel viewModel;

    public FriendGroupSetListObserver(FriendGroupSetViewModel friendGroupSetViewModel) {
        this.viewModel = friendGroupSetViewModel;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.viewModel.addDisposable(disposable);
    }

    @Override
    public void onNext(List<FriendGroupSetItem> list) {
        // Clear followed by addAll, so only the latest emission is shown and earlier rows are not
        // duplicated.
        this.viewModel.groups.clear();
        this.viewModel.groups.addAll(list);
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onComplete() {
    }
}
