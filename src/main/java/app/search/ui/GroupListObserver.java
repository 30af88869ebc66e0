/*
 * Rebuilds the view model's item list from a group search result: a header item with a fixed
 * title, followed by one item per group in result order.
 */
package app.search.ui;

import com.lanbevan.common.vm.SearchMoreItemViewModel;
import com.lanbevan.common.vm.SearchMoreViewModel;
import com.selmetix.imlib.db.inner.GroupExtra;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public final class GroupListObserver implements SingleObserver<List<GroupExtra>> {

    public final SearchMoreViewModel viewModel;

    public GroupListObserver(SearchMoreViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onSuccess(List<GroupExtra> list) {
        ArrayList<SearchMoreItemViewModel> groups = new ArrayList<>();
        for (GroupExtra groupExtra : list) {
            groups.add(new SearchMoreItemViewModel(viewModel, groupExtra));
        }
        // The items are built in a separate list first, then the shown list is cleared and
        // refilled; an empty result leaves just the header, and errors leave the list unchanged.
        viewModel.items.clear();
        viewModel.items.add(new SearchMoreItemViewModel(viewModel, "群组"));
        viewModel.items.addAll(groups);
    }

    @Override
    public void onError(Throwable e) {

    }
}
