/*
 * Completion observer for a collect request. It registers its disposable with the view model, and
 * on completion it shows the success text through showError. Only ApiException failures reach the
 * user, as a toast of their display message.
 */
package app.message.chat;

import com.lanbevan.message.vm.MassMessageViewModel;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import exception.ApiException;

public final class MassMessageCollectObserver implements CompletableObserver {

	public final MassMessageViewModel viewModel;

	public MassMessageCollectObserver(MassMessageViewModel massMessageViewModel) {
		this.viewModel = massMessageViewModel;
	}

	@Override
	public final void onComplete() {
		this.viewModel.showError("收藏成功");
	}

	@Override
	public final void onError(Throwable th) {
		if (th instanceof ApiException) {
			this.viewModel.showToast(((ApiException) th).getDisplayMessage());
		}
	}

	@Override
	public final void onSubscribe(Disposable disposable) {
		this.viewModel.addDisposable(disposable);
	}
}
