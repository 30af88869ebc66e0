/*
 * j passes its token string to the current PushManager channel's registerToken when a channel is
 * set; a has an empty body.
 */
package com.selmetix.im.push.receiver;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import dg.PushManager;

import push.vendor.PushChannel;

public class VivoPushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    @Override
    public final void a() {
    }

    @Override
    public final void j(String token) {
        PushChannel channel = PushManager.getInstance().channel;
        if (channel != null) {
            channel.registerToken(token);
        }
    }
}
