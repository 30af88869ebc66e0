package app.group.action;

import com.lanbevan.group.vm.GroupProfileViewModel;
import com.selmetix.imlib.db.inner.GroupExtra;

/**
 * Pushes each loaded group into the profile view model; errors are ignored.
 */
public final class GroupProfileObserver implements ri.o_2 {

    public final GroupProfileViewModel viewModel;


    public GroupProfileObserver(GroupProfileViewModel viewModel) {
        this.viewModel = viewModel;

    }

    @Override
    public void onSubscribe(ti.c_2 d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Object value) {
        GroupExtra groupExtra = (GroupExtra) value;
        // Setting the observable refreshes bound views and the visibility check on clicks.
        viewModel.groupExtra.set(groupExtra);

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
