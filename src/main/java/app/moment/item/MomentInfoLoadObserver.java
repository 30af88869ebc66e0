package app.moment.item;

import com.lanbevan.moment.vm.MomentInfoViewModel;

import model.Moment;
import ri.o_2;
import ti.c_2;

/**
 * Pushes each loaded moment into the view model; errors and completion are ignored, so a failed
 * load leaves the previous moment shown.
 */
public final class MomentInfoLoadObserver implements o_2<Moment>{
    public final MomentInfoViewModel viewModel;

    public MomentInfoLoadObserver(MomentInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(c_2 d) {
        // Registering the subscription lets the view model dispose it when it is cleared.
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
