/*
 * Receives a loaded moment from an RxJava stream and stores it in the view model's moment field.
 * The subscription is registered through addDisposable, and errors and completion are ignored.
 */
package app.moment.item;

import com.lanbevan.moment.vm.MomentInfoViewModel;

import moment.model.Moment;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class MomentInfoLoadObserver implements Observer<Moment>{
    public final MomentInfoViewModel viewModel;

    public MomentInfoLoadObserver(MomentInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(Moment moment) {
        viewModel.moment.set(moment);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
