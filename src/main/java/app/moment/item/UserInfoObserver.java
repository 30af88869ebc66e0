/*
 * Stores each user emitted by an RxJava stream in MomentMainViewModel's user field. The
 * subscription is registered through addDisposable, and errors and completion are ignored, so a
 * failed load leaves the previous user in place.
 */
package app.moment.item;

import com.lanbevan.moment.vm.MomentMainViewModel;
import com.selmetix.imlib.db.entity.UserEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class UserInfoObserver implements Observer<UserEntity>{
    public final MomentMainViewModel viewModel;

    public UserInfoObserver(MomentMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(UserEntity user) {
        viewModel.user.set(user);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
