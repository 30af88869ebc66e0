/*
 * Publishes mapped friend group items into the view model's groups list, replacing the whole
 * contents on each emission. Errors and completion are ignored, so the last list shown stays.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import com.lanbevan.user.vm.FriendGroupViewModel;

import java.util.List;

public final class FriendGroupListObserver implements Observer<List<FriendGroupItem>> {
    public final FriendGroupViewModel viewModel;

    public FriendGroupListObserver(FriendGroupViewModel friendGroupViewModel) {
        this.viewModel = friendGroupViewModel;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.viewModel.addDisposable(disposable);
    }

    @Override
    public void onNext(List<FriendGroupItem> list) {
        // Clearing before addAll keeps only the newest list; without it every emission would
        // append the same groups again.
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
