/*
 * Replaces a MomentMainItem's moment with each emitted value, as after a like request. The
 * subscription is registered with the item's view model, and errors and completion are ignored, so
 * a failed request leaves the row unchanged.
 */
package app.moment.item;

import moment.model.Moment;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class MomentMainRefreshObserver implements Observer<Moment>{
    public final MomentMainItem item;

    public MomentMainRefreshObserver(MomentMainItem item) {
        this.item = item;
    }

    @Override
    public void onSubscribe(Disposable d) {
        item.viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Moment moment) {
        item.moment.set(moment);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
