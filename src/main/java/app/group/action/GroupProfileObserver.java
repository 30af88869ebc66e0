/*
 * Feeds group details into GroupProfileViewModel. Each emitted value is cast to GroupExtra and
 * stored in the view model's groupExtra field, replacing the previous one, and the subscription is
 * registered through addDisposable.
 */
package app.group.action;

import com.lanbevan.group.vm.GroupProfileViewModel;
import com.selmetix.imlib.db.inner.GroupExtra;

public final class GroupProfileObserver implements io.reactivex.Observer {

    public final GroupProfileViewModel viewModel;


    public GroupProfileObserver(GroupProfileViewModel viewModel) {
        this.viewModel = viewModel;

    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Object value) {
        GroupExtra groupExtra = (GroupExtra) value;
        viewModel.groupExtra.set(groupExtra);

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
