/*
 * Receives the outcome of a completable group-list task. Its only effect is to hand the
 * subscription to GroupListViewModel through addDisposable; completion and error change nothing.
 */
package app.group.action;

import com.lanbevan.group.vm.GroupListViewModel;

public final class GroupListObserver implements io.reactivex.CompletableObserver {

    public final GroupListViewModel viewModel;

    public GroupListObserver(GroupListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {

    }

}
