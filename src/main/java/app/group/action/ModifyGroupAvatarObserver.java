/*
 * Reports the result of a completable group avatar change through GroupProfileViewModel and
 * registers its subscription with that view model.
 */
package app.group.action;

import com.lanbevan.group.vm.GroupProfileViewModel;

import log.Logger;
import exception.ApiException;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class ModifyGroupAvatarObserver implements CompletableObserver {
    public final GroupProfileViewModel viewModel;

    public ModifyGroupAvatarObserver(GroupProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onComplete() {
        viewModel.showError("修改成功");
    }

    @Override
    public void onError(Throwable e) {
        // Only ApiException text reaches the user; any other failure is logged with a context
        // label and shows nothing.
        if (e instanceof ApiException) {
            String msg = ((ApiException) e).getDisplayMessage();
            viewModel.showToast(msg);
        } else {
            Logger.error(e, "修改群头像");
        }
    }
}
