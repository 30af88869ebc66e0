/*
 * Feeds a refreshed moment into a MomentMainItem. On failure it shows an ApiException's display
 * message as a toast through the item's view model, and other error types are dropped silently.
 * The subscription is registered with that same view model.
 */
package app.moment.item;

import exception.ApiException;
import moment.model.Moment;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class MomentMainErrorObserver implements Observer<Moment> {
    public final MomentMainItem item;

    public MomentMainErrorObserver(MomentMainItem item) {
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
        if(e instanceof ApiException) {
            item.viewModel.showToast(((ApiException) e).getDisplayMessage());
        }
    }

    @Override
    public void onComplete() {

    }
}
