/*
 * Rebuilds the discover list each time a site configuration arrives. Every emission clears the
 * view model's items and wraps each configured site in a row view model tied to the same
 * DiscoverViewModel. When exactly one site is flagged full screen, that site is selected straight
 * away. The subscription is handed to the view model so it is disposed with it, and errors and
 * completion are ignored.
 */
package app.home;

import app.chat.DiscoverConfig;
import app.chat.DiscoverItem;

import com.lanbevan.home.vm.DiscoverViewModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Fills the discover list from the server's site configuration. When the operator configured a
 * single site shown full screen, that site opens at once.
 */
public final class DiscoverWebsitesObserver implements Observer<DiscoverConfig> {

    public final DiscoverViewModel viewModel;

    public DiscoverWebsitesObserver(DiscoverViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.addDisposable(d);
    }

    @Override
    public void onNext(DiscoverConfig config) {
        // Cleared before the null check, so a config without a site list leaves an empty list
        // rather than the previous sites.
        viewModel.items.clear();
        if (config.getDiscoverWebsites() == null) {
            return;
        }
        for (DiscoverItem item : config.getDiscoverWebsites()) {
            viewModel.items.add(new DiscoverItemViewModel(viewModel, item));
        }
        // Both conditions are needed: flag 1 with two sites only lists them, and one site without
        // the flag waits for a tap.
        if (config.getSingleWebIsFullScreen() == 1 && config.getDiscoverWebsites().size() == 1) {
            viewModel.onSiteSelected(config.getDiscoverWebsites().get(0));
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
