/*
 * Stores each emitted group in the search view model and shows the group's name as the
 * placeholder. Each emission replaces the last one, and errors and completion change nothing.
 */
package app.search.ui;

import com.lanbevan.common.vm.SearchHistoryMessageViewModel;
import com.selmetix.imlib.db.inner.GroupExtra;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class GroupExtraObserver implements Observer<GroupExtra> {

    public final SearchHistoryMessageViewModel viewModel;

    public GroupExtraObserver(SearchHistoryMessageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The view model holds the subscription so it can be disposed.
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(GroupExtra groupExtra) {
        viewModel.group.set(groupExtra);
        viewModel.placeholder.set(groupExtra.getName());
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
