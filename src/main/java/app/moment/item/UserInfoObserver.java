package app.moment.item;

import com.lanbevan.moment.vm.MomentMainViewModel;
import com.selmetix.imlib.db.entity.UserEntity;

import ri.o_2;
import ti.c_2;

/**
 * Stores the loaded user on the main view model. Errors are ignored, so the user field keeps its
 * previous value.
 */
public final class UserInfoObserver implements o_2<UserEntity>{
    public final MomentMainViewModel viewModel;

    public UserInfoObserver(MomentMainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(c_2 d) {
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
