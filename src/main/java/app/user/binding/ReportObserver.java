/*
 * Drives a report submission. Loading shows on subscribe, and the emitted Boolean decides the
 * outcome. Loading is hidden again on either completion or error.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import com.lanbevan.user.vm.ReportViewModel;

public final class ReportObserver implements Observer {
    public final ReportViewModel viewModel;

    public ReportObserver(ReportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
        viewModel.showLoading();
    }

    @Override
    public void onNext(Object o) {
        Boolean success = (Boolean) o;
        // A true result confirms and closes the screen; false only shows a toast and leaves the
        // form open.
        if (success) {
            viewModel.showError("提交成功");
            viewModel.closeScreen();
        } else {
            viewModel.showToast("提交失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        // The exception's message is appended directly after the failure text. hideLoading is
        // needed here because RxJava does not call onComplete after onError.
        String message = "提交失败" + e.getMessage();
        viewModel.showToast(message);
        viewModel.hideLoading();
    }

    @Override
    public void onComplete() {
        viewModel.hideLoading();
    }

}
