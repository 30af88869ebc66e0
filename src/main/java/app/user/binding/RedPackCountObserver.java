/*
 * Writes each integer from the stream into LuckyRedPackViewModel.totalMoney and registers the
 * subscription with the view model.
 */
package app.user.binding;

import com.lanbevan.user.vm.LuckyRedPackViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class RedPackCountObserver implements Observer<Integer> {
    public final LuckyRedPackViewModel viewModel;

    public RedPackCountObserver(final LuckyRedPackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Integer integer) {
        viewModel.totalMoney.set(integer);
    }

    /**
     * Errors and completion are ignored, so totalMoney keeps its last value.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
