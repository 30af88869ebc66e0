package com.lanbevan.home.vm;

import com.lanbevan.home.HomeActivity;

/**
 * Runs when there is no announcement left to show: drops the reference to the last dialog, so
 * the marquee click shows the stored announcement again.
 */
public final class ShowSitePostCallback implements Runnable {

    public final HomeViewModel viewModel;

    public ShowSitePostCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        // Only a HomeActivity host holds the dialog. Any other host, or a null one, makes this a
        // no-op.
        if (viewModel.host instanceof HomeActivity) {
            ((HomeActivity) viewModel.host).dialog = null;
        }
    }
}
