/*
 * Keeps the view model's friendGroup field set to the latest FriendGroupEntity emitted, and
 * registers the subscription with the view model. Errors and completion change nothing, so the
 * last group stays shown.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import com.lanbevan.user.vm.FriendGroupFriendsViewModel;
import com.selmetix.imlib.db.entity.FriendGroupEntity;

public final class FriendGroupObserver implements Observer<FriendGroupEntity> {

    public final FriendGroupFriendsViewModel viewModel;

    public FriendGroupObserver(FriendGroupFriendsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(FriendGroupEntity friendGroupEntity) {
        // Setting the ObservableField lets bound views pick up the new group.
        viewModel.friendGroup.set(friendGroupEntity);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

}
