package app.moment.item;

import model.Moment;
import ri.o_2;
import ti.c_2;

/**
 * Swaps the refreshed moment into the row; errors are ignored, so a failed like request keeps the
 * locally toggled icon.
 */
public final class MomentMainRefreshObserver implements o_2<Moment>{
    public final MomentMainItem item;

    public MomentMainRefreshObserver(MomentMainItem item) {
        this.item = item;
    }

    @Override
    public void onSubscribe(c_2 d) {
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
