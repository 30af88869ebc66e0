package com.lanbevan.home.vm;

/**
 * Loads the next site announcement once the shown one is dismissed.
 */
public final class SitePostLoadTask implements Runnable {

    public final HomeViewModel viewModel;

    public SitePostLoadTask(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        // Each dismissal asks for the next announcement, so they are shown one after another.
        viewModel.loadSitePost();
    }
}
