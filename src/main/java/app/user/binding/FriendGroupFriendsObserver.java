/*
 * Replaces the view model's friends list with each emitted list of group member rows, so the
 * latest emission always wins. The subscription is registered with the view model for disposal.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import com.lanbevan.user.vm.FriendGroupFriendsViewModel;

import java.util.List;

public final class FriendGroupFriendsObserver implements Observer<List<FriendGroupFriendItem>> {


    public final FriendGroupFriendsViewModel viewModel;

    public FriendGroupFriendsObserver(FriendGroupFriendsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(List<FriendGroupFriendItem> items) {
        // Clearing first makes each emission a full replacement of the rows, not an append.
        viewModel.friends.clear();
        viewModel.friends.addAll(items);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

}
