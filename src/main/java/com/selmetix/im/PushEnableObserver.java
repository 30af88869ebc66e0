package com.selmetix.im;

import androidx.lifecycle.Observer;

import dg.PushManager;

import push.vendor.PushChannel;

/**
 * Applies the push setting to the current vendor channel, if one exists.
 */
public final class PushEnableObserver implements Observer {
    @Override
    public final void onChanged(Object msg) {
        boolean enable = (boolean) msg;
        if (enable) {
            PushChannel channel = PushManager.getInstance().channel;
            if (channel != null) {
                channel.enablePush();
            }
        } else {
            PushChannel channel = PushManager.getInstance().channel;
            if (channel != null) {
                channel.disablePush();
            }
        }
    }
}
