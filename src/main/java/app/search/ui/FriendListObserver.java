/*
 * Turns a friend search result into the view model's list: one header item with a fixed title,
 * then one item per friend in result order.
 */
package app.search.ui;

import com.lanbevan.common.vm.SearchMoreItemViewModel;
import com.lanbevan.common.vm.SearchMoreViewModel;
import com.selmetix.imlib.db.inner.FriendExtra;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class FriendListObserver implements SingleObserver<List<FriendExtra>> {

    public final SearchMoreViewModel viewModel;

    public FriendListObserver(SearchMoreViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onSuccess(List<FriendExtra> list) {
        ArrayList<SearchMoreItemViewModel> friends = new ArrayList<>();
        for (FriendExtra friendExtra : list) {
            friends.add(new SearchMoreItemViewModel(viewModel, friendExtra));
        }
        // The whole list is replaced rather than appended to, so only the latest search is shown;
        // an empty result leaves just the header, and errors leave the list as it was.
        viewModel.items.clear();
        viewModel.items.add(new SearchMoreItemViewModel(viewModel, "好友"));
        viewModel.items.addAll(friends);
    }

    @Override
    public void onError(Throwable e) {

    }
}
