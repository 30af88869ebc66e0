/*
 * Writes each emitted moment into the given MomentMainItem. It registers the subscription with,
 * and shows ApiException display messages on, the separately passed MomentMainViewModel.
 */
package app.moment.item;

import com.lanbevan.moment.vm.MomentMainViewModel;

import exception.ApiException;
import moment.model.Moment;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class MomentMainItemObserver implements Observer<Moment> {

    public final MomentMainViewModel viewModel;
    public final MomentMainItem item;

    public MomentMainItemObserver(MomentMainViewModel viewModel, MomentMainItem item) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Moment moment) {
        item.moment.set(moment);
    }

    @Override
    public void onError(Throwable e) {
        // Only ApiException carries a display message, so other errors give the user no feedback,
        // and completion does nothing.
        if(e instanceof ApiException) {
            String displayMessage = ((ApiException) e).getDisplayMessage();
            viewModel.showToast(displayMessage);
        }
    }

    @Override
    public void onComplete() {

    }
}
