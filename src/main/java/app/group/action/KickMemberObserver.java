/*
 * Reports the result of a kick request on GroupKickUserViewModel. A response shows "移除成功" through
 * showError and closes the screen. An ApiException shows its display message, and any other error
 * is only printed.
 */
package app.group.action;

import com.lanbevan.group.vm.GroupKickUserViewModel;

import exception.ApiException;

public final class KickMemberObserver implements io.reactivex.Observer {

    public final GroupKickUserViewModel viewModel;

    public KickMemberObserver(GroupKickUserViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onNext(Object value) {
        viewModel.showError("移除成功");
        viewModel.closeScreen();
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {

            String msg = ((ApiException) e).getDisplayMessage();
            viewModel.showToast(msg);
        } else {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
