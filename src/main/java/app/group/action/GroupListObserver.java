package app.group.action;

import com.lanbevan.group.vm.GroupListViewModel;

/**
 * Holds the subscription so it is disposed with the view model; completion and errors are ignored.
 */
public final class GroupListObserver implements ri.b_2 {

    public final GroupListViewModel viewModel;

    public GroupListObserver(GroupListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(ti.c_2 d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {

    }

}
