/*
 * Tracks the invite request. A loading indicator shows on subscribe and is hidden on either
 * outcome. Success shows "邀请成功" through showError and closes the screen; an error shows a toast
 * only when it is an ApiException.
 */
package app.group.action;

import com.lanbevan.group.vm.GroupInviteFriendViewModel;

import exception.ApiException;

public final class InviteFriendObserver implements io.reactivex.CompletableObserver {

    public final GroupInviteFriendViewModel viewModel;

    public InviteFriendObserver(GroupInviteFriendViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        viewModel.addDisposable(d);
        viewModel.showLoading();
    }

    @Override
    public void onComplete() {
        viewModel.showError("邀请成功");
        viewModel.hideLoading();
        viewModel.closeScreen();

    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            viewModel.showToast(((ApiException) e).getDisplayMessage());
        }
        viewModel.hideLoading();
    }
}
