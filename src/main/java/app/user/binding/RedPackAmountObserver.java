/*
 * Pushes each emitted amount into the view model's pendingTotal field, replacing the previous one,
 * and registers the subscription with the view model. Errors and completion leave the last total
 * as it is.
 */
package app.user.binding;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import com.lanbevan.user.vm.NormalRedPackViewModel;

public final class RedPackAmountObserver implements Observer<Integer> {

    public final NormalRedPackViewModel viewModel;

    public RedPackAmountObserver(NormalRedPackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Integer i) {
        viewModel.pendingTotal.set(i);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

}
