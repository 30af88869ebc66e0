package app.user.binding;

import com.lanbevan.user.vm.FriendsViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Rebuilds the whole friend list on every emission; the subscription is registered with the view
 * model, which disposes it when cleared.
 */
public final class FriendListObserver implements Observer<List<FriendExtra>> {
    public final FriendsViewModel viewModel;

    public FriendListObserver(final FriendsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(List<FriendExtra> friendExtra) {
        // Clearing first keeps the items from adding up across emissions; an empty list leaves an
        // empty list before the refresh.
        viewModel.friendItems.clear();
        for(FriendExtra f : friendExtra){
            viewModel.friendItems.add(new FriendItem(viewModel, f));
        }
        viewModel.refreshList();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
