/*
 * Handles a red packet payment through ApiObserver. Any emitted value counts as success: the
 * success text is shown and the screen closes. An API error shows its display message and keeps
 * the screen open so the user can try again.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import com.lanbevan.user.vm.NormalRedPackViewModel;

import exception.ApiException;
import observer.ApiObserver;

public final class RedPackPayObserver extends ApiObserver {

    public final NormalRedPackViewModel viewModel;

    public RedPackPayObserver(NormalRedPackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Object o) {
        viewModel.showError("支付成功");
        viewModel.closeScreen();
    }

    @Override
    public void onApiError(ApiException e) {
        viewModel.showToast(e.getDisplayMessage());
    }

    @Override
    public void onApiComplete() {

    }
}
