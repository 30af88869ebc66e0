/*
 * Receives an Integer count from an RxJava stream, shows it as the activity's badge, then posts it
 * on the "message_desktop_badge" event-bus channel. The subscription's Disposable is registered
 * with the activity's view model.
 */
package home.listeners;

import com.lanbevan.home.HomeActivity;
import com.lanbevan.home.vm.HomeViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.WindClient;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public final class HomeBadgeObserver implements Observer<Integer> {

    public HomeBadgeObserver(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Assumes activity.viewModel is a HomeViewModel; any other type fails the cast with a
     * ClassCastException.
     */
    @Override
    public void onSubscribe(Disposable d) {
        ((HomeViewModel) activity.viewModel).addDisposable(d);
    }

    @Override
    public void onNext(Integer count) {
        WindClient client = WindClient.getInstance();
        count.intValue();
        client.getClass();
        activity.updateBadgeCount(count);
        LiveEventBus.get("message_desktop_badge", Integer.class).post(count);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    public final HomeActivity activity;
}
