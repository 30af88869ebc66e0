/*
 * Loads one list of FriendExtra into the view model's blankUsers, wrapping each entry in a
 * BlankUserItem and registering the subscription with the view model.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import com.lanbevan.user.vm.BlankUserViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;

import java.util.List;

public final class BlankUserSingleObserver implements SingleObserver<List<FriendExtra>> {

    public final BlankUserViewModel viewModel;

    public BlankUserSingleObserver(BlankUserViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onSuccess(List<FriendExtra> friendExtras) {
        for (FriendExtra friendExtra : friendExtras) {
            BlankUserItem item = new BlankUserItem(viewModel, friendExtra);
            // Rows are appended with no duplicate check, so each entry of the result adds one row
            // on top of whatever the list already holds.
            viewModel.blankUsers.add(item);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

}
