package com.selmetix.im;

import androidx.lifecycle.Observer;

import com.selmetix.imlib.db.manager.CommSettingManager;

import dg.PushManager;

import push.vendor.PushChannel;

/**
 * Applies the push setting to the current vendor channel, if one exists. Vendor push stays off
 * while strong push is on, as the foreground service and vendor push never run together.
 */
public final class PushEnableObserver implements Observer {
    @Override
    public final void onChanged(Object msg) {
        boolean enable = (boolean) msg;
        if (enable && !CommSettingManager.getStrongPushEnable()) {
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
